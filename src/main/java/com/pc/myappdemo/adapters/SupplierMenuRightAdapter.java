package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pc.myappdemo.view.stickylistheaders.StickyListHeadersAdapter;

public class SupplierMenuRightAdapter extends SupplierMenuBaseAdapter implements StickyListHeadersAdapter {
    public SupplierMenuRightAdapter(Context context) {
        super(context);
    }

    public int getPositionForSection(int section) {
        return 0;
    }

    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public long getHeaderId(int position) {
        return 0;
    }
}
