/*
 * Dish list on the right of the menu, grouped under sticky category headers. getHeaderId parses
 * each row's category id string into the header id, and getPositionForSection reuses it to find
 * the row where a category starts.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.stickylistheaders.StickyListHeadersAdapter;

/**
 * 右侧菜品列表：按分类排好的菜品，分类名做吸顶头部，头部 id 即分类 id。
 */
public class SupplierMenuRightAdapter extends SupplierMenuBaseAdapter implements StickyListHeadersAdapter {
    public SupplierMenuRightAdapter(Context context) {
        super(context);
    }

    /** 分类 section（分类 id）的第一道菜的位置，没有该分类时为 -1 */
    public int getPositionForSection(int section) {
        // A linear scan that returns the first hit. That hit is the top of the section only while
        // each category's dishes sit together in mList.
        for (int i = 0; i < mList.size(); i++) {
            if (getHeaderId(i) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.supplier_menu_header, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getDishHeader().getName());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return Integer.parseInt(mList.get(position).getDishHeader().getId());
    }
}
