/*
 * Shows a web page in an in-app WebView under the action bar, taking both the bar title and the
 * page address from the launching intent's extras.
 */
package com.pc.myappdemo.ui.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.view.MyActionBar;

/**
 * Description: 网页，标题和地址由 web_title / web_url 传入
 */
public class SupplierWebActivity extends BaseActivity {
    @InjectView(R.id.web_actionbar)
    MyActionBar actionBar;
    @InjectView(R.id.web_webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // injectViews must follow setContentView so that actionBar and webView are bound before
        // they are used below.
        injectViews();
        actionBar.setTitle(getIntent().getStringExtra(Consts.EXTRA_WEB_TITLE));
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Consts.EXTRA_WEB_URL));
    }
}
