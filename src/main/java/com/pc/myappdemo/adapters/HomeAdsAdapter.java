/*
 * Pager adapter for the home banner. Each page is the shared picture-and-title view from
 * HomeRecommendAdapter.bindPic, and tapping a page runs the same ad action as the recommendation
 * list. Because instantiateItem returns the page view itself as the key, isViewFromObject can
 * compare by identity and destroyItem can remove that view.
 */
package com.pc.myappdemo.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pc.myappdemo.models.Ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页轮播图
 */
public class HomeAdsAdapter extends PagerAdapter {
    private final Context context;
    private final List<Ad> ads = new ArrayList<Ad>();

    public HomeAdsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same ads shows each ad twice.
     */
    public void appList(List<Ad> list) {
        ads.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Ad ad = ads.get(position);
        // Passing null as the recycled view makes bindPic inflate a fresh page each time.
        View page = HomeRecommendAdapter.bindPic(LayoutInflater.from(context), null, ad.getPicture(), ad.getTitle());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeRecommendAdapter.openAd((Activity) context, ad);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
