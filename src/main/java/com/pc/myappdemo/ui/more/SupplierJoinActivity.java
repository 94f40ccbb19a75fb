/*
 * Hosts the supplier sign-up flow in one fragment container. The form fragment is shown first, and
 * when it calls back onSubmitJoinMsg, a success page replaces it.
 */
package com.pc.myappdemo.ui.more;

import android.os.Bundle;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.view.MyActionBar;

/**
 * 商家入驻：填写申请（SupplierJoinFragment），提交后显示SupplierJoinSuccessFragment
 */
public class SupplierJoinActivity extends BaseActivity implements SupplierJoinFragment.SupplierJoinCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fg_host);
        ((MyActionBar) findViewById(R.id.fg_host_actionbar)).setTitle("商家入驻");
        // Adding the form only on a fresh start avoids stacking a second copy over the fragment
        // that the manager restores after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fg_host_content, SupplierJoinFragment.getInstance()).commit();
        }
    }

    @Override
    public void onSubmitJoinMsg() {
        // replace removes the form, and with no back-stack entry, Back leaves the activity instead
        // of returning to the form.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fg_host_content, SupplierJoinSuccessFragment.getInstance()).commit();
    }
}
