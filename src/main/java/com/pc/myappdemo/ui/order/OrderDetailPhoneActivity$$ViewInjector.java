/*
 * Binds OrderDetailPhoneActivity's two phone TextViews and makes each one clickable to dial its
 * own number. It also connects the cancel view to close. reset clears only the two fields.
 */
package com.pc.myappdemo.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class OrderDetailPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailPhoneActivity target, Object source) {
    View view;
    // One lookup both sets supplierPhoneTxt and attaches callSupplier, so tapping the shown number
    // dials it; the service number below works the same way.
    view = finder.findRequiredView(source, R.id.order_phone_supplier, "field 'supplierPhoneTxt' and method 'callSupplier'");
    target.supplierPhoneTxt = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callSupplier();
        }
      });
    view = finder.findRequiredView(source, R.id.order_phone_service, "field 'servicePhoneTxt' and method 'callService'");
    target.servicePhoneTxt = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callService();
        }
      });
    // The cancel view is click-only, so it has no field and nothing in reset; the debouncing
    // listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.order_phone_cancel, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.close();
        }
      });
  }

  public static void reset(OrderDetailPhoneActivity target) {
    target.supplierPhoneTxt = null;
    target.servicePhoneTxt = null;
  }
}
