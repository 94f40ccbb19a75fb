package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.pc.myappdemo.models.dishattrs.DishAttrs;

import java.util.HashMap;

public class DishAttrAdapter extends BaseExpandableListAdapter {
    public DishAttrAdapter(Context context, OnDishAttrSelectedListener listener) {
    }

    public void setDishAttrs(DishAttrs dishAttrs) {
    }

    public int getGroupCount() { return 0; }
    public int getChildrenCount(int groupPosition) { return 0; }
    public Object getGroup(int groupPosition) { return null; }
    public Object getChild(int groupPosition, int childPosition) { return null; }
    public long getGroupId(int groupPosition) { return groupPosition; }
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    public boolean hasStableIds() { return false; }
    public View getGroupView(int g, boolean e, View v, ViewGroup p) { return null; }
    public View getChildView(int g, int c, boolean l, View v, ViewGroup p) { return null; }
    public boolean isChildSelectable(int g, int c) { return true; }

    public interface OnDishAttrSelectedListener {
        void onResult(HashMap<String, HashMap<String, Integer>> numHashMap, double money);
    }
}
