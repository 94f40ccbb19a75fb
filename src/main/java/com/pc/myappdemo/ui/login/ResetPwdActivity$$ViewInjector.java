/*
 * Binds ResetPwdActivity's views by id into its fields and wires two click handlers.
 * findRequiredView fails when the layout lacks an id, and the description string names the field
 * or method in the error. reset clears the view fields again.
 */
package com.pc.myappdemo.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class ResetPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.login.ResetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_find_step1, "field 'step1Layout'");
    target.step1Layout = view;
    view = finder.findRequiredView(source, R.id.pwd_find_phone, "field 'phoneEdit'");
    target.phoneEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd_find_code, "field 'codeEdit'");
    target.codeEdit = (EditText) view;
    // The code button is both stored in a field and given a click handler that calls onGetCode.
    view = finder.findRequiredView(source, R.id.pwd_find_code_btn, "field 'codeBtn' and method 'onGetCode'");
    target.codeBtn = (TextView) view;
    // DebouncingOnClickListener ignores further clicks until the main loop has run once more, so a
    // fast double tap runs the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGetCode();
        }
      });
    // The next button only gets a handler; no field keeps it.
    view = finder.findRequiredView(source, R.id.pwd_find_next_btn, "method 'onNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNext();
        }
      });
  }

  /**
   * Nulls the same four fields inject assigned, so the activity drops its view references. The
   * click listeners stay on the views.
   */
  public static void reset(com.pc.myappdemo.ui.login.ResetPwdActivity target) {
    target.step1Layout = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.codeBtn = null;
  }
}
