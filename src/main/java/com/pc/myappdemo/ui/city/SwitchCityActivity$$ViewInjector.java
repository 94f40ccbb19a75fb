/*
 * Looks up each view that SwitchCityActivity binds and casts it into the matching field. It also
 * attaches debounced click handlers for the back and refresh controls. reset later clears every
 * one of those fields.
 */
package com.pc.myappdemo.ui.city;

import android.view.View;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class SwitchCityActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field. source is whatever the finder searches, such as the activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.city.SwitchCityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_switch_city_actionbar_back, "field 'backImg'");
    target.backImg = (android.widget.ImageView) view;
    // The back image's debounced listener runs clickFinish. The shared variable view is reassigned
    // right after, so the listener must be attached before the next lookup.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickFinish();
        }
      });
    view = finder.findRequiredView(source, R.id.act_switch_city_actionbar_right, "field 'titleRightBtn'");
    target.titleRightBtn = (android.widget.LinearLayout) view;
    // Taps on the right-hand layout call clickRefresh, which restarts location and the server
    // reload.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickRefresh();
        }
      });
    // The remaining views are only stored in their fields; none of them gets a listener here.
    view = finder.findRequiredView(source, R.id.act_switch_city_actionbar_progressbar, "field 'progressBar'");
    target.progressBar = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.act_switch_city_actionbar_progressbar2, "field 'progressBar2'");
    target.progressBar2 = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.act_switch_city_actionbar_title, "field 'actionBarTitle'");
    target.actionBarTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.act_city_all_layout, "field 'allCityLayout'");
    target.allCityLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.act_city_search_layout, "field 'searchLayout'");
    target.searchLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.act_switchcity_lv, "field 'listView'");
    target.listView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.act_city_search_lv, "field 'searchLv'");
    target.searchLv = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.act_switchcity_dialog, "field 'textView'");
    target.textView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.act_switchcity_sideBar, "field 'sidebar'");
    target.sidebar = (com.pc.myappdemo.view.index.SideBar) view;
    view = finder.findRequiredView(source, R.id.act_city_et_search, "field 'clearEditText'");
    target.clearEditText = (com.pc.myappdemo.view.ClearEditText) view;
  }

  /**
   * Nulls exactly the twelve fields that inject sets, so the activity stops holding its views.
   */
  public static void reset(com.pc.myappdemo.ui.city.SwitchCityActivity target) {
    target.backImg = null;
    target.titleRightBtn = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.actionBarTitle = null;
    target.allCityLayout = null;
    target.searchLayout = null;
    target.listView = null;
    target.searchLv = null;
    target.textView = null;
    target.sidebar = null;
    target.clearEditText = null;
  }
}
