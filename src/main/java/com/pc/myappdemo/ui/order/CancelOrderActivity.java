/*
 * Lets the user cancel an order. It shows the refund amount from the launching intent and keeps
 * the currently checked reason in reasonStr. When the commit button is tapped, it sends the order
 * id, user id and reason. A success reply sets a result code for the caller and closes the screen.
 */
package com.pc.myappdemo.ui.order;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseTitleActivity;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.request.CancelOrderRequest;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;

/**
 * 取消订单
 */
public class CancelOrderActivity extends BaseTitleActivity {
    /**
     * Overwritten in onCreate with the order_id and order_money intent extras.
     */
    private String orderId = "";
    private String reasonStr;
    private String totalAmount = "0";

    @InjectView(R.id.cancel_order_money)
    TextView refundMoneyTxt;
    @InjectView(R.id.cancel_order_reasons)
    RadioGroup reasonsRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_cancel_order);
        injectViews();

        orderId = getIntent().getStringExtra("order_id");
        totalAmount = getIntent().getStringExtra("order_money");
        refundMoneyTxt.setText(ResUtils.getStringFormat(this, R.string.str_money, totalAmount));

        initReasonGroup();
    }


    private void initReasonGroup() {
        // The first radio button is checked up front, so reasonStr holds a reason even if the user
        // never touches the group. The listener then keeps it in step with each later selection.
        RadioButton rb = (RadioButton) reasonsRg.getChildAt(0);
        rb.setChecked(true);
        reasonStr = rb.getText().toString();
        reasonsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = (RadioButton) findViewById(reasonsRg.getCheckedRadioButtonId());
                reasonStr = radioButton.getText().toString();
            }
        });
    }


    @OnClick(R.id.cancel_order_commit_btn)
    public void onCancelCommit() {
        requestCancelOrder();
    }

    private void requestCancelOrder() {
        showProgress("正在提交申请...");
        CancelOrderRequest.cancelCompleteOrder(orderId, UserMananger.getUserId(this), reasonStr, new com.pc.myappdemo.net.request.Callback<MsgResult>() {
            @Override
            public void onSuccess(MsgResult msgResult) {
                hideProgress();
                if (msgResult != null) {
                    // On success the result code is set and finish is called, but the server's
                    // result text is still toasted below in either case. Any other message just
                    // shows that text and keeps the screen open.
                    if (msgResult.getMessage().equals("success")) {
                        setResult(Consts.RESULT_ORDER_DETAIL_CANCEL);
                        finish();
                    }
                    ToastUtils.show(msgResult.getResult());
                } else {
                    ToastUtils.showOtherError();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                hideProgress();
                ToastUtils.showNetError();
            }
        });
    }


}
