/*
 * Search results use the shared dish row and tap logic unchanged, without category headers.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;

/**
 * 菜单内搜索的结果：与右侧列表同样的菜品行，不分组。
 */
public class SupplierMenuSearchAdapter extends SupplierMenuBaseAdapter {
    public SupplierMenuSearchAdapter(Context context) {
        super(context);
    }
}
