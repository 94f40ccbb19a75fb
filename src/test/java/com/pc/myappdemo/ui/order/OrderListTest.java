/*
 * Robolectric tests of MainActivity's order tab, reading the list that the tab loads from
 * StubServer. orderTab stores a location fix and a city, launches the app, opens the tab and keeps
 * its list in the field list. rows and tap read that field, so orderTab, or a new assignment of
 * list, must come first. A logged-in user's list reloads after a pull and after the order detail
 * returns result code 212. A guest's list shows only the ids kept in OrderStorage, and a failed
 * load offers a reload button.
 */
package com.pc.myappdemo.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.order.OrderListItem;
import com.pc.myappdemo.ui.main.MainActivity;
import com.pc.myappdemo.utils.prefs.OrderStorage;
import com.pc.myappdemo.view.xlv.PtrListView;

import org.junit.Test;

import stubserver.StubServer;

/** The order tab of a user and of a guest. */
public class OrderListTest extends OrderTests {
    /**
     * Set by orderTab, or reassigned when a test opens the tab in another MainActivity, as the
     * guest test does.
     */
    private PtrListView list;

    private MainActivity orderTab() throws Exception {
        // The fix and the city are stored before launch, so they are already in place when the
        // activity is created.
        setFix(39.915, 116.404);
        storeCity("1", "北京", "Y");
        MainActivity main = (MainActivity) launch();
        click(main.findViewById(R.id.main_bottom_index_order_btn));
        list = main.findViewById(R.id.fg_order_lv);
        return main;
    }

    /** The order ids of the list and their status texts, the pull-to-refresh header left out. */
    private String rows() {
        StringBuilder sb = new StringBuilder();
        // Positions 1 to getCount() - 2 are read, leaving out the first and the last: a count of
        // 10 yields the eight orders asserted in the first test.
        for (int i = 1; i < list.getCount() - 1; i++) {
            OrderListItem item = (OrderListItem) list.getItemAtPosition(i);
            sb.append(item.getOrderId()).append(item.getStatus()).append(' ');
        }
        // trim drops the trailing space; an empty list gives an empty string.
        return sb.toString().trim();
    }

    /**
     * Clicks every row whose id matches, over the same positions as rows; with no match nothing is
     * clicked. The view is null, and the position and the id are both the row index.
     */
    private void tap(String orderId) {
        for (int i = 1; i < list.getCount() - 1; i++)
            if (((OrderListItem) list.getItemAtPosition(i)).getOrderId().equals(orderId))
                list.performItemClick(null, i, i);
    }

    @Test
    public void aUserSeesTheirOrdersOpensOneAndTheListReloads() throws Exception {
        login("1");
        MainActivity main = orderTab();
        // 10 is the eight orders plus the two end positions that rows skips.
        waitFor(() -> list.getCount() == 10);
        assertEquals("9配送中 7退款被拒 6已退款 5退款中 4已完成 3已取消 2配送中 1处理中", rows());
        assertFalse(visible(main, R.id.empty_order_list));
        assertTrue(text(list).contains("好味快餐\n配送中\n2015-06-01 11:09:00\n总价:41元"));

        // order returns the live seed record, so the pull reloads the changed status of order 1.
        order("1").status = "Complete";
        pull(list);
        waitFor(() -> rows().endsWith("1配送中"));

        tap("2");
        Activity detail = next(main);
        waitFor(() -> visible(detail, R.id.order_detail_status_btn_confirm));
        click(detail.findViewById(R.id.order_detail_status_btn_confirm));
        waitFor(() -> visible(detail, R.id.order_detail_status_success_layout));
        assertEquals("Verified", order("2").status);
        detail.onBackPressed();
        assertEquals(212, shadowOf(detail).getResultCode());
        // Robolectric does not deliver the result by itself, so the detail's code is handed to
        // main, with the detail's intent as the request.
        shadowOf(main).receiveResult(detail.getIntent(), 212, null);
        waitFor(() -> rows().contains("2已完成"));
    }

    @Test
    public void aGuestSeesOnlyTheOrdersTheAppKept() throws Exception {
        MainActivity main = orderTab();
        waitFor(() -> visible(main, R.id.empty_order_list));
        assertEquals("暂无订单", shown(main, R.id.empty_order_list).trim());

        // the guest has just placed order 8: back from its detail leads home
        Activity detail = detail("8", "TakeOutActivity");
        // Once this detail has opened, OrderStorage holds the id 8, which the guest list shows
        // below.
        assertEquals("8", OrderStorage.getInstance().getOrderIds(app));
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        Intent home = shadowOf(detail).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // next starts the home intent recorded above; list is reassigned because it still points
        // at the old tab.
        Activity home2 = next(detail);
        click(home2.findViewById(R.id.main_bottom_index_order_btn));
        list = home2.findViewById(R.id.fg_order_lv);
        // 3 is the one kept order plus the two end positions.
        waitFor(() -> list.getCount() == 3);
        assertEquals("8处理中", rows());
    }

    @Test
    public void aFailedLoadOffersReload() throws Exception {
        login("2");
        StubServer.down = true;
        MainActivity main = orderTab();
        // The reload button is looked up through the fragment shown in main_content.
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        waitFor(() -> tab.findViewById(R.id.progress_layout_reload_btn).isShown());
        StubServer.down = false;
        click(tab.findViewById(R.id.progress_layout_reload_btn));
        // Once the reload succeeds, user 2's list comes back empty, so the empty view shows.
        waitFor(() -> visible(main, R.id.empty_order_list));
    }
}
