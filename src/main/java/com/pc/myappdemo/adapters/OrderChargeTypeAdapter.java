/*
 * Payment-method list for the order page. Each row shows a method name and a check mark, and the
 * mark is visible only on the row whose position equals curPosition.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.cart.ChargeType;

/**
 * 下单页的支付方式，选中的一行打勾
 */
public class OrderChargeTypeAdapter extends MyBaseAdapter<ChargeType> {
    /**
     * Starts at 0, so the first method is checked before any selection. The value is not bounded,
     * so a position past the end of the list checks no row.
     */
    private int curPosition = 0;

    public OrderChargeTypeAdapter(Context context) {
        super(context);
    }

    public void setCurPosition(int position) {
        curPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.act_takeout_order_chargetype, null);
        }
        TextView nameTxt = ViewHolder.get(convertView, R.id.takeout_order_chargetype_name);
        nameTxt.setText(mList.get(position).getName());
        ViewHolder.get(convertView, R.id.takeout_order_chargetype_check)
                .setVisibility(position == curPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
