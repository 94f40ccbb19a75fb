/*
 * Renders cart dishes as list rows, each showing name, option summary, quantity and formatted
 * amount. getView reuses the holder kept in a recycled row's tag, or inflates the row layout and
 * tags it with a new holder. It then fills every field on each call, so a recycled row keeps
 * nothing from its previous position.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.cart.CartAttr;
import com.pc.myappdemo.models.cart.CartDish;
import com.pc.myappdemo.utils.ResUtils;

import java.util.List;

public class OrderDishAdapter extends MyBaseAdapter<CartDish> {


    public OrderDishAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargeTypeViewHolder vh;
        // A new row stores its holder as the tag, which the else branch reads back when the view
        // is recycled.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.act_takeout_order_dish, null);
            vh = new ChargeTypeViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ChargeTypeViewHolder) convertView.getTag();
        }

        CartDish cartDish = mList.get(position);
        vh.dishNameTxt.setText(cartDish.getName());
        // When options exist, the line stays VISIBLE even for an empty list and shows "". A null
        // list or null options hide it with INVISIBLE, which keeps its space.
        if (cartDish.getAttrs() != null) {
            List<CartAttr> attrs = cartDish.getAttrs().getCartAttrs();
            if (attrs != null) {
                // Every option is followed by a space. For options A with quantity 2 and B with
                // quantity 1, the buffer holds "A*2 B*1 " before the trim below.
                StringBuffer strs = new StringBuffer();
                for (CartAttr c : attrs) {
                    strs.append(c.getName()).append("*").append(c.getQty()).append(" ");
                }
                // drop the trailing space
                String s = strs.length() > 0 ? strs.substring(0, strs.length() - 1) : "";
                vh.dishAttrNameTxt.setText(s);
                vh.dishAttrNameTxt.setVisibility(View.VISIBLE);
            } else {
                // Both hiding branches also clear the text, so a recycled row cannot keep an old
                // option line.
                vh.dishAttrNameTxt.setText("");
                vh.dishAttrNameTxt.setVisibility(View.INVISIBLE);
            }
        } else {
            vh.dishAttrNameTxt.setText("");
            vh.dishAttrNameTxt.setVisibility(View.INVISIBLE);
        }
        vh.dishNumTxt.setText(cartDish.getQuantity());
        vh.dishPriceTxt.setText(ResUtils.getStringFormat(mContext, R.string.supplier_money,
                cartDish.getAmount()));
        return convertView;
    }

    static class ChargeTypeViewHolder {
        @InjectView(R.id.takeout_order_dish_name)
        TextView dishNameTxt;

        @InjectView(R.id.takeout_order_dish_attrs)
        TextView dishAttrNameTxt;

        @InjectView(R.id.takeout_order_dish_num)
        TextView dishNumTxt;

        @InjectView(R.id.takeout_order_dish_price)
        TextView dishPriceTxt;

        public ChargeTypeViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
