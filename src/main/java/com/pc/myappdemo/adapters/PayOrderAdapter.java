/*
 * Lists payment options and lets the user pick one, keeping its own item list instead of extending
 * MyBaseAdapter. fitData replaces the items and appendToList adds to them. getView draws each
 * option's two labels, an icon picked by its label and a mark when its isselected flag is 1. A tap
 * on a row clears every flag, sets the tapped one, records its position, passes the option to the
 * callback given to the constructor and redraws. getSelected returns the last tapped position, or
 * -1 before any tap.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.order.PayOrderType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class
        PayOrderAdapter extends BaseAdapter {

    /**
     * Position of the last tapped row, -1 until a tap. fitData and appendToList leave it
     * unchanged.
     */
    private int selectedPosition = -1;


    /**
     * The adapter keeps its own list. Adding to or removing from the caller's list after fitData
     * or appendToList does not change what is shown here.
     */
    List<PayOrderType> payOrderTypes = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;

    private HashMap<String, Boolean> couponMaps = new HashMap<>();
    private PayTypeSelectedCallback callback;

    public PayOrderAdapter(Context context, PayTypeSelectedCallback callback) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    /**
     * Replaces all items. A null or empty argument leaves the adapter empty, and the redraw
     * happens in both cases.
     */
    public void fitData(List<PayOrderType> payOrderTypeList) {
        payOrderTypes.clear();
        if (payOrderTypeList != null && !payOrderTypeList.isEmpty()) {
            payOrderTypes.addAll(payOrderTypeList);
            couponMaps.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Adds items at the end. A null or empty argument changes nothing and triggers no redraw.
     */
    public void appendToList(List<PayOrderType> payOrderTypeList) {
        if (payOrderTypeList != null && !payOrderTypeList.isEmpty()) {
            payOrderTypes.addAll(payOrderTypeList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return payOrderTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payOrderTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item ID is simply the position, so it does not follow an item when the list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PayOrderTypeViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.payordertype_item, null);
            vh = new PayOrderTypeViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (PayOrderTypeViewHolder) convertView.getTag();
        }

        final PayOrderType payOrderType = payOrderTypes.get(position);
        vh.payorder_item_zhifu_type.setText(payOrderType.getOrdertype());
        vh.payorder_item_zhifu_type_sec.setText(payOrderType.getOrdertypesec());
        Resources res = context.getResources();
        // The icon is picked by an exact match on the label text; any other label shows none.
        if ("微信支付".trim().equals(payOrderType.getOrdertype())) {
            Bitmap drawable = BitmapFactory.decodeResource(res, R.drawable.icon64_appwx_logo);
            vh.iconImg.setImageBitmap(drawable);
        } else if ("支付宝支付".trim().equals(payOrderType.getOrdertype())) {
            Bitmap drawable = BitmapFactory.decodeResource(res, R.drawable.payorder_zhifubao);
            vh.iconImg.setImageBitmap(drawable);
        } else {
            // Clearing the bitmap keeps a recycled row from showing the icon of the option it
            // displayed before.
            vh.iconImg.setImageBitmap(null);
        }

        // Only the value 1 counts as selected. Any other value hides the mark with GONE.
        if (payOrderType.getIsselected() == 1) {
            vh.isselectImg.setVisibility(View.VISIBLE);
        } else {
            vh.isselectImg.setVisibility(View.GONE);
        }
        // A new listener replaces the one from the row's previous position on every call. It
        // captures this call's position and item.
        vh.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // For three options with the second one tapped, the flags become 0, 1, 0 before
                // the callback runs, so the callback already sees the updated list.
                for (int i = 0; i < payOrderTypes.size(); i++) {
                    payOrderTypes.get(i).setIsselected(0);
                }
                payOrderTypes.get(position).setIsselected(1);
                callback.onPayTypeSelected(payOrderType);

                // Redrawing all rows moves the mark from the old selected row to the new one.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public int getSelected() {
        return selectedPosition;
    }

    /**
     * Receives the tapped option on every tap, including a repeat tap on the option that is
     * already selected.
     */
    public interface PayTypeSelectedCallback {
        void onPayTypeSelected(PayOrderType payOrderType);
    }

    static class PayOrderTypeViewHolder {
        @InjectView(R.id.payorder_item_txt)
        public TextView payorder_item_zhifu_type;

        @InjectView(R.id.payorder_item_txt2)
        public TextView payorder_item_zhifu_type_sec;

        @InjectView(R.id.payorder_zhifu)
        ImageView iconImg;

        @InjectView(R.id.payorder_zhifu_ly)
        RelativeLayout relativeLayout;

        @InjectView(R.id.payorder_isselected_iv)
        ImageView isselectImg;

        public PayOrderTypeViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }


}
