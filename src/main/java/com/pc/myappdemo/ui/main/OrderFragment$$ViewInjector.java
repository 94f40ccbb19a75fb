/*
 * Binds OrderFragment's progress layout, pull-to-refresh order list and empty-list text from the
 * fragment's view. All three are required lookups, and reset nulls the same three fields.
 */
package com.pc.myappdemo.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.xlv.PtrListView;

public class OrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.main.OrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.fg_order_lv, "field 'mListView'");
    target.mListView = (PtrListView) view;
    view = finder.findRequiredView(source, R.id.empty_order_list, "field 'emptyView'");
    target.emptyView = (TextView) view;
  }

  public static void reset(com.pc.myappdemo.ui.main.OrderFragment target) {
    target.progressLayout = null;
    target.mListView = null;
    target.emptyView = null;
  }
}
