/*
 * Robolectric tests of paying an order placed with the online charge type. The helper pay picks
 * charge-type row 1 on the order screen and submits. It then waits for the order screen to ask for
 * the next screen and opens it as PayOrderActivity. The tests check the amount and payment types
 * shown, and what the stub server records for the order and the user's balance. One test pays the
 * whole order from the balance. The other pays part of it from a short balance and leaves the rest
 * unpaid through the other payment types.
 */
package com.pc.myappdemo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.ui.order.OrderDetailActivity;
import com.pc.myappdemo.ui.order.PayOrderActivity;
import com.pc.myappdemo.ui.order.TakeoutOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** Paying an order of a charge type other than takeout. */
public class PayOrderTest extends OrderFlowTest {

    /** Places user 1's cart as an online order and opens the payment screen it asks for. */
    private Activity pay(TakeoutOrderActivity order) throws Exception {
        // Row 1 is the online-payment type, which prices the 53 yuan cart at 43.
        tapRow((ListView) order.findViewById(R.id.takeout_order_chargetype_lv), 1);
        click(order.findViewById(R.id.takeout_order_bottom_submit));
        // Placing the order goes through the server, so the payment screen is only requested once
        // that call returns.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity pay = open(order);
        assertTrue(pay instanceof PayOrderActivity);
        return pay;
    }

    @Test
    public void aBalanceThatCoversTheAmountPaysTheOrderAndClosesTheOrderScreen() throws Exception {
        TakeoutOrderActivity order = order("1", DISHES);
        Activity pay = pay(order);
        CheckBox balance = pay.findViewById(R.id.pay_order_use_balance);
        waitFor(() -> balance.getVisibility() == View.VISIBLE);
        String shown = text(pay);
        // The 43 yuan online price is shown first next to WeChat Pay, with the balance of 100
        // shown as available.
        assertTrue(shown, shown.contains("¥43\n微信支付\n") && shown.contains("支付宝支付\n") && shown.contains("余额 ¥100"));
        // Row 0's selected mark is visible, so the first payment type starts selected.
        assertEquals(View.VISIBLE, ((ListView) pay.findViewById(R.id.pay_order_types)).getChildAt(0)
                .findViewById(R.id.payorder_isselected_iv).getVisibility());
        click(balance);
        click(pay.findViewById(R.id.pay_order_submit));
        waitFor(pay::isFinishing);
        Intent detail = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(lastOrder().id, detail.getStringExtra("order_id"));
        // The order is marked paid by balance, and the balance falls from 100 by 43 to 57.
        assertEquals("Y,余额支付,57", lastOrder().paid + "," + lastOrder().payType + "," + Db.user("1").balance);
        // Once the payment screen has finished, the order screen that launched it closes too.
        reply(order, pay);
        assertTrue(order.isFinishing());
    }

    @Test
    public void aShortBalancePaysWhatItCanAndWeixinAndAlipayLeaveTheRestUnpaid() throws Exception {
        // The balance is lowered before the order is placed, so the payment screen reads 30.
        Db.user("1").balance = "30";
        Activity pay = pay(order("1", DISHES));
        CheckBox balance = pay.findViewById(R.id.pay_order_use_balance);
        waitFor(() -> balance.getVisibility() == View.VISIBLE);
        assertTrue(text(balance).contains("余额 ¥30"));
        click(balance);
        click(pay.findViewById(R.id.pay_order_submit));
        waitForToast("支付未完成");
        // Balance paid 30 of the 43 and dropped to 0; the remaining 13 went to the preselected
        // WeChat Pay, which leaves the order unpaid.
        assertEquals("N,微信支付,0,30", lastOrder().paid + "," + lastOrder().payType + ","
                + Db.user("1").balance + "," + lastOrder().balancePaid);

        // The next toast repeats the same text, so it is detected by the toast count rising, not
        // by its text.
        int toasts = ShadowToast.shownToastCount();
        // Selects the second payment type, Alipay, before paying again.
        click(((ListView) pay.findViewById(R.id.pay_order_types)).getChildAt(1).findViewById(R.id.payorder_zhifu_ly));
        click(pay.findViewById(R.id.pay_order_submit));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("N,支付宝支付", lastOrder().paid + "," + lastOrder().payType);
        // Unpaid attempts leave the payment screen open.
        assertTrue(!pay.isFinishing());
    }
}
