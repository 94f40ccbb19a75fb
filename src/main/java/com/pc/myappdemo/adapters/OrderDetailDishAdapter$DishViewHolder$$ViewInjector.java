/*
 * Binds the four TextView fields of an order-detail dish row holder to views found in a source by
 * ID, and clears them again. inject fetches each view through the finder, then casts it to
 * TextView and stores it in the holder. reset sets every one of the four fields back to null.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class OrderDetailDishAdapter$DishViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailDishAdapter.DishViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the ID is missing from the source. The quoted field name only
    // serves to name the target in that failure message.
    view = finder.findRequiredView(source, R.id.order_detail_dish_name, "field 'dishNameTxt'");
    target.dishNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_dish_attr_name, "field 'attrsNameTxt'");
    target.attrsNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_dish_money, "field 'moneyTxt'");
    target.moneyTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_dish_number, "field 'numberTxt'");
    target.numberTxt = (TextView) view;
  }

  public static void reset(OrderDetailDishAdapter.DishViewHolder target) {
    target.dishNameTxt = null;
    target.attrsNameTxt = null;
    target.moneyTxt = null;
    target.numberTxt = null;
  }
}
