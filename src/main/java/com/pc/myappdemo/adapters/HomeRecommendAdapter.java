package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.models.Ad;

/**
 * Description: 首页个性推荐列表
 */
public class HomeRecommendAdapter extends MyBaseAdapter<Ad> {

    public HomeRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Ad ad = mList.get(position);
        return bindPic(mInflater, convertView, ad.getPicture(), ad.getTitle());
    }

    /** 图片加标题的一项（轮播页、专题、推荐行共用） **/
    static View bindPic(LayoutInflater inflater, View convertView, String picture, String title) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_home_pic, null);
        ((NetworkImageView) ViewHolder.get(convertView, R.id.item_home_pic_img)).setImageUrl(picture, TakeOutVolley.getImageLoader());
        ((TextView) ViewHolder.get(convertView, R.id.item_home_pic_title)).setText(title);
        return convertView;
    }
}
