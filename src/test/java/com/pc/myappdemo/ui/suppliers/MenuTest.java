/*
 * Robolectric tests of SupplierMenuActivity against StubServer suppliers 1 to 4. They cover adding
 * and removing dishes, the category badges, the cart total and the minimum order, and the search
 * dialog. They also cover the screens the menu starts for a result: the option picker, the delete
 * screen for a dish with several option sets, and the picture pop-up. Robolectric only records
 * what an activity starts, so child starts the recorded screen and back hands the finished
 * screen's result to the menu; each such flow needs that pair in that order.
 */
package com.pc.myappdemo.ui.suppliers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.R;
import com.pc.myappdemo.models.dishattrs.DishAttrCfgDatas;
import com.pc.myappdemo.ui.order.TakeoutOrderActivity;
import com.pc.myappdemo.utils.prefs.LocationStorage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Db;
import stubserver.StubServer;

/** The supplier menu, its option, delete, picture and search screens, and the checkout it leads to. */
public class MenuTest extends AppTest {

    private SupplierMenuActivity open(String id) throws Exception {
        // The location is saved before start, so it is stored when the menu is created and loads.
        LocationStorage.getInstance().saveLocation(app, 39.915, 116.404);
        Intent intent = new Intent(app, SupplierMenuActivity.class);
        intent.putExtra("supplierId", id);
        intent.putExtra("supplierName", "商家" + id);
        SupplierMenuActivity menu = start(SupplierMenuActivity.class, intent);
        // A filled category list marks the menu as loaded, so no test taps before that.
        waitFor(() -> list(menu.findViewById(R.id.supplier_menu_left_lv)).getCount() > 0);
        return menu;
    }

    private static ListView list(View view) {
        // Accepts either a ListView or a group whose first child is the list; that child must be a
        // ListView or the cast fails.
        return view instanceof ListView ? (ListView) view : (ListView) ((ViewGroup) view).getChildAt(0);
    }

    /** The row of a list that shows the text, scrolled into view if needed. */
    private static View row(View view, String name) {
        ListView list = list(view);
        // The pass with i = -1 searches the rows already laid out, without scrolling. After that,
        // each position is selected and the looper idled, so the list lays out the rows around it
        // before they are searched.
        for (int i = -1; i < list.getCount(); i++) {
            if (i >= 0) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The match needs the name right before a line break, so a row whose line merely
            // begins with the name does not count.
            for (int c = 0; c < list.getChildCount(); c++)
                if (text(list.getChildAt(c)).contains(name + "\n"))
                    return list.getChildAt(c);
        }
        // fail throws, so the return below is only there for the compiler.
        fail(name + " is not listed");
        return null;
    }

    /** Taps a button of a row, which a user can do only while it shows. */
    private static void tap(View list, String name, int button) {
        View view = row(list, name).findViewById(button);
        // A test could click a hidden button; this fails instead, as a user could not reach it.
        assertTrue(view.isShown());
        click(view);
    }

    private static void plus(Activity menu, String dish) {
        tap(menu.findViewById(R.id.supplier_menu_right_lv), dish, R.id.supplier_menu_dish_plus);
    }

    private static void minus(Activity menu, String dish) {
        tap(menu.findViewById(R.id.supplier_menu_right_lv), dish, R.id.supplier_menu_dish_minus);
    }

    /**
     * Reads the text even while the view is hidden.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen {@code from} asked a result of, as Android would. */
    private Activity child(Activity from) throws Exception {
        // Each call takes the next recorded start-for-result off the shadow; with none left,
        // reading intent throws.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // The class is loaded from the intent's component name, so one helper starts any child
        // screen.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Hands the result of the finished {@code child} back to {@code from}. */
    private static void back(Activity from, Activity child) {
        // Only a finished child has a final result to hand back.
        assertTrue(child.isFinishing());
        ShadowActivity result = shadowOf(child);
        shadowOf(from).receiveResult(child.getIntent(), result.getResultCode(), result.getResultIntent());
        // Idles 5 ms so the menu's handling of the result runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    private Activity chooseOptions(Activity attr, String... options) throws Exception {
        View lv = attr.findViewById(R.id.dish_attr_expandable_lv);
        // Options come from the server, so the expandable list is awaited before any tap.
        waitFor(() -> list(lv).getCount() > 0);
        for (String option : options)
            tap(lv, option, R.id.dish_attr_item_plus);
        // A check may refuse the confirm, so the screen is returned as it is for the caller to
        // inspect, as the required-options test does.
        click(attr.findViewById(R.id.act_dish_actionbar_sure));
        return attr;
    }

    /** Adds 炒面 from the menu with the options given. */
    private void addNoodles(Activity menu, String... options) throws Exception {
        // 炒面 has option groups, so plus opens the option screen for a result instead of adding the
        // dish at once.
        plus(menu, "炒面");
        back(menu, chooseOptions(child(menu), options));
    }

    @Test
    public void choosingDishesAndOptionsChecksOutWithTheCart() throws Exception {
        login("1");
        SupplierMenuActivity menu = open("1");
        assertEquals("满50元免配送费，下单满30减10", shown(menu, R.id.supplier_menu_notice_txt));
        assertEquals("热销\n主食\n饮料\n", text(menu.findViewById(R.id.supplier_menu_left_lv)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        plus(menu, "宫保鸡丁");
        plus(menu, "宫保鸡丁");
        // Two of one dish show 1 under its category.
        assertEquals("热销\n1\n主食\n饮料\n", text(menu.findViewById(R.id.supplier_menu_left_lv)));
        addNoodles(menu, "大份", "加蛋");
        assertEquals("3", shown(menu, R.id.supplier_menu_foods_num));
        // Two 宫保鸡丁 at 18 make 36, so the noodles with 大份 and 加蛋 account for the other 17 of 53.
        assertEquals("¥53.0", shown(menu, R.id.supplier_menu_bottom_price));
        // 53 is above this supplier's minimum of 20, so the button reads as ready and checkout
        // starts.
        assertEquals("选好了", shown(menu, R.id.supplier_menu_bottom_submit));

        click(menu.findViewById(R.id.supplier_menu_bottom_submit));
        Intent order = shadowOf(menu).getNextStartedActivity();
        assertEquals(TakeoutOrderActivity.class.getName(), order.getComponent().getClassName());
        // The cart reaches TakeoutOrderActivity as a JSON string; customer_id is the logged-in
        // user 1.
        JSONObject cart = new JSONObject(order.getStringExtra("dish_to_cart"));
        assertEquals("1", cart.getString("customer_id"));
        JSONArray dishes = cart.getJSONArray("dish");
        assertEquals(2, dishes.length());
        String chicken = "{\"id\":\"1001\",\"qty\":\"2\"}";
        // The noodles carry their two chosen options in attr, each with quantity 1.
        String noodles = "{\"id\":\"1004\",\"qty\":\"1\",\"attr\":[{\"id\":\"100412\",\"qty\":\"1\"},{\"id\":\"100421\",\"qty\":\"1\"}]}";
        // The test accepts either order of the two dishes.
        assertTrue(dishes.toString().equals("[" + chicken + "," + noodles + "]")
                || dishes.toString().equals("[" + noodles + "," + chicken + "]"));
    }

    @Test
    public void plusAndMinusKeepCountsMoneyAndTheLeastPrice() throws Exception {
        // No login is needed to fill the cart.
        SupplierMenuActivity menu = open("1");
        plus(menu, "米饭");
        plus(menu, "可乐");
        plus(menu, "可乐");
        assertEquals("3", shown(menu, R.id.supplier_menu_foods_num));
        // 米饭 once and 可乐 twice make 8.0; the minus below brings it to 6.0, so 米饭 costs 2 and each
        // 可乐 3.
        assertEquals("¥8.0", shown(menu, R.id.supplier_menu_bottom_price));
        assertEquals("2\n", text(row(menu.findViewById(R.id.supplier_menu_right_lv), "可乐")
                .findViewById(R.id.supplier_menu_dish_num)));
        assertEquals("热销\n主食\n1\n饮料\n1\n", text(menu.findViewById(R.id.supplier_menu_left_lv)));
        // The minimum is 20, so 20 - 8 leaves 12.0 to go.
        assertEquals("还差12.0元起送", shown(menu, R.id.supplier_menu_bottom_submit));
        click(menu.findViewById(R.id.supplier_menu_bottom_submit));
        // Below the minimum the submit starts nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());

        minus(menu, "米饭");
        assertEquals("¥6.0", shown(menu, R.id.supplier_menu_bottom_price));
        assertEquals("热销\n主食\n饮料\n1\n", text(menu.findViewById(R.id.supplier_menu_left_lv)));
        // At a count of zero the dish's minus button is gone.
        assertEquals(View.GONE, row(menu.findViewById(R.id.supplier_menu_right_lv), "米饭")
                .findViewById(R.id.supplier_menu_dish_minus).getVisibility());
        minus(menu, "可乐");
        minus(menu, "可乐");
        assertEquals("0", shown(menu, R.id.supplier_menu_foods_num));
        // With the cart empty the whole bottom bar is gone.
        assertEquals(View.GONE, menu.findViewById(R.id.supplier_menu_bottom).getVisibility());
    }

    @Test
    public void requiredOptionsAreCheckedBeforeTheDishReturns() throws Exception {
        SupplierMenuActivity menu = open("1");
        // With getDishAttr listed in StubServer.failing, the option screen ends on its reload
        // button.
        StubServer.failing.add("dishService/getDishAttr");
        plus(menu, "炒面");
        Activity attr = child(menu);
        // Confirming before the options have loaded does nothing.
        waitFor(attr.findViewById(R.id.progress_layout_reload_btn)::isShown);
        click(attr.findViewById(R.id.act_dish_actionbar_sure));
        assertFalse(attr.isFinishing());
        // Clearing the list lets the reload below succeed.
        StubServer.failing.clear();
        click(attr.findViewById(R.id.progress_layout_reload_btn));
        // Confirming with nothing chosen raises the alert for the required 分量 group.
        chooseOptions(attr);
        assertEquals("分量必须选择", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        chooseOptions(attr, "加蛋");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("分量必须选择1样"));
        assertFalse(attr.isFinishing());
        View lv = attr.findViewById(R.id.dish_attr_expandable_lv);
        // 小份 is taken; the second size is refused with the toast below, since the group allows
        // one.
        tap(lv, "小份", R.id.dish_attr_item_plus);
        tap(lv, "大份", R.id.dish_attr_item_plus);
        assertEquals("分量最多选1样", ShadowToast.getTextOfLatestToast());
        // The confirmed set holds 小份 from above plus 加蛋 and 加肉, three options in all.
        chooseOptions(attr, "加蛋", "加肉");

        Intent result = shadowOf(attr).getResultIntent();
        // 100 is the option screen's success code; dish_money and the chosen set travel in the
        // result intent.
        assertEquals(100, shadowOf(attr).getResultCode());
        assertEquals(9.0, result.getDoubleExtra("dish_money", 0), 0);
        DishAttrCfgDatas set = (DishAttrCfgDatas) result.getSerializableExtra("dishAttr");
        assertEquals("21.0", set.getTotalMoney());
        assertEquals(3, set.getDishAttrCfgDatas().size());
        back(menu, attr);
        // The set's total of 21.0 is added to the empty cart.
        assertEquals("¥21.0", shown(menu, R.id.supplier_menu_bottom_price));
    }

    @Test
    public void minusOnADishWithSeveralOptionSetsDeletesChosenSets() throws Exception {
        SupplierMenuActivity menu = open("1");
        addNoodles(menu, "小份");
        addNoodles(menu, "大份", "加肉");
        addNoodles(menu, "大份");
        // The three noodle sets together make 47.0.
        assertEquals("¥47.0", shown(menu, R.id.supplier_menu_bottom_price));
        // With more than one set of this dish, minus opens the delete screen for a result instead
        // of taking one away.
        minus(menu, "炒面");
        Activity delete = child(menu);
        ListView sets = delete.findViewById(R.id.menu_dish_delete_lv);
        assertEquals(3, sets.getCount());
        // row returns the first matching row, so the two clicks delete the first two sets listed,
        // leaving the one with 大份.
        click(row(sets, "炒面").findViewById(R.id.menu_dish_delete_btn));
        click(row(sets, "炒面").findViewById(R.id.menu_dish_delete_btn));
        assertEquals("大份*1 \n", text(row(sets, "炒面").findViewById(R.id.menu_dish_delete_attr)));
        // Back finishes the delete screen with its result, which back then hands to the menu.
        delete.onBackPressed();
        back(menu, delete);
        assertEquals("1", shown(menu, R.id.supplier_menu_foods_num));
        // The remaining 大份 set costs 15.0.
        assertEquals("¥15.0", shown(menu, R.id.supplier_menu_bottom_price));
        assertEquals("热销\n主食\n1\n饮料\n", text(menu.findViewById(R.id.supplier_menu_left_lv)));

        // With one set left, minus removes it directly and starts no screen.
        minus(menu, "炒面");
        assertNull(shadowOf(menu).getNextStartedActivityForResult());
        assertEquals("0", shown(menu, R.id.supplier_menu_foods_num));
        assertEquals("热销\n主食\n饮料\n", text(menu.findViewById(R.id.supplier_menu_left_lv)));
    }

    @Test
    public void thePicturePopUpAddsTheDishOrAsksForItsOptions() throws Exception {
        SupplierMenuActivity menu = open("1");
        tap(menu.findViewById(R.id.supplier_menu_right_lv), "宫保鸡丁", R.id.supplier_menu_dish_icon);
        Activity pop = child(menu);
        assertTrue(text(pop).contains("宫保鸡丁\n¥18\n微辣\n"));
        click(pop.findViewById(R.id.menu_pop_add));
        // 101 is the pop-up's add for a dish without options; the menu adds it at 18.0.
        assertEquals(101, shadowOf(pop).getResultCode());
        back(menu, pop);
        assertEquals("¥18.0", shown(menu, R.id.supplier_menu_bottom_price));

        tap(menu.findViewById(R.id.supplier_menu_right_lv), "炒面", R.id.supplier_menu_dish_icon);
        pop = child(menu);
        click(pop.findViewById(R.id.menu_pop_add));
        // For 炒面 the pop-up returns 102, and the menu then starts the option screen for a result.
        assertEquals(102, shadowOf(pop).getResultCode());
        back(menu, pop);
        assertTrue(child(menu) instanceof SupplierDishAttrActivity);
    }

    @Test
    public void dishesAddedFromTheSearchCountLikeTheMainList() throws Exception {
        SupplierMenuActivity menu = open("1");
        // The search opens as a dialog over the menu, not as an activity.
        click(menu.findViewById(R.id.supplier_menu_left_search));
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        ((EditText) search.findViewById(R.id.act_supplier_search_et)).setText("鸡");
        View results = search.findViewById(R.id.supplier_search_result_lv);
        // Typing 鸡 narrows the results to the one matching dish.
        assertEquals(1, list(results).getCount());
        tap(results, "宫保鸡丁", R.id.supplier_menu_dish_plus);
        tap(results, "宫保鸡丁", R.id.supplier_menu_dish_plus);
        assertEquals("2\n", text(row(results, "宫保鸡丁").findViewById(R.id.supplier_menu_dish_num)));
        click(search.findViewById(R.id.act_supplier_search_actionbar_back));
        assertFalse(search.isShowing());
        // Pluses made in the search count in the menu: two at 18 make 36.0.
        assertEquals("¥36.0", shown(menu, R.id.supplier_menu_bottom_price));
        assertEquals("热销\n1\n主食\n饮料\n", text(menu.findViewById(R.id.supplier_menu_left_lv)));
        minus(menu, "宫保鸡丁");
        // The main list's minus acts on the same count, taking it from 2 to 1.
        assertEquals("1", shown(menu, R.id.supplier_menu_foods_num));
    }

    @Test
    public void categoriesAndDishesFollowEachOther() throws Exception {
        SupplierMenuActivity menu = open("1");
        ListView left = menu.findViewById(R.id.supplier_menu_left_lv);
        ListView right = list(menu.findViewById(R.id.supplier_menu_right_lv));
        // Scrolling the dishes to position 2 paints left row 1 white and leaves row 0 another
        // colour.
        right.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        int white = app.getResources().getColor(R.color.white);
        assertEquals(white, ((ColorDrawable) left.getChildAt(1).getBackground()).getColor());
        assertTrue(white != ((ColorDrawable) left.getChildAt(0).getBackground()).getColor());

        // Clicking category 2 scrolls the dish list down past its top; clicking category 0 brings
        // it back to the top.
        left.performItemClick(left.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(right.getLastVisiblePosition() >= 4 && right.getFirstVisiblePosition() > 0);
        left.performItemClick(left.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, right.getFirstVisiblePosition());
    }

    @Test
    public void closedAndOutOfRangeSuppliersSayWhy() throws Exception {
        SupplierMenuActivity closed = open("3");
        assertEquals("商家休息中,暂不接受预定", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // reset clears the recorded dialog, so the check below sees only an alert raised by the
        // submit, not the one shown on open.
        ShadowAlertDialog.reset();
        plus(closed, "水煮鱼");
        // The closed supplier still lets dishes be added and labels the button as ready.
        assertEquals("选好了", shown(closed, R.id.supplier_menu_bottom_submit));
        click(closed.findViewById(R.id.supplier_menu_bottom_submit));
        // The submit shows the closed alert again and starts nothing.
        assertEquals("商家休息中,暂不接受预定", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(closed).getNextStartedActivity());

        open("4");
        // Supplier 4 lies out of delivery range of the saved location.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("超出了商家的送餐范围"));
    }

    @Test
    public void aPhoneOnlySupplierOffersACallInsteadOfOrdering() throws Exception {
        login("1");
        SupplierMenuActivity menu = open("2");
        // Supplier 2 takes no online orders: its bottom bar shows the minimum and fee text with a
        // call button, and its dishes have no plus.
        assertEquals("起送金额15.0元，配送费3-6元", shown(menu, R.id.supplier_menu_bottom_no_online_leastprice));
        assertEquals(View.GONE, menu.findViewById(R.id.supplier_menu_bottom_online).getVisibility());
        assertEquals(View.GONE, row(menu.findViewById(R.id.supplier_menu_right_lv), "炸酱面")
                .findViewById(R.id.supplier_menu_dish_plus).getVisibility());
        click(menu.findViewById(R.id.supplier_menu_bottom_no_online_callphone));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-87654321", call.getDataString());
        // The call is reported to the server as supplier id 2 and user id 1 joined by a comma.
        waitFor(() -> Db.seed.calls.contains("2,1"));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndReloads() throws Exception {
        StubServer.down = true;
        LocationStorage.getInstance().saveLocation(app, 39.915, 116.404);
        // No supplierName is passed this time.
        Intent intent = new Intent(app, SupplierMenuActivity.class).putExtra("supplierId", "1");
        SupplierMenuActivity menu = start(SupplierMenuActivity.class, intent);
        // The load failure is reported by a toast.
        waitFor(() -> "网络异常了".equals(ShadowToast.getTextOfLatestToast()));
        // The action bar's search opens nothing while there is no menu to search.
        assertTrue(menu.menuActionBar.getRightView().isShown());
        click(menu.menuActionBar.getRightView());
        // With no menu loaded, the search click opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        StubServer.down = false;
        click(menu.findViewById(R.id.progress_layout_reload_btn));
        // After the reload the dishes are listed.
        waitFor(() -> text(menu).contains("宫保鸡丁"));
    }
}
