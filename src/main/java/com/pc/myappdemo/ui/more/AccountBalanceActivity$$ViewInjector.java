/*
 * Binds AccountBalanceActivity's balance TextView by id through ButterKnife, and clears it again
 * on reset.
 */
package com.pc.myappdemo.ui.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseTitleActivity$$ViewInjector;

public class AccountBalanceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AccountBalanceActivity target, Object source) {
    // The base title activity's views are bound first, and reset clears them first as well, so
    // subclass and base fields stay in step.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.account_balance_money, "field 'balanceTxt'");
    target.balanceTxt = (TextView) view;
  }

  public static void reset(AccountBalanceActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.balanceTxt = null;
  }
}
