/*
 * Renders recommended suppliers, each row showing name, distance and a grid of that supplier's
 * dishes. getView reuses or inflates the row as the other adapters do, then builds a fresh
 * RecommGridAdapter for the supplier's dish list and installs it with a click listener. Tapping a
 * dish logs the supplier and dish IDs and opens the supplier's menu at that dish through
 * IntentUtils.
 */
package com.pc.myappdemo.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.recommend.RecommDish;
import com.pc.myappdemo.models.recommend.RecommSupplier;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.view.NoScrollGridView;

public class RecommAdapter extends MyBaseAdapter<RecommSupplier> {
    public RecommAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_recomm_item, null);
            vh = new RecommViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (RecommViewHolder) convertView.getTag();
        }
        final RecommSupplier item = mList.get(position);
        vh.supplierNameTxt.setText(item.getName());
        vh.distanceTxt.setText(CommonUtils.getDistance(item.getDistance()));
        // A new grid adapter is made on every call, even for a recycled row, so the grid always
        // shows this position's dishes.
        final RecommGridAdapter adapter = new RecommGridAdapter(mContext);
        // item.getRecommDishes() must be non-null here; otherwise this call throws a
        // NullPointerException.
        adapter.refresh(item.getRecommDishes().getDishList());
        vh.dishesView.setAdapter(adapter);
        // The listener captures this row's supplier and grid adapter, replacing the one set for
        // the row's previous position.
        vh.dishesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                RecommDish dish = (RecommDish) adapter.getItem(pos);
                LogUtils.i(RecommAdapter.class, "dish supplierid=" + item.getId() +
                        " supplierName=" + item.getName() + " dishId=" + dish.getId());
                // The cast requires the adapter to be built with an Activity as its context.
                IntentUtils.supplierToMenu((Activity) mContext, item.getId(), item.getName()
                        , dish.getId());
            }
        });
        return convertView;
    }

    static class RecommViewHolder {

        @InjectView(R.id.recomm_supplier_name)
        TextView supplierNameTxt;

        @InjectView(R.id.recomm_supplier_distance)
        TextView distanceTxt;

        @InjectView(R.id.recomm_item_dishes_container)
        NoScrollGridView dishesView;

        public RecommViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
