/*
 * Binds the two new-password inputs and the submit button of the password reset fragment into its
 * fields, and sends debounced clicks on the button to submitRestPwd; reset nulls all three fields.
 */
package com.pc.myappdemo.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class ResetPwdFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ResetPwdFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_pwd_new, "field 'newPwdEt'");
    target.newPwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.reset_pwd_new_2, "field 'newPwdEt2'");
    target.newPwdEt2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit_reset_pwd_btn, "field 'submit_reset_pwd_btn'");
    target.submit_reset_pwd_btn = (Button) view;
    // The debouncing listener ignores taps that follow too closely, so a double tap does not call
    // submitRestPwd twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitRestPwd();
        }
      });
  }

  public static void reset(ResetPwdFragment target) {
    target.newPwdEt = null;
    target.newPwdEt2 = null;
    target.submit_reset_pwd_btn = null;
  }
}
