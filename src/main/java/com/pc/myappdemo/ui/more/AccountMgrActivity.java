/*
 * Account settings screen: onCreate loads the locally stored UserInfo into user, shows it, and
 * asks the server whether a password exists so the password section switches between set and
 * change modes. Each edit sends one request with a Done callback. On a "success" reply, that
 * callback applies the change to user, writes the whole object back as XML and refreshes the phone
 * and Weibo labels. Logout clears cached user data and finishes with a result code the caller
 * checks.
 */
package com.pc.myappdemo.ui.more;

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
import com.pc.myappdemo.models.account.UserInfo;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.request.AccountMgrRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.ui.MatchUtils;
import com.pc.myappdemo.ui.login.LoginActivity;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.CountDownTextHelper;
import com.pc.myappdemo.utils.DataCacheMgr;
import com.pc.myappdemo.utils.ErrorMsgMgr;
import com.pc.myappdemo.utils.MD5Utils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.thoughtworks.xstream.XStream;

/**
 * 账号设置：修改昵称，设置/修改密码，绑定手机（验证码类型bp），绑定微博，退出登录（返回205）
 */
public class AccountMgrActivity extends BaseActivity {
    @InjectView(R.id.account_name)
    EditText nameEdit;
    @InjectView(R.id.account_pwd_title)
    TextView pwdTitleTxt;
    @InjectView(R.id.account_pwd_old)
    EditText oldPwdEdit;
    @InjectView(R.id.account_pwd_new)
    EditText newPwdEdit;
    @InjectView(R.id.account_phone)
    TextView phoneTxt;
    @InjectView(R.id.account_phone_new)
    EditText newPhoneEdit;
    @InjectView(R.id.account_phone_code)
    EditText codeEdit;
    @InjectView(R.id.account_phone_code_btn)
    TextView codeBtn;
    @InjectView(R.id.account_weibo)
    TextView weiboTxt;

    /**
     * The single in-memory copy that every edit goes through; Done callbacks change it and then
     * persist it.
     */
    private UserInfo user;
    /**
     * Starts as true, so the old-password field stays visible and required until the server says
     * otherwise; it also stays that way if the check fails.
     */
    private boolean hasPassword = true;
    /**
     * A new helper is created on each code request, and onDestroy stops only the latest one.
     */
    private CountDownTextHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_mgr);
        injectViews();
        user = UserMananger.getUserInfo(this);
        nameEdit.setText(user.getName());
        showUser();
        // Errors are ignored here, which leaves hasPassword true and the screen in change-password
        // mode.
        AccountMgrRequest.verifyHavePassword(user.getId(), new Callback<MsgResult>() {
            @Override
            public void onSuccess(MsgResult result) {
                // A result of "Y" means the account has a password. Any other value in a success
                // reply switches to set-password mode and hides the old-password field.
                if (result != null && "success".equals(result.getMessage()))
                    showPassword("Y".equals(result.getResult()));
            }

            @Override
            public void onError(VolleyError e) {
            }
        });
    }

    private void showUser() {
        phoneTxt.setText(TextUtils.isEmpty(user.getTelephone()) ? "未绑定手机" : "已绑定手机 " + user.getTelephone());
        weiboTxt.setText(TextUtils.isEmpty(user.getWeiboAccount()) ? "未绑定微博" : "已绑定微博");
    }

    private void showPassword(boolean has) {
        // hasPassword also decides whether onModifyPwd requires and sends the old password.
        hasPassword = has;
        pwdTitleTxt.setText(has ? "修改密码" : "设置密码");
        oldPwdEdit.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    /** 修改成功后改本地保存的用户信息 **/
    private abstract class Done implements Callback<MsgResult> {
        /**
         * Called only after a "success" reply and before the write below, so the saved XML already
         * includes the change.
         */
        abstract void ok();

        @Override
        public void onSuccess(MsgResult result) {
            if (result == null) {
                ToastUtils.showOtherError();
                return;
            }
            // The server's result text is toasted for both outcomes, so failure reasons also reach
            // the user.
            ToastUtils.show(AccountMgrActivity.this, result.getResult());
            if ("success".equals(result.getMessage())) {
                ok();
                XStream xStream = new XStream();
                // processAnnotations makes the XML follow UserInfo's XStream annotations rather
                // than default class and field names.
                xStream.processAnnotations(UserInfo.class);
                UserMananger.writeUserInfo(AccountMgrActivity.this, xStream.toXML(user));
                // Only the phone and Weibo labels need refreshing; the nickname box already shows
                // what was typed.
                showUser();
            }
        }

        @Override
        public void onError(VolleyError e) {
            ErrorMsgMgr.showNoNetWork(AccountMgrActivity.this);
        }
    }

    @OnClick(R.id.account_name_btn)
    public void onModifyName() {
        // Trimming means input made only of spaces counts as empty.
        final String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nameEdit.setError("昵称不能为空");
            return;
        }
        AccountMgrRequest.modifyUserName(user.getId(), name, user.getSessionId(), new Done() {
            void ok() {
                // name is final so that the anonymous Done can capture it.
                user.setName(name);
            }
        });
    }

    @OnClick(R.id.account_pwd_btn)
    public void onModifyPwd() {
        String oldPwd = oldPwdEdit.getText().toString();
        // In set-password mode (hasPassword false), an empty old password is accepted.
        if (hasPassword && TextUtils.isEmpty(oldPwd)) {
            oldPwdEdit.setError(ResUtils.getString(this, R.string.error_pwd_not_null));
            return;
        }
        String newPwd = newPwdEdit.getText().toString();
        // Length is checked on the raw, untrimmed text: "12345" fails, "123456" passes, and spaces
        // count toward the six.
        if (newPwd.length() < 6) {
            newPwdEdit.setError(ResUtils.getString(this, R.string.error_pwd_least_6));
            return;
        }
        // Both passwords are sent as MD5 hashes; when no password exists yet, an empty string
        // stands in for the old one.
        AccountMgrRequest.modifyPassword(user.getId(), hasPassword ? MD5Utils.md5(oldPwd) : "",
                MD5Utils.md5(newPwd), user.getSessionId(), new Done() {
                    void ok() {
                        oldPwdEdit.setText("");
                        newPwdEdit.setText("");
                        // The account now has a password, so the screen moves to change mode and
                        // the next change will ask for the old one.
                        showPassword(true);
                    }
                });
    }

    /**
     * Returns the trimmed number when MatchUtils accepts it as a mobile number; otherwise it flags
     * the field and returns null, so the caller stops.
     */
    private String newPhone() {
        String phone = newPhoneEdit.getText().toString().trim();
        if (!MatchUtils.isMobileNumber(phone)) {
            newPhoneEdit.setError(ResUtils.getString(this, R.string.error_phone_number));
            return null;
        }
        return phone;
    }

    @OnClick(R.id.account_phone_code_btn)
    public void onGetCode() {
        String phone = newPhone();
        if (phone == null)
            return;
        // "bp" is the code type used for phone binding; the null callback means the reply isn't
        // handled here.
        AccountMgrRequest.getValidNumber(phone, "bp", null);
        // The countdown is started on codeBtn right after the request is sent, whether or not the
        // server accepted it.
        helper = new CountDownTextHelper(codeBtn, "获取验证码", 60, 1);
        helper.start();
    }

    @OnClick(R.id.account_phone_btn)
    public void onBindPhone() {
        // The number is validated again here, so binding uses what is in the field now, not the
        // number the code was sent to.
        final String phone = newPhone();
        if (phone == null)
            return;
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            codeEdit.setError("验证码不能为空");
            return;
        }
        AccountMgrRequest.modifyBindPhone(user.getId(), phone, code, user.getSessionId(), new Done() {
            void ok() {
                // user receives the new number only after the server accepts the binding.
                user.setTelephone(phone);
            }
        });
    }

    @OnClick(R.id.account_weibo_btn)
    public void onBindWeibo() {
        // Reuses LoginActivity's Weibo app key and redirect URL, so this authorization goes
        // through the same registered app as login.
        new SsoHandler(this, new AuthInfo(this, LoginActivity.WEIBO_APP_KEY, LoginActivity.WEIBO_REDIRECT_URL, ""))
                .authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                final Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                // An invalid session means no usable token came back, so nothing is sent to the
                // server.
                if (!token.isSessionValid()) {
                    ToastUtils.show(AccountMgrActivity.this, "微博授权失败");
                    return;
                }
                // Sends the Weibo uid and the bundle's "userName" value; on success the uid is
                // stored as the bound account, so showUser then reports Weibo as bound.
                AccountMgrRequest.modifyWeibo(user.getId(), token.getUid(), values.getString("userName"), "",
                        user.getSessionId(), new Done() {
                            void ok() {
                                user.setWeiboAccount(token.getUid());
                            }
                        });
            }

            @Override
            public void onCancel() {
                ToastUtils.show(AccountMgrActivity.this, "已取消微博授权");
            }
        });
    }

    @OnClick(R.id.account_logout_btn)
    public void onLogout() {
        // Cached user data is cleared before finishing, so the caller handling the logout result
        // already sees no signed-in user.
        new DataCacheMgr().clearUserMgr(this);
        setResult(Consts.RESULT_LOGOUT_SUCCESS);
        finish();
    }

    @Override
    protected void onDestroy() {
        // helper is null if no code was ever requested; otherwise the running countdown is stopped
        // before the activity goes away.
        if (helper != null)
            helper.stop();
        super.onDestroy();
    }
}
