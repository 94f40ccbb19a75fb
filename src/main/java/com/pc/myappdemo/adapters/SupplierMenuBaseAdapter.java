/*
 * Shared row logic for the menu dish list and the search results; subclasses only add grouping.
 * Before any tap, the owning screen must inject two maps: checkDishNumMap (dish id to count) and
 * leftCheckNumMap (category id to list of chosen dishes). The second map is the same one the left
 * category adapter reads, so changes made here appear there after a redraw. A tap on plus or minus
 * runs change. A dish with specs is passed whole to the listener, while a plain dish updates both
 * maps here and then reports its price so the listener can adjust totals.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.models.suppliermenu.Dish;
import com.pc.myappdemo.models.suppliermenu.DishCategoryData;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.ResUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 菜单菜品行（右侧列表与搜索结果共用）：图片、菜名、价格、"-" 数量 "+"。
 * 没有规格的菜品在这里改数量（checkDishNumMap）和左侧分类的已选菜品（leftCheckNumMap），再通知监听者算总数和金额；
 * 有规格的菜品交给监听者（选规格 / 删规格）。只有支持在线下单（"Y"）时才显示加减。
 */
public abstract class SupplierMenuBaseAdapter extends MyBaseAdapter<DishCategoryData> {
    /**
     * Must be set before rows are tapped, since every click path calls it without a null check.
     */
    private OnFoodsClickListener listener;
    /**
     * Shared by reference with the left adapter. change mutates its lists in place and expects a
     * list to exist for every category id it meets.
     */
    private Map<String, List<Dish>> leftCheckNumMap;
    /**
     * numOf treats a null map as all zeros, but change writes into it, so it must be set before a
     * plain dish is tapped.
     */
    private HashMap<String, Integer> checkDishNumMap;
    private String supportOrderOnline;

    public SupplierMenuBaseAdapter(Context context) {
        super(context);
    }

    public void setCheckDishNumMap(HashMap<String, Integer> map) {
        checkDishNumMap = map;
    }

    public void setListener(OnFoodsClickListener listener) {
        this.listener = listener;
    }

    public void setRightCheckToLeft(Map<String, List<Dish>> map) {
        leftCheckNumMap = map;
    }

    /**
     * Any value other than "Y", including null, hides the plus, minus and count controls.
     */
    public void setSupportOrderOnline(String online) {
        supportOrderOnline = online;
        notifyDataSetChanged();
    }

    /**
     * A dish id missing from the map counts as 0, so dishes that have not been added need no
     * entry.
     */
    private int numOf(Dish dish) {
        Integer num = checkDishNumMap == null ? null : checkDishNumMap.get(dish.getId());
        return num == null ? 0 : num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.supplier_menu_dish_item, null);
        }
        final DishCategoryData item = mList.get(position);
        final Dish dish = item.getDish();
        NetworkImageView icon = ViewHolder.get(convertView, R.id.supplier_menu_dish_icon);
        icon.setDefaultImageResId(R.drawable.default_icon_menu);
        icon.setErrorImageResId(R.drawable.default_icon_menu);
        icon.setImageUrl(dish.getPicture(), TakeOutVolley.getImageLoader());
        ((TextView) ViewHolder.get(convertView, R.id.supplier_menu_dish_name)).setText(dish.getName());
        ((TextView) ViewHolder.get(convertView, R.id.supplier_menu_dish_price))
                .setText(ResUtils.getStringFormat(mContext, R.string.supplier_money, dish.getPrice()));
        TextView minus = ViewHolder.get(convertView, R.id.supplier_menu_dish_minus);
        TextView numTxt = ViewHolder.get(convertView, R.id.supplier_menu_dish_num);
        TextView plus = ViewHolder.get(convertView, R.id.supplier_menu_dish_plus);
        int num = numOf(dish);
        boolean online = "Y".equals(supportOrderOnline);
        plus.setVisibility(online ? View.VISIBLE : View.GONE);
        // GONE rather than INVISIBLE lets the row collapse to just the plus button while the count
        // is 0.
        minus.setVisibility(online && num > 0 ? View.VISIBLE : View.GONE);
        numTxt.setVisibility(online && num > 0 ? View.VISIBLE : View.GONE);
        numTxt.setText(String.valueOf(num));
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIconClick(item);
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(item, Consts.PLUS_DISH);
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live count at tap time instead of the count the row was drawn with, so
                // a minus tap cannot take a plain dish below zero.
                if (numOf(dish) > 0) {
                    change(item, Consts.MINUS_DISH);
                }
            }
        });
        return convertView;
    }

    /**
     * For a plain dish: at count 0, plus gives 1 and appends the dish to its category's chosen
     * list; at count 1, minus gives 0 and removes every entry with that id; other steps only
     * change the number. The listener then gets the unit price and the direction, not the new line
     * total.
     */
    private void change(DishCategoryData item, int calculateType) {
        Dish dish = item.getDish();
        // A dish with specs skips both maps here; only the listener is told, with the direction
        // and the row.
        if ("Y".equals(dish.getHasAttr())) {
            listener.onDishAttrSelected(calculateType, item);
            return;
        }
        int num = numOf(dish) + (calculateType == Consts.PLUS_DISH ? 1 : -1);
        checkDishNumMap.put(dish.getId(), num);
        List<Dish> checked = leftCheckNumMap.get(item.getDishHeader().getId());
        if (calculateType == Consts.PLUS_DISH && num == 1) {
            checked.add(dish);
        } else if (num == 0) {
            // Iterator.remove is used because removing from the list inside a for-each loop would
            // throw ConcurrentModificationException.
            for (Iterator<Dish> it = checked.iterator(); it.hasNext(); ) {
                if (it.next().getId().equals(dish.getId())) {
                    it.remove();
                }
            }
        }
        listener.onFoodSelected(item, calculateType, Double.parseDouble(dish.getPrice()));
    }

    public interface OnFoodsClickListener {
        void onFoodSelected(DishCategoryData item, int calculateType, double price);

        void onDishAttrSelected(int calculateType, DishCategoryData item);

        void onIconClick(DishCategoryData item);
    }
}
