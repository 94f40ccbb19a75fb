/*
 * Binds the code input, the request-code text and the submit button of the verification fragment
 * into its fields, and wires the last two to onGetValidCode and onSubmitRegCode with debouncing
 * listeners; reset clears all three fields.
 */
package com.pc.myappdemo.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class RegisterValidFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final RegisterValidFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.valid_input_code, "field 'codeEt'");
    target.codeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.valid_code_btn, "field 'regCodeBtn'");
    target.regCodeBtn = (TextView) view;
    // The listener goes on the view just found, so taps on the request-code text itself start a
    // code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGetValidCode();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_code_submit, "field 'regCodeSubmit'");
    target.regCodeSubmit = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmitRegCode();
        }
      });
  }

  public static void reset(RegisterValidFragment target) {
    target.codeEt = null;
    target.regCodeBtn = null;
    target.regCodeSubmit = null;
  }
}
