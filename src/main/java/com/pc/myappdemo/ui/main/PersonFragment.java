/*
 * Shows either a login prompt or the signed-in user's name and phone, chosen from UserMananger
 * each time the fragment resumes, and turns taps on the menu entries into activity launches. Login
 * is not handled here: requests go to the host activity through OnPersonCallback. Address,
 * favorites and balance need a signed-in user and fall back to that login request. Feedback,
 * supplier join, cache clearing and the agreement page work for anyone.
 */
package com.pc.myappdemo.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseFragment;
import com.pc.myappdemo.models.account.UserInfo;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.ui.address.AddressMgrActivity;
import com.pc.myappdemo.ui.more.AccountBalanceActivity;
import com.pc.myappdemo.ui.more.AccountMgrActivity;
import com.pc.myappdemo.ui.more.FavoriteActivity;
import com.pc.myappdemo.ui.more.FeedbackActivity;
import com.pc.myappdemo.ui.more.MoreWebActivity;
import com.pc.myappdemo.ui.more.SupplierJoinActivity;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.DataCacheMgr;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.ToastUtils;

/**
 * 我的：登录状态、账号设置、地址、收藏、余额、反馈、商家入驻、清除缓存、用户协议
 */
public class PersonFragment extends BaseFragment {
    @InjectView(R.id.person_login_layout)
    View loginLayout;
    @InjectView(R.id.person_user_layout)
    View userLayout;
    @InjectView(R.id.person_user_name)
    TextView userNameTxt;
    @InjectView(R.id.person_user_phone)
    TextView userPhoneTxt;

    /**
     * Host activity, set in onAttach. It receives every login request from this screen.
     */
    private OnPersonCallback callback;

    public interface OnPersonCallback {
        void onPersonLogin();
    }

    public static PersonFragment getInstance() {
        return new PersonFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host does not implement OnPersonCallback, so
        // every host activity must implement it.
        callback = (OnPersonCallback) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up logins or logouts made in screens opened from here.
        refresh();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fg_main_person;
    }

    /**
     * The login state comes from UserMananger each time; the fragment keeps no copy of it.
     */
    public void refresh() {
        if (UserMananger.isLogin(activity))
            setUserLogin();
        else
            setUserLogout();
    }

    public void setUserLogin() {
        // Relies on getUserInfo returning a user whenever isLogin was true just before.
        UserInfo user = UserMananger.getUserInfo(activity);
        loginLayout.setVisibility(View.GONE);
        userLayout.setVisibility(View.VISIBLE);
        userNameTxt.setText(user.getName());
        // A null or empty telephone shows the "no phone bound" placeholder instead of a blank
        // line.
        userPhoneTxt.setText(TextUtils.isEmpty(user.getTelephone()) ? "未绑定手机" : user.getTelephone());
    }

    public void setUserLogout() {
        loginLayout.setVisibility(View.VISIBLE);
        userLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.person_login_btn)
    public void onLogin() {
        callback.onPersonLogin();
    }

    @OnClick(R.id.person_user_layout)
    public void onAccountMgr() {
        // Opened for a result under REQUEST_ACCOUNT_MGR, unlike the other entries. No login check
        // is needed, because userLayout is only visible after setUserLogin.
        IntentUtils.openActivityForResult(activity, AccountMgrActivity.class, null, Consts.REQUEST_ACCOUNT_MGR);
    }

    /** 需要登录的入口：未登录时先去登录 **/
    private void openForUser(Class<?> cls) {
        // The requested class is not kept, so after logging in the user must tap the entry again.
        if (UserMananger.isLogin(activity))
            IntentUtils.openActivity(activity, cls, null);
        else
            callback.onPersonLogin();
    }

    @OnClick(R.id.person_address)
    public void onAddress() {
        openForUser(AddressMgrActivity.class);
    }

    @OnClick(R.id.person_favorite)
    public void onFavorite() {
        openForUser(FavoriteActivity.class);
    }

    @OnClick(R.id.person_balance)
    public void onBalance() {
        openForUser(AccountBalanceActivity.class);
    }

    @OnClick(R.id.person_feedback)
    public void onFeedback() {
        IntentUtils.openActivity(activity, FeedbackActivity.class, null);
    }

    @OnClick(R.id.person_supplier_join)
    public void onSupplierJoin() {
        IntentUtils.openActivity(activity, SupplierJoinActivity.class, null);
    }

    @OnClick(R.id.person_clear_cache)
    public void onClearCache() {
        // Only the Volley cache is cleared. The toast shows as soon as the call returns.
        DataCacheMgr.clearVolleyCache(activity);
        ToastUtils.show(activity, "缓存已清除");
    }

    @OnClick(R.id.person_agreement)
    public void onAgreement() {
        // Title and address for the web screen travel in the bundle under the Consts extra keys.
        Bundle bundle = new Bundle();
        bundle.putString(Consts.EXTRA_WEB_TITLE, "用户协议");
        bundle.putString(Consts.EXTRA_WEB_URL, "https://www.takeout.example/takeout/newwechat/iosAgreement");
        IntentUtils.openActivity(activity, MoreWebActivity.class, bundle);
    }
}
