/*
 * Binds TakeoutOrderDateActivity's two list views. inject looks each one up by id through the
 * ButterKnife Finder, which fails if the id is missing, and casts it into its field; reset sets
 * both fields back to null.
 */
package com.pc.myappdemo.ui.order;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class TakeoutOrderDateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TakeoutOrderDateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.takeout_date_days, "field 'daysLv'");
    target.daysLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.takeout_date_times, "field 'timesLv'");
    target.timesLv = (ListView) view;
  }

  public static void reset(TakeoutOrderDateActivity target) {
    target.daysLv = null;
    target.timesLv = null;
  }
}
