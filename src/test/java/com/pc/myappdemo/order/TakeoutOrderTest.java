/*
 * Robolectric tests of the order confirmation screen, opened with the cart that OrderFlowTest's
 * order helper builds. They cover the server-priced dish rows and totals, and how the chosen
 * charge type changes the price and delivery fee. They also cover the time picker a preorder needs
 * and the address entry a guest is sent to. For a guest, other charge types prompt a login, and
 * the first order from a new phone needs an SMS code. Results are checked on the screen, and on
 * the stub server's last order and its SMS gateway.
 */
package com.pc.myappdemo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.db.DaoUtils;
import com.pc.myappdemo.models.cart.CartDish;
import com.pc.myappdemo.models.account.UserAddress;
import com.pc.myappdemo.ui.address.CreateAddressActivity;
import com.pc.myappdemo.ui.login.LoginActivity;
import com.pc.myappdemo.ui.order.FirstOrderValidActivity;
import com.pc.myappdemo.ui.order.OrderDetailActivity;
import com.pc.myappdemo.ui.order.TakeoutOrderActivity;
import com.pc.myappdemo.ui.order.TakeoutOrderDateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.SmsGateway;
import stubserver.StubServer;

/** Order confirmation, from the cart a supplier's menu hands over to the placed order. */
public class TakeoutOrderTest extends OrderFlowTest {

    /**
     * Returns the check-mark view inside charge-type row row, whose visibility shows which type is
     * selected.
     */
    private static View check(Activity order, int row) {
        return ((ListView) order.findViewById(R.id.takeout_order_chargetype_lv)).getChildAt(row)
                .findViewById(R.id.takeout_order_chargetype_check);
    }

    @Test
    public void theServerPricedCartShowsDishesChargeTypesAndTotalsThatFollowTheChosenType() throws Exception {
        // User 1's default address comes from the server, so its phone appears straight away.
        TakeoutOrderActivity order = order("1", DISHES);
        assertEquals("联系电话: 13800000001\n", shown(order, R.id.takeout_order_address_phone));
        // The dish prices are 18 × 2 = 36, and 12 + 3 + 2 = 17 for the large noodles with egg; the
        // asterisks are escaped because matches takes a regex.
        assertTrue(shown(order, R.id.takeout_order_dish_lists)
                .matches("宫保鸡丁\n×\n2\n¥36\n炒面\n大份\\*1 加蛋\\*1\n×\n1\n¥17\n"));
        // A dish that comes without an options object, bound to the row that showed 炒面's options, shows none.
        ListView dishes = order.findViewById(R.id.takeout_order_dish_lists);
        ((CartDish) dishes.getItemAtPosition(1)).setAttrs(null);
        ((BaseAdapter) dishes.getAdapter()).notifyDataSetChanged();
        waitFor(() -> shown(order, R.id.takeout_order_dish_lists).equals("宫保鸡丁\n×\n2\n¥36\n炒面\n×\n1\n¥17\n"));
        // Four charge types are offered, and row 0, cash on delivery, starts checked.
        assertEquals("餐到付款\n在线支付\n预定\n到店自取\n", shown(order, R.id.takeout_order_chargetype_lv));
        assertEquals(View.VISIBLE, check(order, 0).getVisibility());
        // The count is the total quantity, 2 + 1 = 3; cash on delivery shows no original price.
        assertEquals("3\n", shown(order, R.id.takeout_order_bottom_num));
        assertEquals("¥53\n", shown(order, R.id.takeout_order_bottom_price));
        assertEquals("", shown(order, R.id.takeout_order_bottom_yuanjia));
        assertEquals("立即送出\n", shown(order, R.id.takeout_order_time_txt));

        // Choosing online payment moves the check and cuts 10 yuan: 53 becomes 43, with 53 shown
        // as the original price.
        tapRow((ListView) order.findViewById(R.id.takeout_order_chargetype_lv), 1);
        assertEquals(View.VISIBLE, check(order, 1).getVisibility());
        assertEquals(View.INVISIBLE, check(order, 0).getVisibility());
        assertEquals("¥43\n", shown(order, R.id.takeout_order_bottom_price));
        assertEquals("¥53\n", shown(order, R.id.takeout_order_bottom_yuanjia));
        // A logged-in user gets no login dialog when changing the type.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aGuestCreatesAnAddressChecksTheFirstOrderPhoneAndPlacesTheOrder() throws Exception {
        // A guest without addresses is sent straight to CreateAddressActivity, tagged with the
        // calling screen's name.
        TakeoutOrderActivity order = order(null, DISHES);
        Activity create = open(order);
        assertEquals("TakeoutOrderActivity", create.getIntent().getStringExtra("activity_tag"));
        type(create, R.id.address_create_phone, "13911112222");
        type(create, R.id.address_create_address, "北京市东城区东单1号");
        click(create.findViewById(R.id.address_create_submit));
        reply(order, create);
        assertEquals("联系电话: 13911112222\n", shown(order, R.id.takeout_order_address_phone));

        // The new phone has no past orders, so submitting opens FirstOrderValidActivity before the
        // order is placed.
        click(order.findViewById(R.id.takeout_order_bottom_submit));
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity valid = open(order);
        assertTrue(valid instanceof FirstOrderValidActivity);
        click(valid.findViewById(R.id.user_dialog_code_btn));
        waitFor(() -> SmsGateway.lastCode("13911112222") != null);
        // A wrong code gives the failure toast.
        type(valid, R.id.user_dialog_code_edit, "0");
        click(valid.findViewById(R.id.user_dialog_code_submit));
        waitForToast("验证失败");
        // StubServer.errors makes the check-code endpoint fail, so the same submit now shows the
        // progress toast first and then fails.
        StubServer.errors.put("orderService/checkValidateNumber", "验证码已过期");
        click(valid.findViewById(R.id.user_dialog_code_submit));
        waitForToast("验证中..");
        waitForToast("验证失败");
        // With the error cleared, the code the SMS gateway last sent passes, and the order is
        // placed on return.
        StubServer.errors.clear();
        type(valid, R.id.user_dialog_code_edit, SmsGateway.lastCode("13911112222"));
        click(valid.findViewById(R.id.user_dialog_code_submit));
        waitFor(valid::isFinishing);
        reply(order, valid);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent detail = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(lastOrder().id, detail.getStringExtra("order_id"));
        assertEquals("TakeOutActivity", detail.getStringExtra("activity_tag"));
        // A guest order is stored with an empty customer id and the full 53 yuan, unpaid.
        assertEquals("takeout,,13911112222,北京市东城区东单1号,53,N", lastOrder().type + "," + lastOrder().customerId
                + "," + lastOrder().phone + "," + lastOrder().address + "," + lastOrder().total + "," + lastOrder().paid);
    }

    @Test
    public void theTimeRowOffersTheChargeTypesDatesAndHoursAndAPreorderNeedsOne() throws Exception {
        TakeoutOrderActivity order = order("1", DISHES);
        // Row 2 is the preorder type, which refuses to submit until a delivery time is chosen.
        tapRow((ListView) order.findViewById(R.id.takeout_order_chargetype_lv), 2);
        click(order.findViewById(R.id.takeout_order_bottom_submit));
        assertEquals("请选择送达的时间", ShadowToast.getTextOfLatestToast());

        click(order.findViewById(R.id.takeout_order_time));
        Activity date = open(order);
        assertTrue(date instanceof TakeoutOrderDateActivity);
        ListView days = date.findViewById(R.id.takeout_date_days), times = date.findViewById(R.id.takeout_date_times);
        // Three days are offered; choosing day 1 lists hourly times from 09:00 to 21:00, 13 in
        // all.
        assertEquals(3, days.getCount());
        tapRow(days, 1);
        assertEquals(13, times.getCount());
        assertEquals("09:00 21:00", times.getItemAtPosition(0) + " " + times.getItemAtPosition(12));
        tapRow(times, 0);
        reply(order, date);
        // Tomorrow is computed as now plus 86,400,000 ms, one day, in the same yyyy-MM-dd form the
        // row shows.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000));
        assertEquals(tomorrow + " 09:00\n", shown(order, R.id.takeout_order_time_txt));
    }

    @Test
    public void aGuestChoosingAnotherTypeIsAskedToLogInAndTheLoginReloadsTheCart() throws Exception {
        // A default local address is shown for a guest.
        DaoUtils.getUserAddressDao().insert(new UserAddress(null, "北京市西城区1号", "13911113333", "Y"));
        TakeoutOrderActivity order = order(null, DISHES);
        assertEquals("联系电话: 13911113333\n", shown(order, R.id.takeout_order_address_phone));
        ListView types = order.findViewById(R.id.takeout_order_chargetype_lv);
        // Row 0, cash on delivery, is allowed for a guest; row 3, self-pickup, brings up the login
        // prompt.
        tapRow(types, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tapRow(types, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent loginIntent = shadowOf(order).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        login("1");
        // Result code 201 from the login screen makes the order reload as user 1, which swaps in
        // that user's server address.
        shadowOf(order).receiveResult(loginIntent, 201, null);
        waitFor(() -> shown(order, R.id.takeout_order_address_phone).contains("13800000001"));
    }

    @Test
    public void anOrderNeedsAPhoneAndOnlyAPhoneWithoutOrdersNeedsTheCode() throws Exception {
        // The only local address is flagged N, so the guest's order has no phone and address, and
        // submit is refused with a toast.
        DaoUtils.getUserAddressDao().insert(new UserAddress(null, "北京市西城区1号", "13911113333", "N"));
        TakeoutOrderActivity guest = order(null, DISHES);
        click(guest.findViewById(R.id.takeout_order_bottom_submit));
        assertEquals("电话及地址不能为空,请选择", ShadowToast.getTextOfLatestToast());

        // User 1's order goes straight to the detail screen without the code screen, and no SMS
        // code is sent to that phone.
        TakeoutOrderActivity order = order("1", DISHES);
        click(order.findViewById(R.id.takeout_order_bottom_submit));
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(),
                shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", lastOrder().customerId);
        assertNull(SmsGateway.lastCode("13800000001"));
    }

    @Test
    public void theCartIsPricedWithDeliveryFeeFreeFareLimitAndOnlineCut() throws Exception {
        // The cash price of 39 includes the 5 yuan delivery fee; online takes 10 off, giving 29
        // with 39 as the original price.
        TakeoutOrderActivity small = order("1", "{\"id\":\"1001\",\"qty\":\"1\"},{\"id\":\"1002\",\"qty\":\"1\"}");
        assertEquals("¥39\n", shown(small, R.id.takeout_order_bottom_price));
        assertEquals("配送费5元\n", shown(small, R.id.takeout_order_bottom_peisongfei));
        tapRow((ListView) small.findViewById(R.id.takeout_order_chargetype_lv), 1);
        assertEquals("¥29\n¥39\n", shown(small, R.id.takeout_order_bottom_price) + shown(small, R.id.takeout_order_bottom_yuanjia));
        // Self-pickup shows a delivery fee of 0, and its 24 is 5 below the online price of 29.
        tapRow((ListView) small.findViewById(R.id.takeout_order_chargetype_lv), 3);
        assertEquals("¥24\n配送费0元\n", shown(small, R.id.takeout_order_bottom_price) + shown(small, R.id.takeout_order_bottom_peisongfei));

        // One 18 yuan dish plus the 5 fee gives 23 online, with no cut and no original price
        // shown.
        TakeoutOrderActivity under = order("1", "{\"id\":\"1001\",\"qty\":\"1\"}");
        tapRow((ListView) under.findViewById(R.id.takeout_order_chargetype_lv), 1);
        assertEquals("¥23\n", shown(under, R.id.takeout_order_bottom_price) + shown(under, R.id.takeout_order_bottom_yuanjia));

        // An unknown dish id makes pricing fail, so the error layout shows with the server's
        // message as a toast.
        TakeoutOrderActivity gone = order(null, "{\"id\":\"9999\",\"qty\":\"1\"}");
        assertEquals(View.VISIBLE, gone.findViewById(R.id.progress_layout_error).getVisibility());
        assertEquals("菜品已下架", ShadowToast.getTextOfLatestToast());
    }
}
