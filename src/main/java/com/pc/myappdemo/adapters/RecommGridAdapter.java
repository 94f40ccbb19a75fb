/*
 * Renders recommended dishes as grid cells, each showing a network-loaded image and the dish name.
 * getView reuses the tagged holder of a recycled cell or inflates a new one. It sets one
 * placeholder as both the default and error image, then hands the dish URL to the shared image
 * loader from TakeOutVolley.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.models.recommend.RecommDish;

public class RecommGridAdapter extends MyBaseAdapter<RecommDish> {

    public RecommGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommDishViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_recomm_item_dish, null);
            vh = new RecommDishViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (RecommDishViewHolder) convertView.getTag();
        }
        RecommDish dish = mList.get(position);
        // Setting both images on every call keeps the placeholder visible while an image loads and
        // after a load fails.
        vh.dishImg.setDefaultImageResId(R.drawable.default_icon_menu);
        vh.dishImg.setErrorImageResId(R.drawable.default_icon_menu);
        // No image request is made for a null or empty URL; the placeholder shows instead.
        if(!TextUtils.isEmpty(dish.getImgUrl())) {
            vh.dishImg.setImageUrl(dish.getImgUrl(), TakeOutVolley.getImageLoader());
        }else {
            // Setting null, rather than skipping the call, replaces the URL that a recycled cell
            // held for its previous dish.
            vh.dishImg.setImageUrl(null, TakeOutVolley.getImageLoader());
        }
        vh.nameTxt.setText(dish.getName());
        return convertView;
    }

    static class RecommDishViewHolder {
        @InjectView(R.id.recomm_item_dish_img)
        NetworkImageView dishImg;

        @InjectView(R.id.recomm_item_dish_name)
        TextView nameTxt;

        public RecommDishViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
