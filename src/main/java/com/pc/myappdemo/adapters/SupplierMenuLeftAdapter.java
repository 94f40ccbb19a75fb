package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pc.myappdemo.models.suppliermenu.Dish;
import com.pc.myappdemo.models.suppliermenu.DishCategory;

import java.util.List;
import java.util.Map;

public class SupplierMenuLeftAdapter extends MyBaseAdapter<DishCategory> {
    public SupplierMenuLeftAdapter(Context context) {
        super(context);
    }

    public void fitData(List<DishCategory> list) {
    }

    public int getPositionForSection(int section) {
        return 0;
    }

    public void setCurPosition(int position) {
    }

    public void setLeftCheckNumFromRight(Map<String, List<Dish>> map) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
