/*
 * Tests of SuppliersActivity, reached from the home screen, started directly through open(), from
 * a city that is not open, or from a home ad. Filters are driven by choose(), which taps a filter
 * view and picks an item by its label from the latest AlertDialog, read through items(). Paging
 * uses scrollToEnd, pull and footer from Screens. StubServer.down is shared static state, and the
 * tests that set it turn it off again before going on.
 */
package com.pc.myappdemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.ui.main.SupplierWebActivity;
import com.pc.myappdemo.ui.suppliers.SupplierDetailActivity;
import com.pc.myappdemo.ui.suppliers.SupplierMenuActivity;
import com.pc.myappdemo.ui.suppliers.SuppliersActivity;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.prefs.LocationStorage;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/** The supplier list, its filters, its not-open city and ad landings. */
public class SuppliersTest extends Screens {

    @Test
    public void hotSuppliersListTheCitysSuppliersNearestFirstPageByPage() throws Exception {
        Activity main = home();
        click(main.findViewById(R.id.fragment_main_home_restaurant));
        // next() gives the activity that the tap on the restaurant entry started.
        Activity screen = next(main);
        assertTrue(screen instanceof SuppliersActivity);
        ListView lv = screen.findViewById(R.id.suppliers_lv);
        // The first page holds 20 suppliers, nearest first.
        waitRows(lv, 20);
        assertEquals(Arrays.asList("好味快餐", "甜品站", "老北京炸酱面"), names(lv).subList(0, 3));
        // The whole row: name, distance, monthly sales, then the minimum order and the delivery
        // fee.
        assertEquals("好味快餐\n600米内\n月售520单\n起送金额:20元/配送费:5元\n", row(lv, "好味快餐"));
        assertEquals(2, ((ViewGroup) rowView(lv, "好味快餐").findViewById(R.id.suppliers_item_icon_layout)).getChildCount());
        // This row shows a popularity line where 好味快餐 shows monthly sales.
        assertTrue(row(lv, "老北京炸酱面").contains("人气350\n起送金额:15元/配送费:6元"));
        assertTrue(row(lv, "川香小馆").contains("休息中"));

        // Reaching the last row loads the next page, which adds the 4 remaining suppliers for 24
        // in all.
        scrollToEnd(lv);
        waitRows(lv, 24);
        assertEquals("小店24号", names(lv).get(23));
        // With every supplier loaded, the "加载更多" footer is hidden.
        assertEquals(View.GONE, footer(lv).getVisibility());

        // A pull reloads from the first page, so the rows drop back to 20 and the footer shows
        // again because another page can be loaded.
        pull(lv);
        waitRows(lv, 20);
        assertEquals(View.VISIBLE, footer(lv).getVisibility());
    }

    @Test
    public void aSupplierOpensItsMenuOrWithoutMenuItsDetailPage() throws Exception {
        // An empty intent starts the list with no ad or search behind it, using the city and
        // location stored by open().
        Activity screen = open(new Intent());
        ListView lv = screen.findViewById(R.id.suppliers_lv);
        waitRows(lv, 20);
        tap(lv, "好味快餐");
        Intent menu = started(screen, SupplierMenuActivity.class);
        assertEquals("1", menu.getStringExtra(Consts.EXTRA_SUPPLIER_ID));
        assertEquals("好味快餐", menu.getStringExtra(Consts.EXTRA_SUPPLIER_NAME));
        assertNull(menu.getStringExtra(Consts.EXTRA_SEARCH_DISH_ID));
        // 甜品站 is expected to open its detail page rather than a menu.
        tap(lv, "甜品站");
        assertEquals("5", started(screen, SupplierDetailActivity.class).getStringExtra(Consts.EXTRA_SUPPLIER_ID));
    }

    @Test
    public void theFilterBarHasTheServerFilterAndSortAgain() throws Exception {
        Activity screen = open(new Intent());
        ListView lv = screen.findViewById(R.id.suppliers_lv);
        // The filter bar is waited for before any filter is chosen from it.
        waitFor(() -> screen.findViewById(R.id.suppliers_cond_layout).isShown());
        waitRows(lv, 20);
        TextView category = screen.findViewById(R.id.suppliers_cond_category);
        choose(category, "快餐");
        waitRows(lv, 4);
        assertEquals(Arrays.asList("好味快餐", "小店10号", "小店15号", "小店20号"), names(lv));
        assertEquals("快餐", category.getText().toString());
        choose(screen.findViewById(R.id.suppliers_cond_sort), "销量最高");
        // Sorting keeps the same 4 rows, so a row count cannot show that the sort is done; the
        // wait is on the new order instead.
        waitFor(() -> names(lv).equals(Arrays.asList("好味快餐", "小店20号", "小店15号", "小店10号")));
        choose(screen.findViewById(R.id.suppliers_cond_coupon), "满减优惠");
        waitRows(lv, 1);
        assertEquals("好味快餐", names(lv).get(0));

        // Clearing category and coupon brings back the unfiltered 20 rows.
        choose(category, "全部分类");
        choose(screen.findViewById(R.id.suppliers_cond_coupon), "全部优惠");
        waitRows(lv, 20);
        TextView area = screen.findViewById(R.id.suppliers_cond_area);
        // Items indented by four spaces are streets under the area listed above them; the label
        // shown after the choice is trimmed, as checked below.
        choose(area, "    东单北大街");
        // items() reads the dialog the area was just picked from, so this is the area filter's
        // full list.
        assertEquals(Arrays.asList("全部商圈", "王府井", "    王府井大街", "    东单北大街", "国贸", "    建国路", "    东三环"), items());
        waitRows(lv, 1);
        assertEquals("老北京炸酱面", names(lv).get(0));
        assertEquals("东单北大街", area.getText().toString());
        // 快餐 together with that street matches nothing, so the empty view shows.
        choose(category, "快餐");
        waitFor(() -> screen.findViewById(R.id.suppliers_empty).isShown());
        // Choosing the whole area instead of one street widens the match to 3 suppliers.
        choose(area, "王府井");
        waitRows(lv, 3);
        assertEquals(Arrays.asList("好味快餐", "小店20号", "小店10号"), names(lv));
        assertFalse(screen.findViewById(R.id.suppliers_empty).isShown());
        // The row that showed 好味快餐's logo now shows a supplier without a picture, and no logo.
        choose(area, "国贸");
        // Waiting on the rows on screen, not on names(), makes sure the visible row has been
        // rebound; rowView then returns that on-screen child.
        waitFor(() -> text(lv).contains("\n小店15号\n"));
        assertNull(((NetworkImageView) rowView(lv, "小店15号").findViewById(R.id.suppliers_item_icon)).getImageURL());
    }

    @Test
    public void aCityNotOpenStillListsItsSuppliersAndSaysItHasNoOnlineOrdering() throws Exception {
        // The stored city carries "N", so it is not open for online ordering.
        storeCity("5", "重庆", "N");
        setFix(39.915, 116.404);
        // Launching with this city is expected to start the supplier list directly.
        Activity screen = next(launch());
        ListView lv = screen.findViewById(R.id.suppliers_lv);
        waitRows(lv, 1);
        assertEquals("重庆暂未开通网上订餐，可电话订餐", ((TextView) screen.findViewById(R.id.suppliers_not_open)).getText().toString());
        assertTrue(row(lv, "解放碑火锅").contains("人气800"));
    }

    @Test
    public void failuresShowTheErrorViewOrKeepThePageAndRetry() throws Exception {
        // The server is down before the first load, so the error view shows; its reload button
        // retries once the server is back.
        StubServer.down = true;
        Activity screen = open(new Intent());
        View error = screen.findViewById(R.id.progress_layout_error);
        waitFor(error::isShown);
        StubServer.down = false;
        click(screen.findViewById(R.id.progress_layout_reload_btn));
        ListView lv = screen.findViewById(R.id.suppliers_lv);
        waitRows(lv, 20);
        assertFalse(error.isShown());

        // A failure while loading the next page keeps the rows already shown, toasts, and resets
        // the footer text so it can be tapped to retry.
        StubServer.down = true;
        scrollToEnd(lv);
        waitFor(() -> "网络异常,请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载更多", footer(lv).getText().toString());
        StubServer.down = false;
        click(footer(lv));
        waitRows(lv, 24);
    }

    @Test
    public void homeAdsOpenTheSuppliersTheyNameOrTheirWebPage() throws Exception {
        Activity main = home();
        ViewGroup pager = main.findViewById(R.id.fg_main_home_ads);
        click(pager.getChildAt(0));
        // peekNextStartedActivity leaves the intent queued, so next(main) can still open the
        // screen it names.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("1", intent.getStringExtra(Consts.EXTRA_AD_ID));
        Activity screen = next(main);
        ListView lv = screen.findViewById(R.id.suppliers_lv);
        waitRows(lv, 2);
        assertEquals(Arrays.asList("好味快餐", "川香小馆"), names(lv));
        assertTrue(text(screen).contains("推荐商家"));
        // An ad's list has a title, no filter bar and no footer.
        assertFalse(screen.findViewById(R.id.suppliers_cond_layout).isShown());
        assertEquals(View.GONE, footer(lv).getVisibility());

        ListView home = main.findViewById(R.id.fg_main_home_listview);
        // A home list row can open a web page instead of a supplier list.
        click(rowView(home, "下午茶"));
        assertEquals("https://www.takeout.example/takeout/newwechat/activity?id=4",
                started(main, SupplierWebActivity.class).getStringExtra(Consts.EXTRA_WEB_URL));
    }

    private SuppliersActivity open(Intent intent) {
        storeCity("1", "北京", "Y");
        // Saves the location directly into LocationStorage, so the activity finds a position
        // without going through the home screen.
        LocationStorage.getInstance().saveLocation(app, 39.915, 116.404);
        return start(SuppliersActivity.class, intent);
    }

    /** Opens the filter's list and picks the item. */
    private static void choose(View filter, String item) {
        // If the label is not in the dialog, indexOf gives -1.
        click(filter);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(items().indexOf(item));
        // Runs the main looper's queued work so that the choice takes effect before the caller
        // checks the list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Labels as Strings, so they can be compared with List.equals and searched with indexOf.
     */
    private static java.util.List<String> items() {
        java.util.List<String> items = new java.util.ArrayList<>();
        for (CharSequence item : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
            items.add(item.toString());
        return items;
    }
}
