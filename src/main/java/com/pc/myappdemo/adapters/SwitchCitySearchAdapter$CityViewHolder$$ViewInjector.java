/*
 * Fills the single city name field of a CityViewHolder from the view with id act_city_item_content
 * under source, failing with the field name if it is missing; reset nulls it again.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class SwitchCitySearchAdapter$CityViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SwitchCitySearchAdapter.CityViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_city_item_content, "field 'itemTxt'");
    target.itemTxt = (TextView) view;
  }

  public static void reset(SwitchCitySearchAdapter.CityViewHolder target) {
    target.itemTxt = null;
  }
}
