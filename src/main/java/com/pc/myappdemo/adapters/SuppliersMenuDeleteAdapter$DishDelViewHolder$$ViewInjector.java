/*
 * Fills the four view fields of a DishDelViewHolder from the views with matching ids under source,
 * casting the delete button to ImageView and the rest to TextView; findRequiredView fails on a
 * missing id and names the field in that failure.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class SuppliersMenuDeleteAdapter$DishDelViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SuppliersMenuDeleteAdapter.DishDelViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_dish_delete_name, "field 'dishNameTxt'");
    target.dishNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_dish_delete_price, "field 'priceTxt'");
    target.priceTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_dish_delete_attr, "field 'attrsTxt'");
    target.attrsTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_dish_delete_btn, "field 'deleteBtn'");
    target.deleteBtn = (ImageView) view;
  }

  /**
   * Nulls all four fields so the holder drops its row's views; inject must run again before use.
   */
  public static void reset(SuppliersMenuDeleteAdapter.DishDelViewHolder target) {
    target.dishNameTxt = null;
    target.priceTxt = null;
    target.attrsTxt = null;
    target.deleteBtn = null;
  }
}
