/*
 * Binds PayOrderActivity's amount text, payment-type list and use-balance checkbox, and sends
 * submit clicks to onPay. reset nulls the three fields, while the listener stays on the button.
 */
package com.pc.myappdemo.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.NoScrollListView;

public class PayOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_order_amount, "field 'amountTxt'");
    target.amountTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_order_types, "field 'typesLv'");
    // The view is cast to this app's NoScrollListView, so the layout must declare that class for
    // this id.
    target.typesLv = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.pay_order_use_balance, "field 'balanceCb'");
    target.balanceCb = (CheckBox) view;
    // Debouncing stops a quick double tap from calling onPay, and so charging the order, twice.
    view = finder.findRequiredView(source, R.id.pay_order_submit, "method 'onPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPay();
        }
      });
  }

  public static void reset(PayOrderActivity target) {
    target.amountTxt = null;
    target.typesLv = null;
    target.balanceCb = null;
  }
}
