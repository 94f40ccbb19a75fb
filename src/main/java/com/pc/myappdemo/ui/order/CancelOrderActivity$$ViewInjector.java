/*
 * Runs BaseTitleActivity's own bindings first, then binds the refund amount text and reason group
 * of CancelOrderActivity and connects the commit button to onCancelCommit. reset undoes both in
 * the same order.
 */
package com.pc.myappdemo.ui.order;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseTitleActivity$$ViewInjector;

public class CancelOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CancelOrderActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.cancel_order_money, "field 'refundMoneyTxt'");
    target.refundMoneyTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancel_order_reasons, "field 'reasonsRg'");
    target.reasonsRg = (RadioGroup) view;
    // The commit button is required, so a layout without it fails injection instead of leaving the
    // cancel action without a listener.
    view = finder.findRequiredView(source, R.id.cancel_order_commit_btn, "method 'onCancelCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCancelCommit();
        }
      });
  }

  public static void reset(CancelOrderActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.refundMoneyTxt = null;
    target.reasonsRg = null;
  }
}
