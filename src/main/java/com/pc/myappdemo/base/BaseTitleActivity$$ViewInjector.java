/*
 * Wires the title-bar back button. inject looks up the view by id and routes its clicks through a
 * debouncing listener to onTitleBack. reset does nothing because no fields are bound.
 */
package com.pc.myappdemo.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class BaseTitleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.base.BaseTitleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_title_back, "method 'onTitleBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTitleBack();
        }
      });
  }

  public static void reset(com.pc.myappdemo.base.BaseTitleActivity target) {
  }
}
