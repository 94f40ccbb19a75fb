/*
 * Binds LoginActivity's phone and password inputs, and wires four click views to onLogin,
 * onWeiboLogin, onRegister and onForgetPwd. reset nulls the two input fields and leaves the
 * listeners attached.
 */
package com.pc.myappdemo.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class LoginActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails at bind time if its id is absent, and the quoted text names
   * the field or method in the error.
   */
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.login.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone, "field 'phoneEdit'");
    target.phoneEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'pwdEdit'");
    target.pwdEdit = (EditText) view;
    // The view variable is reused because each click view is needed only long enough to attach its
    // listener.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_weibo_btn, "method 'onWeiboLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onWeiboLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_reg_tv, "method 'onRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRegister();
        }
      });
    view = finder.findRequiredView(source, R.id.login_forget_tv, "method 'onForgetPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onForgetPwd();
        }
      });
  }

  /**
   * The click listeners stay on their views; only the input fields are cleared.
   */
  public static void reset(com.pc.myappdemo.ui.login.LoginActivity target) {
    target.phoneEdit = null;
    target.pwdEdit = null;
  }
}
