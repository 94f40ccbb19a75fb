/*
 * Binds the five fields of a payment option row holder to views found by ID in a source: two
 * labels, an icon, the clickable row layout and a selected mark. inject casts each view the finder
 * returns to the field's type, so the layout must use a TextView, ImageView or RelativeLayout at
 * those IDs. reset nulls every one of the five fields.
 */
package com.pc.myappdemo.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class PayOrderAdapter$PayOrderTypeViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayOrderAdapter.PayOrderTypeViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent. The quoted field name only labels that
    // failure.
    view = finder.findRequiredView(source, R.id.payorder_item_txt, "field 'payorder_item_zhifu_type'");
    target.payorder_item_zhifu_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.payorder_item_txt2, "field 'payorder_item_zhifu_type_sec'");
    target.payorder_item_zhifu_type_sec = (TextView) view;
    view = finder.findRequiredView(source, R.id.payorder_zhifu, "field 'iconImg'");
    target.iconImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.payorder_zhifu_ly, "field 'relativeLayout'");
    target.relativeLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.payorder_isselected_iv, "field 'isselectImg'");
    target.isselectImg = (ImageView) view;
  }

  public static void reset(PayOrderAdapter.PayOrderTypeViewHolder target) {
    target.payorder_item_zhifu_type = null;
    target.payorder_item_zhifu_type_sec = null;
    target.iconImg = null;
    target.relativeLayout = null;
    target.isselectImg = null;
  }
}
