/*
 * Binds SuppliersActivity. inject looks up six views by id through the Finder and casts each into
 * its field. It then puts a click listener on each of the four condition views, and all of them
 * call onCondClick with the clicked view. reset nulls the six fields and leaves the listeners
 * attached.
 */
package com.pc.myappdemo.ui.suppliers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.xlv.PtrListView;

public class SuppliersActivity$$ViewInjector {
  /**
   * source is the object searched for the views. findRequiredView throws, with the quoted field or
   * method named in its message, when an id is not found.
   */
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.suppliers.SuppliersActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suppliers_actionbar, "field 'actionBar'");
    target.actionBar = (MyActionBar) view;
    view = finder.findRequiredView(source, R.id.suppliers_not_open, "field 'notOpenTxt'");
    target.notOpenTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.suppliers_cond_layout, "field 'condLayout'");
    target.condLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.suppliers_lv, "field 'listView'");
    target.listView = (PtrListView) view;
    view = finder.findRequiredView(source, R.id.suppliers_empty, "field 'emptyView'");
    target.emptyView = (TextView) view;
    // Passing p0 along lets the single onCondClick tell area, category, coupon and sort apart by
    // view id.
    view = finder.findRequiredView(source, R.id.suppliers_cond_area, "method 'onCondClick'");
    // Each debouncing listener ignores a click that arrives before the previous one is handled, so
    // a fast double tap opens one dialog, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCondClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.suppliers_cond_category, "method 'onCondClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCondClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.suppliers_cond_coupon, "method 'onCondClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCondClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.suppliers_cond_sort, "method 'onCondClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCondClick(p0);
        }
      });
  }

  public static void reset(com.pc.myappdemo.ui.suppliers.SuppliersActivity target) {
    target.actionBar = null;
    target.notOpenTxt = null;
    target.condLayout = null;
    target.progressLayout = null;
    target.listView = null;
    target.emptyView = null;
  }
}
