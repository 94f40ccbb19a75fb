/*
 * Wires SupplierMenuPop. inject finds the four display views by id through the Finder and casts
 * them into fields, then attaches click listeners that call onAddClick and onCloseClick. reset
 * clears only the four view fields, so the listeners stay on their views.
 */
package com.pc.myappdemo.ui.suppliers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;

public class SupplierMenuPop$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SupplierMenuPop target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_pop_img, "field 'dishImg'");
    target.dishImg = (NetworkImageView) view;
    view = finder.findRequiredView(source, R.id.menu_pop_name, "field 'nameTxt'");
    target.nameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_pop_price, "field 'priceTxt'");
    target.priceTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_pop_desc, "field 'descTxt'");
    target.descTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_pop_add, "method 'onAddClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap runs onAddClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAddClick();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_pop_close, "method 'onCloseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCloseClick();
        }
      });
  }

  public static void reset(SupplierMenuPop target) {
    target.dishImg = null;
    target.nameTxt = null;
    target.priceTxt = null;
    target.descTxt = null;
  }
}
