/*
 * Binds SearchFragment's keyword field, hot-word layout, result list and empty text to its fields.
 * It attaches debounced click handlers to the supplier and dish type tabs and the search button.
 * reset nulls the four stored fields only.
 */
package com.pc.myappdemo.ui.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.ClearEditText;
import com.pc.myappdemo.view.HorizantalFallWaterLayout;

public class SearchFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.main.SearchFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_keyword_et, "field 'keywordEt'");
    target.keywordEt = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.search_hot_layout, "field 'hotLayout'");
    target.hotLayout = (HorizantalFallWaterLayout) view;
    view = finder.findRequiredView(source, R.id.search_result_lv, "field 'resultLv'");
    target.resultLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.search_empty, "field 'emptyTxt'");
    target.emptyTxt = (TextView) view;
    // The type tabs and the search button are not stored; only their handlers are attached.
    view = finder.findRequiredView(source, R.id.search_type_supplier, "method 'onSupplierType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSupplierType();
        }
      });
    view = finder.findRequiredView(source, R.id.search_type_dish, "method 'onDishType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDishType();
        }
      });
    // Debouncing ignores a second tap until the main loop runs again, so a quick double tap starts
    // one search.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'onSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSearch();
        }
      });
  }

  public static void reset(com.pc.myappdemo.ui.main.SearchFragment target) {
    target.keywordEt = null;
    target.hotLayout = null;
    target.resultLv = null;
    target.emptyTxt = null;
  }
}
