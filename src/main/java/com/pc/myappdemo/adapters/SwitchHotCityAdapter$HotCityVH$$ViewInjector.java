/*
 * Fills the cityTxt field of a HotCityVH from the view with id switch_city_hot_txt under source,
 * failing with the field name if it is missing; reset nulls it again.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class SwitchHotCityAdapter$HotCityVH$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SwitchHotCityAdapter.HotCityVH target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_city_hot_txt, "field 'cityTxt'");
    target.cityTxt = (TextView) view;
  }

  public static void reset(SwitchHotCityAdapter.HotCityVH target) {
    target.cityTxt = null;
  }
}
