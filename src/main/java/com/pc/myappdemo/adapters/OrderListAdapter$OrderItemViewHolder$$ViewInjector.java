/*
 * Binds the four TextView fields of an order list row holder (time, status, supplier name and
 * total price) to views in a source by ID, and clears them again. inject casts each view the
 * finder returns to TextView. reset sets all four fields back to null.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class OrderListAdapter$OrderItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderListAdapter.OrderItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_date, "field 'timeTxt'");
    target.timeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_list_status, "field 'statusTxt'");
    target.statusTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_list_supplier_name, "field 'supplierNameTxt'");
    target.supplierNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_list_total_price, "field 'priceTxt'");
    target.priceTxt = (TextView) view;
  }

  public static void reset(OrderListAdapter.OrderItemViewHolder target) {
    target.timeTxt = null;
    target.statusTxt = null;
    target.supplierNameTxt = null;
    target.priceTxt = null;
  }
}
