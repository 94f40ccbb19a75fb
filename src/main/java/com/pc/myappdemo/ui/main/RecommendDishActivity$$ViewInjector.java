/*
 * Looks up RecommendDishActivity's progress wrapper, pull-to-refresh list and empty text by id and
 * stores them in its fields. No click handlers are bound, and reset nulls the same three fields.
 */
package com.pc.myappdemo.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.xlv.PtrListView;

public class RecommendDishActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.main.RecommendDishActivity target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks an id, and the error names the field.
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.recommend_dish_lv, "field 'listView'");
    target.listView = (PtrListView) view;
    view = finder.findRequiredView(source, R.id.recommend_dish_empty, "field 'emptyView'");
    target.emptyView = (TextView) view;
  }

  public static void reset(com.pc.myappdemo.ui.main.RecommendDishActivity target) {
    target.progressLayout = null;
    target.listView = null;
    target.emptyView = null;
  }
}
