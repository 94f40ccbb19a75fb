/*
 * Robolectric tests of the address screens, driven from the order screen or started on their own,
 * checking both the screens and the stored addresses. A logged-in user's addresses are read back
 * from the stub server's Db, and a guest's from the local DAO. Both are flattened into short
 * strings so each change can be checked with one equality. The helper save drives the
 * address-entry screen its parent last started and hands its result back. That screen must have
 * finished first, because reply asserts that it has.
 */
package com.pc.myappdemo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.db.DaoUtils;
import com.pc.myappdemo.models.account.UserAddress;
import com.pc.myappdemo.ui.address.AddressMgrActivity;
import com.pc.myappdemo.ui.address.CreateAddressActivity;
import com.pc.myappdemo.ui.order.TakeoutOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The address list, its changes, and picking an address for the order. */
public class AddressTest extends OrderFlowTest {

    /**
     * Returns the ListView holding the address rows.
     */
    private static ListView list(Activity addresses) {
        return addresses.findViewById(R.id.address_mgr_lv);
    }

    /**
     * The row index goes to getChildAt, so it counts the row views currently laid out, not adapter
     * positions; this works here because each list is short and unscrolled.
     */
    private static void tapInRow(Activity addresses, int row, int id) {
        click(list(addresses).getChildAt(row).findViewById(id));
    }

    /** Fills and saves the address screen {@code parent} opened, and hands its result back. */
    private static void save(Activity parent, String phone, String address) throws Exception {
        // open starts whatever intent parent last fired and sets parent as the calling activity,
        // so the parent must have just asked for the entry screen.
        Activity create = open(parent);
        type(create, R.id.address_create_phone, phone);
        type(create, R.id.address_create_address, address);
        click(create.findViewById(R.id.address_create_submit));
        // Saving may wait on the server, so this waits for finish() before reply, which would
        // otherwise fail its isFinishing assertion.
        waitFor(create::isFinishing);
        reply(parent, create);
    }

    /**
     * Each record is written as id, phone and default flag plus a space; for example, record 2
     * with phone 13900000009 as default gives "213900000009Y ".
     */
    private static String serverAddresses() {
        StringBuilder sb = new StringBuilder();
        for (Db.AddressRec a : Db.user("1").addresses)
            sb.append(a.id).append(a.phone).append(a.isDefault).append(' ');
        return sb.toString();
    }

    @Test
    public void aUserDeletesEditsAndAddsServerAddressesAndPicksOneForTheOrder() throws Exception {
        // Logging in as user 1 means the address list comes from the stub server's two seeded
        // records.
        TakeoutOrderActivity order = order("1", DISHES);
        click(order.findViewById(R.id.takeout_order_address));
        Activity addresses = open(order);
        assertTrue(addresses instanceof AddressMgrActivity);
        waitFor(() -> list(addresses).getCount() == 2);
        assertTrue(text(addresses).contains("13800000001\n默认\n北京市东城区王府井大街100号"));

        // Deletion waits for the confirm dialog's positive button; until it is clicked, nothing is
        // removed.
        tapInRow(addresses, 0, R.id.address_item_delete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list(addresses).getCount() == 1);
        // Only record 2 remains, and it is flagged Y as the default.
        assertEquals("213900000009Y ", serverAddresses());

        // Editing row 0 keeps its id 2 and default flag and changes only the phone, so the server
        // string becomes 213900000010Y.
        tapInRow(addresses, 0, R.id.address_item_edit);
        save(addresses, "13900000010", "北京市朝阳区建国路2号");
        waitFor(() -> text(addresses).contains("13900000010\n默认\n北京市朝阳区建国路2号"));

        // actionbar_right opens a blank entry screen; the new record gets id 3 and is not the
        // default.
        click(addresses.findViewById(R.id.actionbar_right));
        save(addresses, "13900000011", "北京市朝阳区建国路3号");
        waitFor(() -> list(addresses).getCount() == 2);
        assertEquals("213900000010Y 313900000011N ", serverAddresses());

        // The order opened this screen through open, so it has a calling activity, and tapping row
        // 1 returns address 3 to the order.
        tapRow(list(addresses), 1);
        reply(order, addresses);
        assertEquals("联系电话: 13900000011\n", shown(order, R.id.takeout_order_address_phone));
        assertEquals("送餐地址: 北京市朝阳区建国路3号\n", shown(order, R.id.takeout_order_address_name));
    }

    @Test
    public void aGuestsAddressesLiveInTheLocalDatabaseAndAPlainListEditsOnTap() throws Exception {
        // Started directly with no login and no calling activity, so the list comes from the local
        // database, which is empty at first.
        Activity addresses = start(AddressMgrActivity.class, new Intent(app, AddressMgrActivity.class));
        assertTrue(text(addresses).contains("还没有地址"));
        click(addresses.findViewById(R.id.actionbar_right));
        save(addresses, "13911110001", "北京市西城区1号");
        click(addresses.findViewById(R.id.actionbar_right));
        // This second entry is driven by hand so the default box can be ticked before submitting.
        Activity second = open(addresses);
        type(second, R.id.address_create_phone, "13911110002");
        type(second, R.id.address_create_address, "北京市西城区2号");
        click(second.findViewById(R.id.address_create_default));
        click(second.findViewById(R.id.address_create_submit));
        reply(addresses, second);
        // Ticking default on the second address also clears the first one's flag, so only one is
        // Y.
        assertEquals("13911110001N 13911110002Y ", localAddresses());

        // With no calling activity, a tap does not pick the address: it starts
        // CreateAddressActivity with the row's UserAddress under "address_modify".
        tapRow(list(addresses), 0);
        Intent edit = shadowOf(addresses).getNextStartedActivity();
        assertEquals(CreateAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("13911110001", ((UserAddress) edit.getSerializableExtra("address_modify")).getTelephone());

        // Row 1 is the default address, and deleting it moves the default flag to the one address
        // left.
        tapInRow(addresses, 1, R.id.address_item_delete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("13911110001Y ", localAddresses());
        assertEquals(1, list(addresses).getCount());
    }

    /**
     * Same layout as serverAddresses but without an id: phone then default flag, for example
     * "13911110001N ".
     */
    private static String localAddresses() {
        StringBuilder sb = new StringBuilder();
        for (UserAddress a : DaoUtils.getUserAddressDao().loadAll())
            sb.append(a.getTelephone()).append(a.getIsDefault()).append(' ');
        return sb.toString();
    }

    @Test
    public void phoneAndAddressAreCheckedAndLeavingTheOrdersAddressScreenClosesTheOrder() throws Exception {
        // A guest with no stored address, so the order screen starts the entry screen at once.
        TakeoutOrderActivity order = order(null, DISHES);
        Activity create = open(order);
        // A seven-digit phone is rejected with a toast before the address is checked.
        type(create, R.id.address_create_phone, "1391111");
        type(create, R.id.address_create_address, "北京市西城区1号");
        click(create.findViewById(R.id.address_create_submit));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(create, R.id.address_create_phone, "13911110001");
        // An address of only a space is rejected as empty.
        type(create, R.id.address_create_address, " ");
        click(create.findViewById(R.id.address_create_submit));
        assertEquals("请填写送餐地址", ShadowToast.getTextOfLatestToast());
        assertEquals("", localAddresses());

        // Backing out without saving returns to the order, which then closes itself.
        click(create.findViewById(R.id.actionbar_back));
        reply(order, create);
        assertTrue(order.isFinishing());
    }
}
