/*
 * Binds a recommended dish cell holder's NetworkImageView and name TextView to views in a source
 * by ID. inject casts each view the finder returns to the field's type. reset nulls both fields.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;

public class RecommGridAdapter$RecommDishViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecommGridAdapter.RecommDishViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recomm_item_dish_img, "field 'dishImg'");
    target.dishImg = (NetworkImageView) view;
    view = finder.findRequiredView(source, R.id.recomm_item_dish_name, "field 'nameTxt'");
    target.nameTxt = (TextView) view;
  }

  public static void reset(RecommGridAdapter.RecommDishViewHolder target) {
    target.dishImg = null;
    target.nameTxt = null;
  }
}
