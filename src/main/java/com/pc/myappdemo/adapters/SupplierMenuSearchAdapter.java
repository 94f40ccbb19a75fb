package com.pc.myappdemo.adapters;

import android.content.Context;

public class SupplierMenuSearchAdapter extends SupplierMenuBaseAdapter {
    public SupplierMenuSearchAdapter(Context context) {
        super(context);
    }
}
