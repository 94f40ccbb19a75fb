/*
 * Activity with a title-bar back button that finishes it, plus a progress dialog that the user
 * cannot cancel.
 */
package com.pc.myappdemo.base;

import android.app.ProgressDialog;

import butterknife.OnClick;

import com.pc.myappdemo.R;

/**
 * Description: 带返回标题栏的Activity
 */
public class BaseTitleActivity extends BaseActivity {
    private ProgressDialog progressDialog;

    @OnClick(R.id.base_title_back)
    public void onTitleBack() {
        finish();
    }

    public void showProgress(String msg) {
        // Each call builds a new dialog and overwrites the field, so hideProgress dismisses only
        // the most recent one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
