/*
 * Dialog-style screen that verifies a phone number by SMS code before a first order. onCreate
 * reads the number from the intent. The code button asks the server to send a code and starts a
 * countdown shown on the button itself, and submit sends the typed code for checking. A confirmed
 * code is returned to the caller with RESULT_TAKEOUT_VALID_PHONE before the screen finishes. The
 * shared countdown helper is stopped on errors, on success and in onDestroy.
 */
package com.pc.myappdemo.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.ui.login.RegisterValidFragment;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.CountDownTextHelper;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;

/**
 * 首单校验对话框
 */
public class FirstOrderValidActivity extends BaseActivity {

    @InjectView(R.id.user_dialog_sub_title)
    TextView phoneTxt;
    @InjectView(R.id.user_dialog_code_btn)
    TextView validCodeBtn;
    @InjectView(R.id.user_dialog_code_edit)
    EditText validEt;

    /**
     * Filled from the takeout_valid_phone extra and sent as the telephone parameter in both
     * requests.
     */
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_takeout_valid);
        injectViews();
        phone = getIntent().getStringExtra("takeout_valid_phone");
        phoneTxt.setText(ResUtils.getStringFormat(this, R.string.takeout_order_valid_phone, phone));
    }

    @Optional
    @OnClick(R.id.user_dialog_close)
    public void close() {
        finish();
    }

    @Optional
    @OnClick(R.id.user_dialog_code_btn)
    public void onValidNumber() {
        requestValidCode();
    }


    /**
     * Shared by the request callbacks and onDestroy; each call to requestValidCode replaces it
     * with a new countdown.
     */
    CountDownTextHelper helper;

    private void requestValidCode() {
        //1.获取验证码
        Bundle bundle = new Bundle();
        // Both requests carry the same telephone and type values; the submit request adds the
        // typed code as vnum.
        bundle.putString("telephone", phone);
        bundle.putString("type", "fpo");
        final String url = "https://www.foodshop.example/takeout/orderService/getValidateNumber?" + CommonUtils.buildParams(bundle);
        HttpUtils_2.get(url, new com.pc.myappdemo.net.request.Callback<String>() {
            @Override
            public void onSuccess(String result) {
                //返回错误信息
                if (result.contains("ErrorMessage")) {
                    // An error reply stops the countdown, which was already started before this
                    // callback runs.
                    ToastUtils.show("获取验证码失败");
                    if (helper != null)
                        helper.stop();
                    return;
                }

                MsgResult accountResult = XmlUtils.toBean(result, MsgResult.class);

                if (accountResult == null)
                    return;
                String msg = accountResult.getMessage();

                // Only an explicit failure message is shown. Any other parsed reply leaves the
                // countdown running as if the code was sent.
                if (msg.equals("failure")) {
                    ToastUtils.show(accountResult.getResult());
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtils.show("网络异常");

                if (helper != null)
                    helper.stop();
            }
        });


        //2.开始倒计时
        helper = new CountDownTextHelper(validCodeBtn, "获取验证码", 60, 1);
        helper.setOnFinishListener(new CountDownTextHelper.OnFinishListener() {
            @Override
            public void finish() {
                LogUtils.i(RegisterValidFragment.class, "完成获取操作");
                // Guards against the field being null when the countdown ends.
                if (validCodeBtn != null) {
                    validCodeBtn.setBackgroundResource(R.drawable.login_valid_btn_normal);
                }
            }
        });

        helper.start();
        validCodeBtn.setBackgroundResource(R.drawable.login_valid_btn_unable);

    }

    @Optional
    @OnClick(R.id.user_dialog_code_submit)
    public void onSubmitCode() {
        //1.校验

        if (TextUtils.isEmpty(validEt.getText())) {
            // An empty code stops here with a toast, and no request is sent.
            ToastUtils.show("请输入验证码");
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("telephone", phone);
            bundle.putString("type", "fpo");
            bundle.putString("vnum", validEt.getText().toString());
            final String url = "https://www.foodshop.example/takeout/orderService/checkValidateNumber?" + CommonUtils.buildParams(bundle);
            ToastUtils.show("验证中..");
            HttpUtils_2.get(url, new com.pc.myappdemo.net.request.Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    MsgResult accountResult = XmlUtils.toBean(result, MsgResult.class);
                    //校验成功
                    if (accountResult != null && accountResult.getMessage().equals("success")) {
                        ToastUtils.show("验证成功");

                        //返回结果
                        Intent intent = new Intent();
                        // The entered code goes back to the caller as the
                        // takeout_valid_phone_status extra.
                        intent.putExtra("takeout_valid_phone_status", validEt.getText().toString());
                        if (helper != null)
                            helper.stop();
                        setResult(Consts.RESULT_TAKEOUT_VALID_PHONE, intent);
                        finish();

                    } else {//校验失败
                        ToastUtils.show("验证失败");
                    }

                }

                @Override
                public void onError(VolleyError volleyError) {
                    ToastUtils.show("网络异常");
                    if (helper != null)
                        helper.stop();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity is torn down, so it does not keep running
        // past this screen.
        if (helper != null)
            helper.stop();
        super.onDestroy();
    }
}
