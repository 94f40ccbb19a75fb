/*
 * Runs the first step of password recovery: it checks a phone number, requests an SMS code and
 * verifies the entered code with the server. Both button handlers go through phone(), which
 * validates the number and marks the field on error. After a successful check the input block is
 * hidden and a ResetPwdFragment carrying the phone and code is added to the content container.
 */
package com.pc.myappdemo.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.net.request.AccountMgrRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.ui.MatchUtils;
import com.pc.myappdemo.utils.CountDownTextHelper;
import com.pc.myappdemo.utils.ErrorMsgMgr;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;

/**
 * 找回密码：手机号和短信验证码（类型fp）校验通过后，在ResetPwdFragment里设置新密码
 */
public class ResetPwdActivity extends BaseActivity {
    @InjectView(R.id.pwd_find_step1)
    View step1Layout;
    @InjectView(R.id.pwd_find_phone)
    EditText phoneEdit;
    @InjectView(R.id.pwd_find_code)
    EditText codeEdit;
    @InjectView(R.id.pwd_find_code_btn)
    TextView codeBtn;

    /**
     * Countdown on the code button, kept so onDestroy can stop it. Each send creates a new one.
     */
    CountDownTextHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pwd_find);
        injectViews();
    }

    /**
     * Returns the trimmed number, or null after setting an error on the field when MatchUtils
     * rejects it. Callers stop on null.
     */
    private String phone() {
        String phone = phoneEdit.getText().toString().trim();
        if (!MatchUtils.isMobileNumber(phone)) {
            phoneEdit.setError(ResUtils.getString(this, R.string.error_phone_number));
            return null;
        }
        return phone;
    }

    @OnClick(R.id.pwd_find_code_btn)
    public void onGetCode() {
        String phone = phone();
        if (phone == null)
            return;
        // Passes no callback, so the send result is not checked here. The countdown starts either
        // way. Type fp must match the verification call in onNext.
        AccountMgrRequest.getValidNumber(phone, "fp", null);
        helper = new CountDownTextHelper(codeBtn, "获取验证码", 60, 1);
        helper.start();
    }

    @OnClick(R.id.pwd_find_next_btn)
    public void onNext() {
        final String phone = phone();
        if (phone == null)
            return;
        final String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            codeEdit.setError("验证码不能为空");
            return;
        }
        // Uses the same phone and type fp as the send request, so the server checks the code
        // against that pair.
        AccountMgrRequest.checkCustomerValidNumber(phone, "fp", code, new Callback<MsgResult>() {
            @Override
            public void onSuccess(MsgResult result) {
                // Only the exact message "success" passes. Any other reply shows the server's
                // result text, or a fixed failure text when the body is null.
                if (result != null && "success".equals(result.getMessage())) {
                    // The step-one block is hidden rather than removed, and the new-password
                    // fragment is added into its own container.
                    step1Layout.setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.pwd_find_content, ResetPwdFragment.getInstance(phone, code)).commit();
                } else {
                    ToastUtils.show(ResetPwdActivity.this, result == null ? "验证失败" : result.getResult());
                }
            }

            @Override
            public void onError(VolleyError e) {
                // Every transport failure shows the same no-network message, whatever the error.
                ErrorMsgMgr.showNoNetWork(ResetPwdActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // helper is null if no code was ever requested. Stopping it here ends the countdown with
        // the activity.
        if (helper != null)
            helper.stop();
        super.onDestroy();
    }
}
