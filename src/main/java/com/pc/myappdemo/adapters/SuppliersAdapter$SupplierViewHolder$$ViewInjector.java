/*
 * Fills each view field of a SupplierViewHolder by finding the view with the matching id under
 * source and casting it to the field's type, for example suppliers_item_icon into the
 * NetworkImageView imageView. findRequiredView fails when an id is missing, and its quoted text
 * names the field in that failure.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;

public class SuppliersAdapter$SupplierViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SuppliersAdapter.SupplierViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suppliers_item_icon, "field 'imageView'");
    target.imageView = (NetworkImageView) view;
    view = finder.findRequiredView(source, R.id.suppliers_item_name, "field 'supplierNameTxt'");
    target.supplierNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_month_sales, "field 'monthSales'");
    target.monthSales = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_least_price, "field 'leastPriceTxt'");
    target.leastPriceTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.supplier_km, "field 'kmTxt'");
    target.kmTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.suppliers_item_icon_layout, "field 'iconLayout'");
    target.iconLayout = (LinearLayout) view;
  }

  /**
   * Nulls all six fields set by inject, so the holder no longer keeps that row's views reachable;
   * inject must run again before the fields are used.
   */
  public static void reset(SuppliersAdapter.SupplierViewHolder target) {
    target.imageView = null;
    target.supplierNameTxt = null;
    target.monthSales = null;
    target.leastPriceTxt = null;
    target.kmTxt = null;
    target.iconLayout = null;
  }
}
