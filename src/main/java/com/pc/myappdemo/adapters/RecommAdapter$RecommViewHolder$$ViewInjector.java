/*
 * Binds a recommended supplier row holder's name and distance TextViews and its dish grid to views
 * in a source by ID. inject casts the grid view to NoScrollGridView and the other two to TextView.
 * reset sets all three fields back to null.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.NoScrollGridView;

public class RecommAdapter$RecommViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecommAdapter.RecommViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recomm_supplier_name, "field 'supplierNameTxt'");
    target.supplierNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.recomm_supplier_distance, "field 'distanceTxt'");
    target.distanceTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.recomm_item_dishes_container, "field 'dishesView'");
    target.dishesView = (NoScrollGridView) view;
  }

  public static void reset(RecommAdapter.RecommViewHolder target) {
    target.supplierNameTxt = null;
    target.distanceTxt = null;
    target.dishesView = null;
  }
}
