/*
 * Stores SupplierWebActivity's action bar and WebView, found by id, in its fields. No click
 * handlers are bound, and reset nulls both fields.
 */
package com.pc.myappdemo.ui.main;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;

public class SupplierWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.main.SupplierWebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_actionbar, "field 'actionBar'");
    target.actionBar = (MyActionBar) view;
    // If the layout lacks either id, findRequiredView fails and the error names the field.
    view = finder.findRequiredView(source, R.id.web_webview, "field 'webView'");
    target.webView = (WebView) view;
  }

  public static void reset(com.pc.myappdemo.ui.main.SupplierWebActivity target) {
    target.actionBar = null;
    target.webView = null;
  }
}
