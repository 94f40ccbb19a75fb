/*
 * List adapter for the home recommendations, and holder of two static helpers shared with the
 * banner and topic adapters. bindPic fills the picture-and-title item, inflating it first if
 * needed, and openAd decides what a tap on an ad does. getView binds each ad and attaches openAd
 * as its click action.
 */
package com.pc.myappdemo.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.models.Ad;
import com.pc.myappdemo.ui.suppliers.SuppliersActivity;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.IntentUtils;

/**
 * Description: 首页个性推荐列表
 */
public class HomeRecommendAdapter extends MyBaseAdapter<Ad> {

    public HomeRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Ad ad = mList.get(position);
        View view = bindPic(mInflater, convertView, ad.getPicture(), ad.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the adapter must be built with an Activity
                // context or the tap throws ClassCastException.
                openAd((Activity) mContext, ad);
            }
        });
        return view;
    }

    /** 点击广告：有网址的打开网页，否则列出广告推荐的商家（轮播页、推荐行共用） **/
    static void openAd(Activity activity, Ad ad) {
        if (!TextUtils.isEmpty(ad.getUrl())) {
            IntentUtils.gotoWeb(activity, ad.getTitle(), ad.getUrl());
        } else {
            Intent intent = new Intent(activity, SuppliersActivity.class);
            intent.putExtra(Consts.EXTRA_AD_ID, ad.getId());
            activity.startActivity(intent);
        }
    }

    /** 图片加标题的一项（轮播页、专题、推荐行共用） **/
    static View bindPic(LayoutInflater inflater, View convertView, String picture, String title) {
        // Inflating with a null parent ignores the layout params of the item's root element.
        // ViewHolder caches the picture and title lookups on the reused view.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_home_pic, null);
        ((NetworkImageView) ViewHolder.get(convertView, R.id.item_home_pic_img)).setImageUrl(picture, TakeOutVolley.getImageLoader());
        ((TextView) ViewHolder.get(convertView, R.id.item_home_pic_title)).setText(title);
        return convertView;
    }
}
