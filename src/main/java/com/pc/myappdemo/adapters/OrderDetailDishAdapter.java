/*
 * Renders one order dish per list row, on top of MyBaseAdapter, which supplies mList, mInflater
 * and mContext. getView reuses a recycled row when it gets one and reads its holder back from the
 * view tag; otherwise it inflates the row layout and stores a new holder in the tag. Each call
 * then writes the name, quantity, formatted amount and an optional option line into the holder's
 * TextViews.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.order.OrderAttr;
import com.pc.myappdemo.models.order.OrderDish;
import com.pc.myappdemo.utils.ResUtils;

import java.util.List;

public class OrderDetailDishAdapter extends MyBaseAdapter<OrderDish> {


    public OrderDetailDishAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DishViewHolder vh;
        // A newly inflated row keeps its holder as its tag, so a later call that receives this
        // recycled view can skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.order_detail_dish_item, null);
            vh = new DishViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (DishViewHolder) convertView.getTag();
        }

        OrderDish dish = mList.get(position);
        vh.dishNameTxt.setText(dish.getName());
        vh.numberTxt.setText(dish.getQuantity());
        vh.moneyTxt.setText(ResUtils.getStringFormat(mContext, R.string.supplier_money,
                dish.getAmount()));

        // The option line shows only for a non-empty option list. Otherwise GONE removes the line
        // and its space, which also resets a recycled row that showed options before.
        if (dish.getAttrs() != null && dish.getAttrs().getAttrList() != null
                && dish.getAttrs().getAttrList().size() > 0) {
            vh.attrsNameTxt.setVisibility(View.VISIBLE);
            List<OrderAttr> attrs = dish.getAttrs().getAttrList();
            // A separator goes before every option except the first. For options A with quantity 2
            // and B with quantity 1, the text becomes "(A*2 + B*1)".
            boolean isFirst = true;
            StringBuffer strs = new StringBuffer();
            strs.append("(");
            for (OrderAttr d : attrs) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    strs.append(" + ");
                }
                strs.append(d.getName()).append("*").append(d.getQuantity());
            }
            strs.append(")");
            vh.attrsNameTxt.setText(strs.toString());
        } else {
            vh.attrsNameTxt.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class DishViewHolder {
        @InjectView(R.id.order_detail_dish_name)
        public TextView dishNameTxt;

        @InjectView(R.id.order_detail_dish_attr_name)
        public TextView attrsNameTxt;

        @InjectView(R.id.order_detail_dish_money)
        public TextView moneyTxt;

        @InjectView(R.id.order_detail_dish_number)
        public TextView numberTxt;

        public DishViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
