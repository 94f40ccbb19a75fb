/*
 * Binds each view field of SupplierMenuActivity to its view and clears those fields again. inject
 * looks up every id through the ButterKnife finder against source, casts the found view to the
 * field's declared type and stores it straight on target. The text passed with each lookup names
 * the field in the error ButterKnife raises when that id is not found. reset sets the same
 * eighteen fields back to null, so it belongs after inject, once the views are no longer in use.
 */
package com.pc.myappdemo.ui.suppliers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class SupplierMenuActivity$$ViewInjector {
  /**
   * Each lookup is followed at once by its cast. A view whose class does not match the field type
   * fails here with a ClassCastException, rather than later inside the activity. Every view is
   * required, so a layout lacking any of these ids stops injection at that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.suppliers.SupplierMenuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_actionbar, "field 'menuActionBar'");
    target.menuActionBar = (com.pc.myappdemo.view.MyActionBar) view;
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (com.pc.myappdemo.view.ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_top_notice, "field 'noticeLayout'");
    target.noticeLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_ad_close, "field 'noticeCloseBtn'");
    target.noticeCloseBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_notice_txt, "field 'noticeTxt'");
    target.noticeTxt = (com.pc.myappdemo.view.MarqueeTextView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_left_search, "field 'searchImg'");
    target.searchImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_left_lv, "field 'leftMenu'");
    target.leftMenu = (ListView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_right_lv, "field 'rightLv'");
    target.rightLv = (com.pc.myappdemo.view.stickylistheaders.StickyListHeadersListView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom, "field 'bottomView'");
    target.bottomView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom_no_online, "field 'notSupportOnLineLayout'");
    target.notSupportOnLineLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom_no_online_leastprice, "field 'notSupportOnlineLeastPrice'");
    target.notSupportOnlineLeastPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom_no_online_callphone, "field 'notSupportOnlineCallPhone'");
    target.notSupportOnlineCallPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom_online, "field 'supportOnLineLayout'");
    target.supportOnLineLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_foods_num, "field 'foodNumTxt'");
    target.foodNumTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom_price, "field 'priceTxt'");
    target.priceTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom_freefarelimit, "field 'freeFareLimitTxt'");
    target.freeFareLimitTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom_freefarelimit_right, "field 'freeFareLimitRightTxt'");
    target.freeFareLimitRightTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_menu_bottom_submit, "field 'submitOrderTxt'");
    target.submitOrderTxt = (TextView) view;
  }

  /**
   * Drops the activity's references to its views. Any use of these fields after this call meets
   * null, so nothing in the activity should touch them afterwards.
   */
  public static void reset(com.pc.myappdemo.ui.suppliers.SupplierMenuActivity target) {
    target.menuActionBar = null;
    target.progressLayout = null;
    target.noticeLayout = null;
    target.noticeCloseBtn = null;
    target.noticeTxt = null;
    target.searchImg = null;
    target.leftMenu = null;
    target.rightLv = null;
    target.bottomView = null;
    target.notSupportOnLineLayout = null;
    target.notSupportOnlineLeastPrice = null;
    target.notSupportOnlineCallPhone = null;
    target.supportOnLineLayout = null;
    target.foodNumTxt = null;
    target.priceTxt = null;
    target.freeFareLimitTxt = null;
    target.freeFareLimitRightTxt = null;
    target.submitOrderTxt = null;
  }
}
