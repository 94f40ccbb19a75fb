/*
 * Binds the supplier detail screen's views to fields of a SupplierDetailActivity and wires two
 * click handlers. inject looks up each view by id in source through the ButterKnife finder, casts
 * it to the field's type and stores it in the target. reset later sets the same fields back to
 * null. inject needs the layout to be in place already, because a required view that cannot be
 * found makes the finder fail with the quoted field description.
 */
package com.pc.myappdemo.ui.suppliers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.vp.AutoScrollViewPager;

public class SupplierDetailActivity$$ViewInjector {
  /**
   * Every lookup reuses the local view variable, so a click listener must be attached before the
   * next lookup overwrites it. A layout view whose class does not match the field type fails at
   * the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final SupplierDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supplier_detail_actionbar, "field 'actionbar'");
    target.actionbar = (MyActionBar) view;
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_top_bg, "field 'topBackground'");
    target.topBackground = (AutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_icon, "field 'supplierIcon'");
    target.supplierIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_name, "field 'supplierNameTxt'");
    target.supplierNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_takeout_intro, "field 'suppplierTakeoutIntro'");
    target.suppplierTakeoutIntro = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_open_close, "field 'openAndCloseTimeTxt'");
    target.openAndCloseTimeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_delivery_float, "field 'deliveryTxt'");
    target.deliveryTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_leastprice, "field 'leastPriceTxt'");
    target.leastPriceTxt = (TextView) view;
    // The location view is both stored and made clickable, so its description names the field and
    // the gotoMap method together.
    view = finder.findRequiredView(source, R.id.supplier_detail_location, "field 'locationTxt' and method 'gotoMap'");
    target.locationTxt = (TextView) view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. doClick
    // forwards to gotoMap, which does nothing until the supplier detail has loaded.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gotoMap();
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_detail_notice_layout, "field 'noticeLayout'");
    target.noticeLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_notice, "field 'noticeTxt'");
    target.noticeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_qualification_layout, "field 'qualificationLayout'");
    target.qualificationLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_notice_arrow, "field 'noticeArrowImg'");
    target.noticeArrowImg = (ImageView) view;
    // Same pattern for the phone view: it is stored, and a debounced click calls
    // callSupplierByPhone, which asks for confirmation before dialing.
    view = finder.findRequiredView(source, R.id.supplier_detail_phone, "field 'supplierPhoneTxt' and method 'callSupplierByPhone'");
    target.supplierPhoneTxt = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.callSupplierByPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_detail_intro_layout, "field 'supplierDescLayout'");
    target.supplierDescLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_intro, "field 'supplierDesc'");
    target.supplierDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_intro_arrow, "field 'supplierDescArrowImg'");
    target.supplierDescArrowImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_takeout_desc_layout, "field 'takeOutDescLayout'");
    target.takeOutDescLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_takeout_desc, "field 'takeOutDesc'");
    target.takeOutDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_detail_takeout_desc_arrow, "field 'takeOutDescArrowImg'");
    target.takeOutDescArrowImg = (ImageView) view;
  }

  /**
   * Clears all 21 fields that inject assigns, so the activity no longer holds view references. The
   * click listeners attached to the views are not removed here.
   */
  public static void reset(SupplierDetailActivity target) {
    target.actionbar = null;
    target.progressLayout = null;
    target.topBackground = null;
    target.supplierIcon = null;
    target.supplierNameTxt = null;
    target.suppplierTakeoutIntro = null;
    target.openAndCloseTimeTxt = null;
    target.deliveryTxt = null;
    target.leastPriceTxt = null;
    target.locationTxt = null;
    target.noticeLayout = null;
    target.noticeTxt = null;
    target.qualificationLayout = null;
    target.noticeArrowImg = null;
    target.supplierPhoneTxt = null;
    target.supplierDescLayout = null;
    target.supplierDesc = null;
    target.supplierDescArrowImg = null;
    target.takeOutDescLayout = null;
    target.takeOutDesc = null;
    target.takeOutDescArrowImg = null;
  }
}
