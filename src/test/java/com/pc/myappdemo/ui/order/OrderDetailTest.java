/*
 * Tests of OrderDetailActivity, opened with detail(id, "main") after a login. blocks() turns the
 * visibility of the six status views in BLOCKS into a string such as "100000", so one assertion
 * covers which status views show; shown() and text() read the texts. Orders live in the stub
 * server's data, and order(id) reads and changes them under an open screen before a pull, a tap or
 * a push makes the screen reload. push() sends the broadcast the push service would deliver.
 */
package com.pc.myappdemo.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.igexin.sdk.PushConsts;
import com.pc.myappdemo.R;
import com.pc.myappdemo.models.account.UserMananger;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.Db;

/** The order detail, its status views, cancel and refund, feedback, phones, balance and push updates. */
public class OrderDetailTest extends OrderTests {
    /**
     * Their order sets the characters of blocks(): for example "010001" means the cancel layout
     * and the balance button show and the others are hidden.
     */
    private static final int[] BLOCKS = {R.id.order_detail_status_normal, R.id.order_detail_status_cancel_layout,
            R.id.order_detail_status_success_layout, R.id.order_detail_status_refund_layout,
            R.id.order_detail_status_btn_confirm, R.id.order_detail_status_btn_blance};

    /** Which of BLOCKS are shown, as "1" or "0" each. */
    private static String blocks(Activity activity) {
        // One character per id, in BLOCKS order.
        StringBuilder sb = new StringBuilder();
        for (int id : BLOCKS)
            sb.append(visible(activity, id) ? '1' : '0');
        return sb.toString();
    }

    private void assertCall(Activity from, String phone) {
        // Takes the next started intent off the queue, so each call checks a different start.
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    @Test
    public void anOrderInProgressShowsItsDetailCountsItsWaitAndIsCancelled() throws Exception {
        login("1");
        OrderDetailActivity d = detail("1", "main");
        String all = text(d);
        // Each string must appear in the whole screen text, covering supplier, dishes with their
        // options, fees, total, order number and time, contact, address, payment, delivery time
        // and note.
        for (String s : new String[]{"订单已提交，等待商家接单", "好味快餐", "宫保鸡丁", "炒面\n(大份*1 + 加蛋*1)\n×\n1\n¥18",
                "配送费\n¥5", "合计\n¥41", "20150601001", "2015-06-01 11:01:00", "13800000001", "北京市东城区王府井大街100号",
                "餐到付款", "立即送出", "少放辣"})
            assertTrue(s, all.contains(s));
        // An order in progress shows only the normal status view.
        assertEquals("100000", blocks(d));
        assertEquals("已等待\n0秒\n", shown(d, R.id.order_detail_status_arrive_name) + shown(d, R.id.order_detail_status_arrive_value));
        // 3.5 s of main-looper time shows as 3秒, so the wait is counted in whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("3秒\n", shown(d, R.id.order_detail_status_arrive_value));
        assertTrue(d.findViewById(R.id.order_detail_flow_submit_txt).isSelected());

        // Cancelling an order in progress changes its status on the server, toasts, and switches
        // to the cancel layout and the balance button.
        click(d.findViewById(R.id.order_detail_status_btn_cancel));
        waitFor(() -> visible(d, R.id.order_detail_flow_cancel));
        assertEquals("Cancel", order("1").status);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("010001", blocks(d));
    }

    @Test
    public void eachStatusShowsItsOwnBlocksAndAPullReloads() throws Exception {
        login("1");
        // Each case is order id, expected blocks() string and expected status text; orders 4 and 5
        // show no such text.
        String[][] cases = {{"2", "100010", "商家已接单，正在为您配送\n预计送达\n2015-06-01 11:50:00\n"},
                {"7", "100010", "商家拒绝了退款申请，正在为您配送\n预计送达\n尽快送达\n"},
                {"3", "010001", "订单已取消，已付的41元已退回账户余额\n"}, {"6", "010001", "商家已同意退款，已付的41元已退回账户余额\n"},
                {"4", "001000", ""}, {"5", "000100", ""}};
        for (String[] c : cases) {
            OrderDetailActivity d = detail(c[0], "main");
            // The order id is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], blocks(d));
            // The button labels are removed from the normal view's text, leaving only the status
            // lines.
            assertEquals(c[0], c[2], shown(d, R.id.order_detail_status_normal).replaceAll("确认收货\n联系商家\n取消订单\n", "")
                    + shown(d, R.id.order_detail_status_cancel_desc));
        }
        OrderDetailActivity d = detail("2", "main");
        assertTrue(d.findViewById(R.id.order_detail_flow_peisong_txt).isSelected());
        order("2").status = "Verified";
        // After the server status changes, a pull on the scroll view reloads the detail into the
        // success layout.
        pull(d.findViewById(R.id.order_detail_ptr_sv));
        waitFor(() -> visible(d, R.id.order_detail_status_success_layout));
        assertTrue(d.findViewById(R.id.order_detail_flow_success_txt).isSelected());

        UserMananger.logout(app);
        Activity guest = detail("8", "main");
        click(guest.findViewById(R.id.order_detail_status_btn_cancel));
        waitFor(() -> visible(guest, R.id.order_detail_status_cancel_layout));
        // For a guest, cancelling shows the cancel layout without the balance button.
        assertEquals("010000", blocks(guest));
    }

    @Test
    public void callingOrCancellingATakenOrderDependsOnItsPayTypeAndStatus() throws Exception {
        login("1");
        Activity takeout = detail("2", "main");
        click(takeout.findViewById(R.id.order_detail_status_btn_callphone));
        // The call button asks first; only the positive button starts the call to the supplier.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertCall(takeout, "010-12345678");
        // Cancelling a taken order asks whether to phone the supplier instead, and confirming
        // starts that call.
        click(takeout.findViewById(R.id.order_detail_status_btn_cancel));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否立即拨打电话联系商家取消订单?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertCall(takeout, "010-12345678");

        Activity refused = detail("7", "main");
        click(refused.findViewById(R.id.order_detail_status_btn_cancel));
        assertEquals("对不起,无法取消订单", ShadowToast.getTextOfLatestToast());
        // Order 7 cannot be cancelled: it only toasts and starts nothing.
        assertNull(shadowOf(refused).getNextStartedActivity());

        Activity online = detail("9", "main");
        click(online.findViewById(R.id.order_detail_status_btn_cancel));
        // An order paid online opens a refund screen showing the amount.
        Activity refund = next(online);
        assertTrue(text(refund).contains("退款金额：\n41元"));
        click(refund.findViewById(R.id.cancel_order_reason_2));
        click(refund.findViewById(R.id.cancel_order_commit_btn));
        waitFor(refund::isFinishing);
        // Committing a reason finishes the refund screen with result code 213 and stores a pending
        // refund with that reason.
        assertEquals(213, shadowOf(refund).getResultCode());
        assertEquals("pending/不想要了", order("9").status + "/" + order("9").refundReason);
        // The result is fed back by hand so the detail reacts to it and shows the refund layout.
        shadowOf(online).receiveResult(refund.getIntent(), 213, null);
        waitFor(() -> visible(online, R.id.order_detail_status_refund_layout));

        // taken by the supplier while the screen still showed it in progress: the server refuses, the detail reloads
        Activity late = detail("1", "main");
        // The server status changes while the screen still shows the order in progress.
        order("1").status = "Complete";
        click(late.findViewById(R.id.order_detail_status_btn_cancel));
        waitFor(() -> visible(late, R.id.order_detail_status_btn_confirm));
        assertEquals("商家已接单，不能直接取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackPhonesAndBalanceOpenFromTheDetail() throws Exception {
        login("1");
        Activity d = detail("3", "main");
        click(d.findViewById(R.id.order_detail_status_btn_feedback));
        Activity feedback = next(d);
        click(feedback.findViewById(R.id.feedback_submit));
        waitFor(() -> "请填写内容".equals(ShadowToast.getTextOfLatestToast()));
        // Empty content is refused with a toast and the screen stays open.
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("送餐太慢");
        click(feedback.findViewById(R.id.feedback_submit));
        waitFor(feedback::isFinishing);
        Db.FeedbackRec rec = Db.seed.feedbacks.get(0);
        // One record holds type, order id, customer id and text, joined with "/" so one assertion
        // checks them all.
        assertEquals("F/3/1/送餐太慢", rec.type + "/" + rec.orderId + "/" + rec.customerId + "/" + rec.desc);

        click(d.findViewById(R.id.actionbar_right));
        Activity phones = next(d);
        assertTrue(text(phones).contains("商家电话：010-12345678\n客服电话：400-600-7000"));
        click(phones.findViewById(R.id.order_phone_service));
        // The service phone row starts a call to the service number.
        assertCall(phones, "400-600-7000");

        click(d.findViewById(R.id.order_detail_status_btn_blance));
        Activity balance = next(d);
        waitFor(() -> text(balance).contains("100元"));
    }

    private void push(String orderNumber, String message) {
        // The payload is JSON with Result, Message and OrderNumber; the message is put in
        // unescaped.
        String json = "{\"Result\":\"Complete\",\"Message\":\"" + message + "\",\"OrderNumber\":\"" + orderNumber + "\"}";
        // The intent is limited to this app's package and carries the push service's message-data
        // command with the JSON as UTF-8 bytes.
        app.sendBroadcast(new Intent("com.igexin.sdk.action.myappdemo").setPackage(app.getPackageName())
                .putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA)
                .putExtra("payload", json.getBytes(StandardCharsets.UTF_8)));
        // Runs the main looper so the receiver has handled the broadcast before the caller checks
        // for a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushAboutTheOpenOrderShowsItsMessageAndReloadsIt() throws Exception {
        login("1");
        Activity d = detail("1", "main");
        order("1").status = "Complete";
        // A push about another order number shows no dialog.
        push("20150601002", "您的订单已送达");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        push("20150601001", "商家已接单");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("商家已接单", shadowOf(dialog).getMessage().toString());
        // Confirming the message reloads the detail, which now shows the confirm button since the
        // server status is Complete.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> visible(d, R.id.order_detail_status_btn_confirm));
    }
}
