/*
 * Binds the phone label, code button and code input of FirstOrderValidActivity and wires three
 * taps: the code button requests a code, the close button finishes, and the submit button checks
 * the entered code. reset clears only the three fields.
 */
package com.pc.myappdemo.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class FirstOrderValidActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FirstOrderValidActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_dialog_sub_title, "field 'phoneTxt'");
    target.phoneTxt = (TextView) view;
    // The code button is both a required field and a click target, so its listener is set
    // directly. Close and submit are optional and are skipped silently when absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.user_dialog_code_btn, "field 'validCodeBtn'");
    target.validCodeBtn = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onValidNumber();
        }
      });
    view = finder.findRequiredView(source, R.id.user_dialog_code_edit, "field 'validEt'");
    target.validEt = (EditText) view;
    view = finder.findOptionalView(source, R.id.user_dialog_close);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.close();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.user_dialog_code_submit);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onSubmitCode();
          }
        });
    }
  }

  public static void reset(FirstOrderValidActivity target) {
    target.phoneTxt = null;
    target.validCodeBtn = null;
    target.validEt = null;
  }
}
