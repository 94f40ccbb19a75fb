/*
 * Logs the user in with a phone number and MD5-hashed password, or with a Weibo OAuth token. Both
 * paths share loginCallback, which stores the reply and finishes with the login result when the
 * reply text contains "Customer", and otherwise shows the server's message. Registration is opened
 * for a result, so a successful sign-up also closes this screen as logged in.
 */
package com.pc.myappdemo.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.LoginRequest;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.ErrorMsgMgr;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.MD5Utils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 登录：手机号+密码，或微博登录；成功后返回201。也可进入注册（6，注册成功返回202即已登录）和找回密码
 */
public class LoginActivity extends BaseActivity {
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_REDIRECT_URL = "http://www.takeout.example/takeout/weibo/callback";

    @InjectView(R.id.login_phone)
    EditText phoneEdit;
    @InjectView(R.id.login_pwd)
    EditText pwdEdit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        injectViews();
    }

    @OnClick(R.id.login_btn)
    public void onLogin() {
        // Only the phone is trimmed. The password is hashed exactly as typed, spaces included.
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            phoneEdit.setError("手机号不能为空");
            return;
        }
        String pwd = pwdEdit.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            pwdEdit.setError(ResUtils.getString(this, R.string.error_pwd_not_null));
            return;
        }
        // The password is sent to the server only as its MD5 hash.
        LoginRequest.loginByPhone(this, phone, MD5Utils.md5(pwd), loginCallback);
    }

    @OnClick(R.id.login_weibo_btn)
    public void onWeiboLogin() {
        new SsoHandler(this, new AuthInfo(this, WEIBO_APP_KEY, WEIBO_REDIRECT_URL, "")).authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                // An invalid token stops here, without any call to the server.
                if (!token.isSessionValid()) {
                    ToastUtils.show(LoginActivity.this, "微博授权失败");
                    return;
                }
                // Sends the Weibo uid and the userName from the auth bundle, with an empty string
                // as the third value.
                LoginRequest.loginByWeibo(LoginActivity.this, token.getUid(), values.getString("userName"), "", loginCallback);
            }

            @Override
            public void onCancel() {
                ToastUtils.show(LoginActivity.this, "已取消微博登录");
            }
        });
    }

    @OnClick(R.id.login_reg_tv)
    public void onRegister() {
        IntentUtils.openActivityForResult(this, RegisterActivity.class, null, Consts.REQUEST_REG_FROM_LOGIN);
    }

    @OnClick(R.id.login_forget_tv)
    public void onForgetPwd() {
        IntentUtils.openActivity(this, ResetPwdActivity.class);
    }

    /**
     * A field, so both login paths use the same callback. It is initialised with the instance,
     * before onCreate runs.
     */
    private final Callback<String> loginCallback = new Callback<String>() {
        @Override
        public void onSuccess(String s) {
            // Any reply containing "Customer" counts as success, and the whole reply text is
            // stored as the user info.
            if (s.contains("Customer")) {
                UserMananger.writeUserInfo(LoginActivity.this, s);
                ToastUtils.show(LoginActivity.this, "登录成功");
                setResult(Consts.RESULT_LOGIN_SUCCESS);
                finish();
            } else {
                MsgResult result = XmlUtils.toBean(s, MsgResult.class);
                // A reply that does not parse falls back to a generic failure message.
                ToastUtils.show(LoginActivity.this, result == null ? "登录失败" : result.getResult());
            }
        }

        @Override
        public void onError(VolleyError e) {
            ErrorMsgMgr.showNoNetWork(LoginActivity.this);
        }
    };

    /**
     * requestCode is not checked, so any child screen that returns the registration code ends this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功即已登录
        if (resultCode == Consts.RESULT_REG_SUCCESS) {
            setResult(Consts.RESULT_LOGIN_SUCCESS);
            finish();
        }
    }
}
