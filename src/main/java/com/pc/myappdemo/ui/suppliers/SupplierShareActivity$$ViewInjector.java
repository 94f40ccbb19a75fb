/*
 * Binds the views of SupplierShareActivity to its fields and wires its cancel button, then clears
 * those fields again. inject looks up each view by id in source through finder and casts it to the
 * field's type, while reset nulls the same fields. The activity reaches these two methods through
 * ButterKnife.inject(this) in onCreate and ButterKnife.reset(this) in onDestroy, so inject must
 * run before any field is read.
 */
package com.pc.myappdemo.ui.suppliers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class SupplierShareActivity$$ViewInjector {
  /**
   * Each description string names the field, and for the cancel button also the method, so that a
   * missing id can be reported against it. Each cast is unchecked, so a layout element of another
   * type fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.suppliers.SupplierShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supplier_detail_share_layout, "field 'shareLayout'");
    target.shareLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_error_layout, "field 'errorLayout'");
    target.errorLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_share_sina, "field 'shareToWeibo'");
    target.shareToWeibo = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_share_weixin, "field 'shareToWeixin'");
    target.shareToWeixin = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_share_weixin_friend, "field 'shareToWeixinFriend'");
    target.shareToWeixinFriend = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_error_shop, "field 'errorShopTxt'");
    target.errorShopTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_error_address, "field 'errorAddressTxt'");
    target.errorAddressTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_error_phone, "field 'errorPhoneTxt'");
    target.errorPhoneTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_error_menu, "field 'errorMenuTxt'");
    target.errorMenuTxt = (TextView) view;
    // This one view is both stored in cancelBtn and given the click handler.
    view = finder.findRequiredView(source, R.id.supplier_detail_cancel, "field 'cancelBtn' and method 'calcelBtnClick'");
    target.cancelBtn = (TextView) view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks runs
    // calcelBtnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.calcelBtnClick();
        }
      });
  }

  /**
   * Clears the same ten fields that inject set, so the activity stops holding its views after
   * onDestroy.
   */
  public static void reset(com.pc.myappdemo.ui.suppliers.SupplierShareActivity target) {
    target.shareLayout = null;
    target.errorLayout = null;
    target.shareToWeibo = null;
    target.shareToWeixin = null;
    target.shareToWeixinFriend = null;
    target.errorShopTxt = null;
    target.errorAddressTxt = null;
    target.errorPhoneTxt = null;
    target.errorMenuTxt = null;
    target.cancelBtn = null;
  }
}
