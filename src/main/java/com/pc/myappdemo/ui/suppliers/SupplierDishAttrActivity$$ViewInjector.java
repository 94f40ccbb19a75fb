/*
 * Binds the dish-option screen's views to the activity's fields and hooks its two action-bar
 * buttons to the activity's handlers, so it can only run once the layout is set. inject looks up
 * each id as a required view, casts it to the field's type and stores it. reset undoes the field
 * assignments.
 */
package com.pc.myappdemo.ui.suppliers;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.ProgressLayout;

public class SupplierDishAttrActivity$$ViewInjector {
  /**
   * Each lookup fails if the id is absent from source, and the quoted string names the field in
   * that failure. Clicks go through a debouncing listener, so a quick double tap does not call the
   * handler twice.
   */
  public static void inject(ButterKnife.Finder finder, final SupplierDishAttrActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_dish_actionbar_cancel, "field 'cancelBtn'");
    target.cancelBtn = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCancelBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.act_dish_actionbar_sure, "field 'sureBtn'");
    target.sureBtn = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSureBtnClick();
        }
      });
    target.titleTxt = (TextView) finder.findRequiredView(source, R.id.act_dish_actionbar_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.dish_attr_expandable_lv, "field 'expandableListView'");
    target.expandableListView = (ExpandableListView) view;
  }

  /**
   * Sets the same five fields back to null; the click listeners stay on the views.
   */
  public static void reset(SupplierDishAttrActivity target) {
    target.cancelBtn = null;
    target.sureBtn = null;
    target.titleTxt = null;
    target.progressLayout = null;
    target.expandableListView = null;
  }
}
