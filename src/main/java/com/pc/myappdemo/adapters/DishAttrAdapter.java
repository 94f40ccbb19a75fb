/*
 * Backs an expandable list in which each group is a spec type and each child is one spec option
 * with minus and plus buttons. setDishAttrs must run first, because it fills numHashMap with a
 * zero count for every option, and getChildView and change both read those counts without null
 * checks. Each button tap goes through change. It enforces the per-type LimitQty on how many
 * distinct options are non-zero, recomputes the total surcharge over all types, redraws, and hands
 * the shared count map and the total to the listener.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.dishattrs.DishAttrConfig;
import com.pc.myappdemo.models.dishattrs.DishAttrType;
import com.pc.myappdemo.models.dishattrs.DishAttrs;
import com.pc.myappdemo.utils.DoubleUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 菜品规格：分组为规格类型，子项为规格项，每项可加减数量。
 * 一个类型里选中的不同规格项最多为该类型的 LimitQty 样。每次改动后把全部数量（类型 id → 规格项 id → 数量，
 * 未选为 0）和规格加价总额交给监听者。
 */
public class DishAttrAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final OnDishAttrSelectedListener listener;
    private List<DishAttrType> types = new ArrayList<DishAttrType>();
    /**
     * Maps type id to a map of option id to count. The listener receives this same map instance on
     * every change, and setDishAttrs clears it in place.
     */
    private final HashMap<String, HashMap<String, Integer>> numHashMap = new HashMap<String, HashMap<String, Integer>>();

    public DishAttrAdapter(Context context, OnDishAttrSelectedListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setDishAttrs(DishAttrs dishAttrs) {
        // Replaces the list reference; the counts kept for the previous dish are discarded just
        // below.
        types = dishAttrs.getDishAttrTypes().getDishAttrTypeList();
        numHashMap.clear();
        for (DishAttrType type : types) {
            HashMap<String, Integer> nums = new HashMap<String, Integer>();
            for (DishAttrConfig config : type.getDishAttrConfigs().getDishAttrConfigList()) {
                nums.put(config.getId(), 0);
            }
            numHashMap.put(type.getTypeId(), nums);
        }
        notifyDataSetChanged();
    }

    /**
     * Applies delta (+1 or -1 from the buttons) to one option's count, and ignores a step that
     * would go below zero. Only a step from 0 to 1 adds a new distinct choice, so only that case
     * is checked against LimitQty; raising an option that is already chosen is allowed. Example:
     * with LimitQty "2" and options A=1, B=2, C=0, plus on C counts 2 chosen, 2 >= 2, so a toast
     * shows and nothing changes, while plus on B makes B 3.
     */
    private void change(DishAttrType type, DishAttrConfig config, int delta) {
        HashMap<String, Integer> nums = numHashMap.get(type.getTypeId());
        int num = nums.get(config.getId());
        if (num + delta < 0) {
            return;
        }
        if (num == 0 && delta > 0) {
            int chosen = 0;
            for (int n : nums.values()) {
                if (n > 0) chosen++;
            }
            // LimitQty is parsed on each check, so a non-numeric value throws
            // NumberFormatException here.
            if (chosen >= Integer.parseInt(type.getLimitQty())) {
                ToastUtils.show(context, type.getTypeName() + "最多选" + type.getLimitQty() + "样");
                return;
            }
        }
        nums.put(config.getId(), num + delta);
        // The total is rebuilt from scratch over every type and option rather than adjusted by
        // delta. For example, prices "2.5" x 2 and "1" x 1 give 6.0. A non-numeric price makes
        // Double.parseDouble throw.
        double money = 0;
        for (DishAttrType t : types) {
            for (DishAttrConfig c : t.getDishAttrConfigs().getDishAttrConfigList()) {
                money = DoubleUtils.add(money, DoubleUtils.mul(Double.parseDouble(c.getPrice()),
                        numHashMap.get(t.getTypeId()).get(c.getId())));
            }
        }
        // Redraws so that counts and minus-button visibility match the new state; the listener is
        // reached only when a count actually changed.
        notifyDataSetChanged();
        listener.onResult(numHashMap, money);
    }

    public int getGroupCount() { return types.size(); }
    public int getChildrenCount(int groupPosition) { return types.get(groupPosition).getDishAttrConfigs().getDishAttrConfigList().size(); }
    public Object getGroup(int groupPosition) { return types.get(groupPosition); }
    public Object getChild(int groupPosition, int childPosition) { return types.get(groupPosition).getDishAttrConfigs().getDishAttrConfigList().get(childPosition); }
    /**
     * Ids are plain positions and hasStableIds is false, so nothing depends on ids staying the
     * same across data changes.
     */
    public long getGroupId(int groupPosition) { return groupPosition; }
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    public boolean hasStableIds() { return false; }
    public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }

    /**
     * Picks the required format string only when IsRequired equals "Y"; any other value, null
     * included, gets the optional one. The type name and LimitQty are filled into it.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent) {
        if (v == null) {
            v = inflater.inflate(R.layout.supplier_dish_attr_group, parent, false);
        }
        DishAttrType type = types.get(groupPosition);
        ((TextView) v).setText(ResUtils.getStringFormat(context, "Y".equals(type.getIsRequired())
                ? R.string.dish_attr_required : R.string.dish_attr_optional, type.getTypeName(), type.getLimitQty()));
        return v;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent) {
        if (v == null) {
            v = inflater.inflate(R.layout.supplier_dish_attr_item, parent, false);
        }
        final DishAttrType type = types.get(groupPosition);
        // Rows are recycled, so the click listeners below are reattached on every bind to capture
        // this row's type and option.
        final DishAttrConfig config = (DishAttrConfig) getChild(groupPosition, childPosition);
        int num = numHashMap.get(type.getTypeId()).get(config.getId());
        ((TextView) ViewHolder.get(v, R.id.dish_attr_item_name)).setText(config.getName());
        ((TextView) ViewHolder.get(v, R.id.dish_attr_item_price))
                .setText(ResUtils.getStringFormat(context, R.string.supplier_money, config.getPrice()));
        ((TextView) ViewHolder.get(v, R.id.dish_attr_item_num)).setText(String.valueOf(num));
        View minus = ViewHolder.get(v, R.id.dish_attr_item_minus);
        // INVISIBLE rather than GONE keeps the minus button's space, so the row layout does not
        // shift when the count drops to zero.
        minus.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change(type, config, -1);
            }
        });
        ViewHolder.get(v, R.id.dish_attr_item_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change(type, config, 1);
            }
        });
        return v;
    }

    /**
     * Gets the full count map and the total surcharge after every accepted change.
     */
    public interface OnDishAttrSelectedListener {
        void onResult(HashMap<String, HashMap<String, Integer>> numHashMap, double money);
    }
}
