/*
 * Binds the views of TakeoutOrderActivity's layout to its fields and wires its click handlers,
 * then clears those fields in reset. inject looks up each id in source through the Finder. A
 * required lookup throws when the id is absent, while the delivery-time row is optional and gets
 * its listener only if it exists. Each listener is a DebouncingOnClickListener, so a burst of taps
 * triggers one call to the activity method.
 */
package com.pc.myappdemo.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.NoScrollListView;
import com.pc.myappdemo.view.ProgressLayout;

// Generated code from Butter Knife. Do not modify!
public class TakeoutOrderActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final TakeoutOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_actionbar, "field 'actionBar'");
    target.actionBar = (MyActionBar) view;
    view = finder.findRequiredView(source, R.id.takeout_order_progress, "field 'progressLayout'");
    target.progressLayout = (ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.takeout_order_chargetype_lv, "field 'chargeTypeLv'");
    target.chargeTypeLv = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_dish_lists, "field 'dishLv'");
    target.dishLv = (NoScrollListView) view;
    // The address row is kept as a plain View because only its click matters; tapping it opens the
    // address picker through gotoSelectedAddress.
    view = finder.findRequiredView(source, R.id.takeout_order_address, "field 'addressLayout' and method 'gotoSelectedAddress'");
    target.addressLayout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotoSelectedAddress(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.takeout_order_address_phone, "field 'phoneAddressTxt'");
    target.phoneAddressTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_address_name, "field 'addressInfoTxt'");
    target.addressInfoTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_bottom_price, "field 'bottomPriceTxt'");
    target.bottomPriceTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_bottom_yuanjia, "field 'bottomYuanjiaTxt'");
    target.bottomYuanjiaTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_bottom_num, "field 'bottomNumTxt'");
    target.bottomNumTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_bottom_peisongfei, "field 'bottomPeisongTxt'");
    target.bottomPeisongTxt = (TextView) view;
    // submitBtn is a TextView used as a button, and every accepted tap runs the activity's
    // validation and order submission in clickPayOrder.
    view = finder.findRequiredView(source, R.id.takeout_order_bottom_submit, "field 'submitBtn' and method 'clickPayOrder'");
    target.submitBtn = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPayOrder(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.takeout_order_special_needs, "field 'specialNeedsEt'");
    target.specialNeedsEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.takeout_order_time_txt, "field 'takeoutTimeTxt'");
    target.takeoutTimeTxt = (TextView) view;
    // findOptionalView returns null when the layout has no takeout_order_time view, which matches
    // the @Optional marker on onTakeoutTimeClick. No field holds this view, so reset has nothing
    // to clear for it.
    view = finder.findOptionalView(source, R.id.takeout_order_time);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onTakeoutTimeClick(
            );
          }
        });
    }
  }

  /**
   * Nulls each of the fourteen fields that inject assigned, so the activity stops holding the
   * views. The click listeners set on the views are left in place.
   */
  public static void reset(TakeoutOrderActivity target) {
    target.actionBar = null;
    target.progressLayout = null;
    target.chargeTypeLv = null;
    target.dishLv = null;
    target.addressLayout = null;
    target.phoneAddressTxt = null;
    target.addressInfoTxt = null;
    target.bottomPriceTxt = null;
    target.bottomYuanjiaTxt = null;
    target.bottomNumTxt = null;
    target.bottomPeisongTxt = null;
    target.submitBtn = null;
    target.specialNeedsEt = null;
    target.takeoutTimeTxt = null;
  }
}
