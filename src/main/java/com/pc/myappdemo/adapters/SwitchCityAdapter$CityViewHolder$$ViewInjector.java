/*
 * Fills the header and city name fields of a CityViewHolder from the views with matching ids under
 * source; findRequiredView fails on a missing id and names the field.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class SwitchCityAdapter$CityViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SwitchCityAdapter.CityViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_city_item_catalog, "field 'groupTxt'");
    target.groupTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.act_city_item_content, "field 'itemTxt'");
    target.itemTxt = (TextView) view;
  }

  /**
   * Nulls both fields so the holder drops its row's views.
   */
  public static void reset(SwitchCityAdapter.CityViewHolder target) {
    target.groupTxt = null;
    target.itemTxt = null;
  }
}
