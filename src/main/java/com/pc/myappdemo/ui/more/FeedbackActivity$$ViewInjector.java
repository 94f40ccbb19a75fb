/*
 * Binds FeedbackActivity's content and contact fields and connects the submit button to onSubmit.
 * It first binds the title-bar views through BaseTitleActivity's injector. reset mirrors that
 * order: it clears the base fields first, then the two edit texts.
 */
package com.pc.myappdemo.ui.more;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseTitleActivity$$ViewInjector;

public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'contentEdit'");
    target.contentEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.feedback_contact, "field 'contactEdit'");
    target.contactEdit = (EditText) view;
    // The submit button is only a click target, so it has no field and no line in reset. The
    // debouncing listener stops a quick double tap from sending the feedback twice.
    view = finder.findRequiredView(source, R.id.feedback_submit, "method 'onSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmit();
        }
      });
  }

  public static void reset(FeedbackActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.contentEdit = null;
    target.contactEdit = null;
  }
}
