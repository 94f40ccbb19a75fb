/*
 * Category list on the left of the menu. Each row shows the category name and a badge with how
 * many distinct dishes are chosen in that category; the current row is white and the others gray.
 * The badge reads the category-to-chosen-dishes map that the dish adapter mutates, so it refreshes
 * only after setLeftCheckNumFromRight or another redraw.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.suppliermenu.Dish;
import com.pc.myappdemo.models.suppliermenu.DishCategory;

import java.util.List;
import java.util.Map;

/**
 * 左侧分类列表：分类名和该分类已选的菜品数，当前分类高亮。
 */
public class SupplierMenuLeftAdapter extends MyBaseAdapter<DishCategory> {
    private int curPosition = 0;
    private Map<String, List<Dish>> checkNumMap;

    public SupplierMenuLeftAdapter(Context context) {
        super(context);
    }

    public void fitData(List<DishCategory> list) {
        refresh(list);
    }

    /** 分类 section（分类 id）在列表中的位置，没有时为 -1 */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mList.size(); i++) {
            // Category ids are strings compared as integers, so a non-numeric id throws
            // NumberFormatException; the first matching row wins.
            if (Integer.parseInt(mList.get(i).getId()) == section) {
                return i;
            }
        }
        return -1;
    }

    public void setCurPosition(int position) {
        curPosition = position;
        notifyDataSetChanged();
    }

    public void setLeftCheckNumFromRight(Map<String, List<Dish>> map) {
        checkNumMap = map;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.supplier_menu_left_item, null);
        }
        DishCategory category = mList.get(position);
        ((TextView) ViewHolder.get(convertView, R.id.supplier_menu_left_name)).setText(category.getName());
        List<Dish> checked = checkNumMap == null ? null : checkNumMap.get(category.getId());
        TextView num = ViewHolder.get(convertView, R.id.supplier_menu_left_num);
        num.setVisibility(checked == null || checked.isEmpty() ? View.GONE : View.VISIBLE);
        // A null list leaves the badge empty and hidden; an empty list sets the text "0" but the
        // badge stays hidden.
        num.setText(checked == null ? "" : String.valueOf(checked.size()));
        convertView.setBackgroundColor(mContext.getResources().getColor(
                position == curPosition ? R.color.white : R.color.gray_bg));
        return convertView;
    }
}
