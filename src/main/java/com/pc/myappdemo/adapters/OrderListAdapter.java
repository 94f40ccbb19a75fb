/*
 * Renders order list rows, each showing creation time, status, supplier name and a price line.
 * getView reuses the holder tagged on a recycled row, or inflates a new row and tags it with a new
 * holder. It builds the price text from three pieces so that only the amount is coloured.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.order.OrderListItem;

/**
 * @描述：首页订单列表adapter
 */
public class OrderListAdapter extends MyBaseAdapter<OrderListItem> {
    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder vh;
        // A fresh row is tagged with its holder, so a recycled one can skip the lookups in the
        // else branch.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fg_main_order_list_item, null);
            vh = new OrderItemViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (OrderItemViewHolder) convertView.getTag();
        }
        OrderListItem item = mList.get(position);
        vh.timeTxt.setText(item.getCreateTime());
        vh.statusTxt.setText(item.getStatus());
        vh.supplierNameTxt.setText(item.getSupplierName());
        // The price reads label, then amount, then unit. With an amount of "12.5", the text is the
        // label, "12.5" and the unit joined together, and only "12.5" carries the colour.
        SpannableString label = new SpannableString("总价:");
        SpannableString amount = new SpannableString(item.getTotalAmount());
        // EXCLUSIVE_EXCLUSIVE keeps the colour off text inserted at either edge of the amount. The
        // span travels with amount when it is appended to the builder.
        amount.setSpan(new ForegroundColorSpan(Color.parseColor("#e68800")), 0,
                amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString unit = new SpannableString("元");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(label).append(amount).append(unit);
        // Passing the builder itself, not its toString(), keeps the colour span on the amount.
        vh.priceTxt.setText(ssb);

        return convertView;
    }


    static class OrderItemViewHolder {
        @InjectView(R.id.order_list_date)
        TextView timeTxt;
        @InjectView(R.id.order_list_status)
        TextView statusTxt;
        @InjectView(R.id.order_list_supplier_name)
        TextView supplierNameTxt;
        @InjectView(R.id.order_list_total_price)
        TextView priceTxt;

        public OrderItemViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
