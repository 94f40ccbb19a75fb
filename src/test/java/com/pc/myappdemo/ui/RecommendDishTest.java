/*
 * A Robolectric test of the hot food screen opened from the home screen. It waits for the list of
 * suppliers with their recommended dishes. It then checks their order, one row's text and the
 * hidden footer. Tapping a dish in a supplier's grid opens that supplier's menu, with the supplier
 * and dish ids as extras.
 */
package com.pc.myappdemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.ui.main.RecommendDishActivity;
import com.pc.myappdemo.ui.suppliers.SupplierMenuActivity;
import com.pc.myappdemo.utils.Consts;

import org.junit.Test;

import java.util.Arrays;

/** The recommended dishes of the city's suppliers. */
public class RecommendDishTest extends Screens {

    @Test
    public void hotFoodShowsSuppliersWithTheirDishesAndADishOpensTheMenuAtIt() throws Exception {
        Activity main = home();
        click(main.findViewById(R.id.fragment_main_home_food));
        Activity screen = next(main);
        assertTrue(screen instanceof RecommendDishActivity);
        ListView lv = screen.findViewById(R.id.recommend_dish_lv);
        // Rows come in after the load finishes, so the check waits for three of them first.
        waitRows(lv, 3);
        assertEquals(Arrays.asList("好味快餐", "川香小馆", "老北京炸酱面"), names(lv));
        assertEquals("好味快餐\n600米内\n宫保鸡丁\n鱼香肉丝\n炒面\n", row(lv, "好味快餐"));
        // The footer stays hidden once the list is loaded.
        assertEquals(View.GONE, footer(lv).getVisibility());

        GridView dishes = rowView(lv, "好味快餐").findViewById(R.id.recomm_item_dishes_container);
        // The grid's adapter builds the view for position 2, the third dish, and it is tapped with
        // 2 as its id.
        dishes.performItemClick(dishes.getAdapter().getView(2, null, dishes), 2, 2);
        Intent menu = started(screen, SupplierMenuActivity.class);
        // The menu opens for supplier 1, with dish 1004 passed as the dish to show.
        assertEquals("1", menu.getStringExtra(Consts.EXTRA_SUPPLIER_ID));
        assertEquals("1004", menu.getStringExtra(Consts.EXTRA_SEARCH_DISH_ID));
    }
}
