/*
 * Binds the four TextView fields of a cart dish row holder to views found in a source by ID, and
 * clears them again. inject fetches each view through the finder, which fails when an ID is
 * missing, then casts it to TextView and stores it in the holder. reset nulls every one of the
 * four fields.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class OrderDishAdapter$ChargeTypeViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDishAdapter.ChargeTypeViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.takeout_order_dish_name, "field 'dishNameTxt'");
    target.dishNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_dish_attrs, "field 'dishAttrNameTxt'");
    target.dishAttrNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_dish_num, "field 'dishNumTxt'");
    target.dishNumTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.takeout_order_dish_price, "field 'dishPriceTxt'");
    target.dishPriceTxt = (TextView) view;
  }

  public static void reset(OrderDishAdapter.ChargeTypeViewHolder target) {
    target.dishNameTxt = null;
    target.dishAttrNameTxt = null;
    target.dishNumTxt = null;
    target.dishPriceTxt = null;
  }
}
