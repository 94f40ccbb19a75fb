/*
 * Binds MainActivity's bottom tab bar and its four tab buttons into the activity's fields, and
 * wires each button's click to the matching tab method on the activity. inject has to run after
 * the activity's layout is set, because every lookup searches source. reset clears the same five
 * fields.
 */
package com.pc.myappdemo.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.main.MainActivity target, Object source) {
    View view;
    // The tab bar is a required lookup, while each button is optional: a layout without a button
    // leaves that field null and gets no click listener.
    view = finder.findRequiredView(source, R.id.main_bottom_index, "field 'tabRoot'");
    target.tabRoot = (LinearLayout) view;
    view = finder.findOptionalView(source, R.id.main_bottom_index_home_btn);
    target.homeLayout = (RelativeLayout) view;
    if (view != null) {
      // DebouncingOnClickListener guards against rapid repeated taps running the tab method twice.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            // Only the home handler passes the clicked view on, cast to RelativeLayout to match
            // changeHome's parameter.
            target.changeHome((RelativeLayout) p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.main_bottom_index_search_btn);
    target.searchLayout = (RelativeLayout) view;
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.changeSearch();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.main_bottom_index_order_btn);
    target.orderLayout = (RelativeLayout) view;
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.changeOrder();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.main_bottom_index_person_btn);
    target.personLayout = (RelativeLayout) view;
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.changePerson();
          }
        });
    }
  }

  public static void reset(com.pc.myappdemo.ui.main.MainActivity target) {
    target.tabRoot = null;
    target.homeLayout = null;
    target.searchLayout = null;
    target.orderLayout = null;
    target.personLayout = null;
  }
}
