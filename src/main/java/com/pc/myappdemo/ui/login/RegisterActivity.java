/*
 * Hosts a two-step registration flow in one container. The first fragment is added at start; when
 * it reports the account and password through onSubmitRegMsg, the verification fragment replaces
 * it.
 */
package com.pc.myappdemo.ui.login;

import android.os.Bundle;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.view.MyActionBar;

/**
 * 注册：先填手机号和密码（RegisterFragment），再填短信验证码（RegisterValidFragment，成功后返回202）
 */
public class RegisterActivity extends BaseActivity implements RegisterFragment.OnRegistListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fg_host);
        ((MyActionBar) findViewById(R.id.fg_host_actionbar)).setTitle("注册");
        // On recreation the fragment manager restores the fragment already there, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fg_host_content, RegisterFragment.getInstance()).commit();
        }
    }

    @Override
    public void onSubmitRegMsg(String account, String password) {
        // addToBackStack lets Back return from verification to the first step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fg_host_content, RegisterValidFragment.getInstance(account, password))
                .addToBackStack(null).commit();
    }
}
