/*
 * Sends the user's feedback text and contact details to the server, along with the user id, the
 * current city id and, when one was passed in, an order id. A success reply closes the screen; any
 * other outcome leaves it open so the user can retry.
 */
package com.pc.myappdemo.ui.more;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseTitleActivity;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.FeedbackRequest;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;

/**
 * 意见反馈（订单详情进入时带订单号）
 */
public class FeedbackActivity extends BaseTitleActivity {
    @InjectView(R.id.feedback_content)
    EditText contentEdit;
    @InjectView(R.id.feedback_contact)
    EditText contactEdit;

    /**
     * Null when the intent carries no "order_id" extra, and it is passed to the request as is.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        injectViews();
        orderId = getIntent().getStringExtra("order_id");
    }

    @OnClick(R.id.feedback_submit)
    public void onSubmit() {
        // Both callbacks hide the progress indicator first, so every finished request clears it.
        showProgress("正在提交...");
        // Both fields are trimmed, and empty text is sent as it is.
        FeedbackRequest.reportFeedback(contactEdit.getText().toString().trim(), contentEdit.getText().toString().trim(),
                UserMananger.getUserId(this), LocationStorage.getInstance().getCityId(), orderId, new Callback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideProgress();
                        MsgResult msgResult = XmlUtils.toBean(response, MsgResult.class);
                        if (msgResult == null) {
                            ToastUtils.showOtherError();
                            return;
                        }
                        // The server's result text is toasted whatever the outcome, and only a
                        // "success" message finishes the activity.
                        ToastUtils.show(msgResult.getResult());
                        if (msgResult.getMessage().equals("success")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        hideProgress();
                        ToastUtils.showNetError();
                    }
                });
    }
}
