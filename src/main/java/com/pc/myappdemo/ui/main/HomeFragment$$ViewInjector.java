/*
 * Binds a HomeFragment's view fields to the views found in its layout and sends clicks on the city
 * and search titles to the fragment's own handlers. reset clears those same fields, so the
 * fragment keeps no views once they are released.
 */
package com.pc.myappdemo.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.xlv.PtrListView;

public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.main.HomeFragment target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so each
    // of these four views must exist in the layout.
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.fg_main_home_listview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PtrListView) view;
    view = finder.findRequiredView(source, R.id.main_actionbar_title_city, "field 'citySelected'");
    target.citySelected = (TextView) view;
    // The debouncing listener ignores a click that comes before the view's next frame, so a quick
    // double tap calls onCityClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCityClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.main_actionbar_title_search, "field 'searchBtn'");
    target.searchBtn = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotoSearch();
        }
      });
  }

  public static void reset(com.pc.myappdemo.ui.main.HomeFragment target) {
    target.progressLayout = null;
    target.mPullRefreshListView = null;
    target.citySelected = null;
    target.searchBtn = null;
  }
}
