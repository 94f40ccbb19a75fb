/*
 * Binds the registration fragment's phone field, password field, register button and license text
 * by resource id into its fields, and sends clicks on the button and the text to submitRegMsg and
 * onLicense through debouncing listeners. inject has to run against the inflated layout before
 * those handlers read the fields, and reset nulls the same four fields afterwards.
 */
package com.pc.myappdemo.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class RegisterFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final RegisterFragment target, Object source) {
    View view;
    // The quoted description is what findRequiredView reports when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.reg_input_phone, "field 'phoneEdit'");
    target.phoneEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_input_password, "field 'pwdEdit'");
    target.pwdEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_btn, "field 'regBtn'");
    target.regBtn = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitRegMsg();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_license_tv, "field 'licenseTv'");
    target.licenseTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLicense();
        }
      });
  }

  public static void reset(RegisterFragment target) {
    target.phoneEdit = null;
    target.pwdEdit = null;
    target.regBtn = null;
    target.licenseTv = null;
  }
}
