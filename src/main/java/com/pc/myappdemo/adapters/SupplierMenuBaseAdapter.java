package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pc.myappdemo.models.suppliermenu.Dish;
import com.pc.myappdemo.models.suppliermenu.DishCategoryData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SupplierMenuBaseAdapter extends MyBaseAdapter<DishCategoryData> {
    public SupplierMenuBaseAdapter(Context context) {
        super(context);
    }

    public void setCheckDishNumMap(HashMap<String, Integer> map) {
    }

    public void setListener(OnFoodsClickListener listener) {
    }

    public void setRightCheckToLeft(Map<String, List<Dish>> map) {
    }

    public void setSupportOrderOnline(String online) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public interface OnFoodsClickListener {
        void onFoodSelected(DishCategoryData item, int calculateType, double price);

        void onDishAttrSelected(int calculateType, DishCategoryData item);

        void onIconClick(DishCategoryData item);
    }
}
