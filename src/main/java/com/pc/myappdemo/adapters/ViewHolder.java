/*
 * Caches a row's child views in a SparseArray stored as the row's tag, so findViewById runs once
 * per id per row. The row's tag must not hold anything else, or the cast fails.
 */
package com.pc.myappdemo.adapters;

import android.util.SparseArray;
import android.view.View;

/**
 * Description: 行内控件缓存在convertView的tag中
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            convertView.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
