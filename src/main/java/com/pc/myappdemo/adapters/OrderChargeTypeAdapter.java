package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pc.myappdemo.models.cart.ChargeType;

public class OrderChargeTypeAdapter extends MyBaseAdapter<ChargeType> {
    public OrderChargeTypeAdapter(Context context) {
        super(context);
    }

    public void setCurPosition(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
