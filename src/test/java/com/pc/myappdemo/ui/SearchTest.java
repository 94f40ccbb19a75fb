/*
 * Tests of the search tab, each starting from home() in Screens and switching tabs with
 * searchTab(). A test fills the keyword box and presses the search button through search(), then
 * reads and taps the result list with waitRows, names and tap, and checks the intent sent towards
 * SupplierMenuActivity with started. StubServer.down is a static switch that makes the stub server
 * fail; the test that sets it turns it off again before it goes on.
 */
package com.pc.myappdemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.ui.suppliers.SupplierMenuActivity;
import com.pc.myappdemo.utils.Consts;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/** The search tab. */
public class SearchTest extends Screens {

    @Test
    public void hotSupplierKeywordsFindTheCitysSuppliersAndOpenTheirMenu() throws Exception {
        Activity main = searchTab();
        // Waits until the supplier-type hot keywords fill the layout, so that child 0 picked below
        // is 快餐.
        waitFor(() -> text(main.findViewById(R.id.search_hot_layout)).equals("快餐\n川菜\n面食\n西餐\n甜品\n"));
        // Tapping a hot keyword is expected both to fill the keyword box (checked below) and to
        // run the search.
        click(hotKeyword(main, 0));
        ListView results = main.findViewById(R.id.search_result_lv);
        // waitRows counts only data rows, leaving out header and footer views, so 4 means four
        // suppliers.
        waitRows(results, 4);
        assertEquals(Arrays.asList("好味快餐", "小店10号", "小店15号", "小店20号"), names(results));
        assertEquals("快餐", ((EditText) main.findViewById(R.id.search_keyword_et)).getText().toString());
        tap(results, "好味快餐");
        Intent menu = started(main, SupplierMenuActivity.class);
        assertEquals("1", menu.getStringExtra(Consts.EXTRA_SUPPLIER_ID));
        // A supplier search passes no dish id, unlike the dish search in the next test.
        assertNull(menu.getStringExtra(Consts.EXTRA_SEARCH_DISH_ID));
    }

    @Test
    public void aTypedDishKeywordFindsDishesThatOpenTheirSuppliersMenuAtTheDish() throws Exception {
        Activity main = searchTab();
        // Switching to dish search swaps the hot keywords for dish names; startsWith allows more
        // to follow.
        click(main.findViewById(R.id.search_type_dish));
        waitFor(() -> text(main.findViewById(R.id.search_hot_layout)).startsWith("宫保鸡丁\n鱼香肉丝\n炒面\n水煮鱼\n炸酱面\n"));
        ListView results = main.findViewById(R.id.search_result_lv);
        search(main, "面");
        waitRows(results, 3);
        // A dish row's first line holds dish, price and supplier, and names() keeps only that
        // first line of each row.
        assertEquals(Arrays.asList("炒面  ¥12  好味快餐", "炸酱面  ¥15  老北京炸酱面", "打卤面  ¥14  老北京炸酱面"), names(results));
        tap(results, "炸酱面  ¥15  老北京炸酱面");
        Intent menu = started(main, SupplierMenuActivity.class);
        assertEquals("2", menu.getStringExtra(Consts.EXTRA_SUPPLIER_ID));
        assertEquals("老北京炸酱面", menu.getStringExtra(Consts.EXTRA_SUPPLIER_NAME));
        // The dish id travels with the supplier id and name, so the menu can open at that dish.
        assertEquals("2001", menu.getStringExtra(Consts.EXTRA_SEARCH_DISH_ID));
    }

    @Test
    public void anEmptyKeywordAsksForOneNoMatchSaysSoAndAFailureIsReported() throws Exception {
        Activity main = searchTab();
        // The server is down before the blank search, so a request sent for it would replace the
        // prompt toast with the failure toast.
        StubServer.down = true;
        search(main, "  ");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // Gives any answer still pending time to be handled; the unchanged toast then shows that
        // no request went out for a blank keyword.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());

        search(main, "火锅");
        waitFor(() -> "搜索失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.down = false;
        search(main, "火锅");
        // With the server back, 火锅 matches nothing, so the empty view shows.
        waitFor(() -> main.findViewById(R.id.search_empty).isShown());
        search(main, "炸酱");
        waitRows(main.findViewById(R.id.search_result_lv), 1);
        // A later search that does match must hide the empty view again.
        assertFalse(main.findViewById(R.id.search_empty).isShown());
        assertEquals("老北京炸酱面", names(main.findViewById(R.id.search_result_lv)).get(0));
    }

    private Activity searchTab() throws Exception {
        Activity main = home();
        click(main.findViewById(R.id.main_bottom_index_search_btn));
        return main;
    }

    private static android.view.View hotKeyword(Activity main, int i) {
        return ((android.view.ViewGroup) main.findViewById(R.id.search_hot_layout)).getChildAt(i);
    }

    /**
     * The keyword goes in untrimmed, the way a user types it, so handling blank input is left to
     * the screen.
     */
    private static void search(Activity main, String keyword) {
        ((EditText) main.findViewById(R.id.search_keyword_et)).setText(keyword);
        click(main.findViewById(R.id.search_btn));
    }
}
