/*
 * Binds PersonFragment's login and user views to its fields and routes taps on nine views to the
 * fragment's handlers. Every lookup uses findRequiredView, so the layout must contain each of
 * these ids. The user block is the only view that is both stored and clickable; each other view is
 * either stored or clicked. reset clears the four stored fields.
 */
package com.pc.myappdemo.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class PersonFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.main.PersonFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_login_layout, "field 'loginLayout'");
    target.loginLayout = view;
    // Tapping the signed-in user block both uses the stored field and calls onAccountMgr.
    view = finder.findRequiredView(source, R.id.person_user_layout, "field 'userLayout' and method 'onAccountMgr'");
    target.userLayout = view;
    // Each handler is wrapped in DebouncingOnClickListener. It ignores a second click until the
    // main loop has run again, so a quick double tap opens a screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAccountMgr();
        }
      });
    view = finder.findRequiredView(source, R.id.person_user_name, "field 'userNameTxt'");
    target.userNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.person_user_phone, "field 'userPhoneTxt'");
    target.userPhoneTxt = (TextView) view;
    // From here on the views are not stored; only their click handlers are attached.
    view = finder.findRequiredView(source, R.id.person_login_btn, "method 'onLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogin();
        }
      });
    // Address, favorites and balance check the login state inside the fragment's handler. This
    // class only forwards the click.
    view = finder.findRequiredView(source, R.id.person_address, "method 'onAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.person_favorite, "method 'onFavorite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFavorite();
        }
      });
    view = finder.findRequiredView(source, R.id.person_balance, "method 'onBalance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBalance();
        }
      });
    view = finder.findRequiredView(source, R.id.person_feedback, "method 'onFeedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFeedback();
        }
      });
    view = finder.findRequiredView(source, R.id.person_supplier_join, "method 'onSupplierJoin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSupplierJoin();
        }
      });
    view = finder.findRequiredView(source, R.id.person_clear_cache, "method 'onClearCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClearCache();
        }
      });
    view = finder.findRequiredView(source, R.id.person_agreement, "method 'onAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAgreement();
        }
      });
  }

  /**
   * Nulls the four view fields so the fragment holds no stale views. The listeners set in inject
   * remain on the views.
   */
  public static void reset(com.pc.myappdemo.ui.main.PersonFragment target) {
    target.loginLayout = null;
    target.userLayout = null;
    target.userNameTxt = null;
    target.userPhoneTxt = null;
  }
}
