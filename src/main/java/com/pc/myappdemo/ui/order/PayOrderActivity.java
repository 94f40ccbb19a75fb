/*
 * onPay asks the server to charge the order passed in the intent, optionally drawing on the
 * account balance first. The reply gives the amount still due: zero goes straight to onPaid,
 * otherwise Alipay or WeChat is launched for the rest. Neither app's own result is used. After
 * Alipay returns, or when the activity resumes after WeChat, checkPayStatus asks the server, and
 * only a "paid" answer reaches onPaid. waitingWeixin is the shared flag linking the WeChat launch
 * to that later onResume check.
 */
package com.pc.myappdemo.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.PayOrderAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.models.cart.CartOrderResult;
import com.pc.myappdemo.models.cart.OrderMsgResult;
import com.pc.myappdemo.models.order.PayOrderType;
import com.pc.myappdemo.models.order.WxPayToken;
import com.pc.myappdemo.net.request.AccountMgrRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.PayRequest;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.WechatConfig;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.view.NoScrollListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;

/**
 * 支付订单：金额、微信支付/支付宝支付，登录且有余额时可用余额支付。先在服务器扣款（余额），
 * 不够的部分交给微信或支付宝，回来后向服务器查询是否已支付；已支付则打开订单详情并返回 214
 */
public class PayOrderActivity extends BaseActivity implements PayOrderAdapter.PayTypeSelectedCallback {
    @InjectView(R.id.pay_order_amount) TextView amountTxt;
    @InjectView(R.id.pay_order_types) NoScrollListView typesLv;
    @InjectView(R.id.pay_order_use_balance) CheckBox balanceCb;

    /**
     * Read from the "order_msg" extra in onCreate; its id and string amount are used by every
     * request below.
     */
    private CartOrderResult order;
    /**
     * Starts as the label of the first listed type; onPay only compares labels, so the label text
     * decides which app is used.
     */
    private String payType = "微信支付";
    /**
     * Stays 0 unless the balance request returns a positive value.
     */
    private double balance = 0;
    /** 已交给微信，等回到本页时查询支付结果 **/
    private boolean waitingWeixin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        injectViews();

        order = (CartOrderResult) getIntent().getSerializableExtra("order_msg");
        amountTxt.setText(ResUtils.getStringFormat(this, R.string.supplier_money, order.getAmount()));
        PayOrderAdapter adapter = new PayOrderAdapter(this, this);
        typesLv.setAdapter(adapter);
        adapter.fitData(Arrays.asList(new PayOrderType("微信支付", "推荐安装了微信的用户使用", 1),
                new PayOrderType("支付宝支付", "推荐有支付宝账号的用户使用", 0)));

        // The balance is fetched only for a signed-in user; otherwise this code never makes
        // balanceCb visible.
        if (UserMananger.isLogin(this)) {
            AccountMgrRequest.getAccountBalance(UserMananger.getUserId(this), new Callback<String>() {
                @Override
                public void onSuccess(String response) {
                    MsgResult result = XmlUtils.toBean(response, MsgResult.class);
                    // Only a positive balance makes the option appear, so a zero balance keeps it
                    // hidden.
                    if (result != null && "success".equals(result.getMessage())
                            && Double.parseDouble(result.getResult()) > 0) {
                        balance = Double.parseDouble(result.getResult());
                        balanceCb.setText(ResUtils.getStringFormat(PayOrderActivity.this,
                                R.string.pay_order_use_balance, result.getResult()));
                        balanceCb.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(VolleyError e) {
                }
            });
        }
    }

    @Override
    public void onPayTypeSelected(PayOrderType payOrderType) {
        // Stores the label text ("微信支付" or "支付宝支付"), which onPay later maps to a server type.
        payType = payOrderType.getOrdertype();
    }

    @OnClick(R.id.pay_order_submit)
    public void onPay() {
        double amount = Double.parseDouble(order.getAmount());
        final boolean useBalance = balanceCb.isChecked();
        // Any label other than the Alipay one maps to "weixin".
        final String type = payType.equals("支付宝支付") ? "alipay" : "weixin";
        // Worked example: amount 30.0 with balance 12.5 and the box checked sends "17.5"; with
        // balance 40, max clamps the value to 0 and sends "0.0"; with the box unchecked it sends
        // "30.0".
        String typeAmount = String.valueOf(useBalance ? Math.max(0, amount - balance) : amount);
        // useBalance lets the server deduct from the balance itself; the reply's result is the
        // amount still due.
        PayRequest.charge(order.getOrderId(), typeAmount, type, useBalance, new Callback<OrderMsgResult>() {
            @Override
            public void onSuccess(OrderMsgResult result) {
                if (result == null || !"success".equals(result.getMessage())) {
                    ToastUtils.show(result == null ? "未知异常" : result.getResult());
                } else if (Double.parseDouble(result.getResult()) == 0) {
                    onPaid();
                } else if (type.equals("alipay")) {
                    payByAlipay(result.getResult());
                } else {
                    payByWeixin();
                }
            }

            @Override
            public void onError(VolleyError e) {
                ToastUtils.showNetError();
            }
        });
    }

    private void payByAlipay(String due) {
        // The trade string uses the server's due amount, not the one computed locally in onPay.
        final String orderInfo = "out_trade_no=" + order.getOrderId() + "&total_amount=" + due + "&subject=外卖订单";
        // payV2 blocks until the user leaves Alipay, so it runs on a worker thread, and the status
        // check is posted back to the UI thread.
        new Thread(() -> {
            // 支付宝的结果只说明用户在支付宝里做了什么，是否已付以服务器为准
            new PayTask(this).payV2(orderInfo, true);
            runOnUiThread(this::checkPayStatus);
        }).start();
    }

    private void payByWeixin() {
        PayRequest.getWxToken(order.getOrderId(), new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                WxPayToken token = XmlUtils.toBean(response, WxPayToken.class);
                if (token == null) {
                    ToastUtils.showOtherError();
                    return;
                }
                // Every PayReq field, including sign, comes from the server's token; the client
                // only copies the values across.
                PayReq req = new PayReq();
                req.appId = token.appId;
                req.partnerId = token.partnerId;
                req.prepayId = token.prepayId;
                req.nonceStr = token.nonceStr;
                req.timeStamp = token.timeStamp;
                req.packageValue = token.packageValue;
                req.sign = token.sign;
                IWXAPI api = WXAPIFactory.createWXAPI(PayOrderActivity.this, WechatConfig.APP_ID, false);
                api.registerApp(WechatConfig.APP_ID);
                // true means the request was handed to WeChat; the result is then checked when
                // this activity resumes.
                waitingWeixin = api.sendReq(req);
                // If WeChat couldn't be opened, the server is queried right away instead of
                // waiting for a resume that may never come.
                if (!waitingWeixin) {
                    checkPayStatus();
                }
            }

            @Override
            public void onError(VolleyError e) {
                ToastUtils.showNetError();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingWeixin) {
            // The flag is cleared before the check, so later resumes don't query again.
            waitingWeixin = false;
            checkPayStatus();
        }
    }

    private void checkPayStatus() {
        PayRequest.queryPayStatus(order.getOrderId(), new Callback<MsgResult>() {
            @Override
            public void onSuccess(MsgResult result) {
                // Only the exact result "paid" counts; a null or any other reply is shown as
                // unfinished and leaves the user on this page to try again.
                if (result != null && "paid".equals(result.getResult())) {
                    onPaid();
                } else {
                    ToastUtils.show("支付未完成");
                }
            }

            @Override
            public void onError(VolleyError e) {
                ToastUtils.showNetError();
            }
        });
    }

    private void onPaid() {
        ToastUtils.show("支付成功");
        Bundle bundle = new Bundle();
        // The detail screen receives the order id plus a fixed activity_tag value, which that
        // screen interprets.
        bundle.putString("order_id", order.getOrderId());
        bundle.putString("activity_tag", "TakeOutActivity");
        IntentUtils.openActivity(this, OrderDetailActivity.class, bundle);
        // Result 214 tells the caller that payment finished; finish runs after the detail screen
        // is started, so that screen takes this page's place.
        setResult(214);
        finish();
    }
}
