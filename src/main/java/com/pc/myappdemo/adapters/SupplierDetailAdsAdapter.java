/*
 * Pager adapter for the supplier detail photo carousel. Each page is a new NetworkImageView built
 * in instantiateItem; it is center-cropped and shows a placeholder until its URL loads through the
 * shared Volley image loader. The page view is itself the key object, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view from the container.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.models.supplierdetails.SupplierDetailPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商家详情顶部的图片轮播，一页一张商家照片
 */
public class SupplierDetailAdsAdapter extends PagerAdapter {
    private final Context context;
    private final List<SupplierDetailPhoto> photos = new ArrayList<SupplierDetailPhoto>();

    public SupplierDetailAdsAdapter(Context context) {
        this.context = context;
    }

    /** 没有照片时服务器的空列表解析为null **/
    public void appList(List<SupplierDetailPhoto> list) {
        // Appends to the photos already held; a null list only triggers the redraw.
        if (list != null) {
            photos.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are not reused, so every instantiateItem call creates a new image view.
        NetworkImageView page = new NetworkImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setDefaultImageResId(R.drawable.default_icon_bg);
        page.setImageUrl(photos.get(position).getImgUrl(), TakeOutVolley.getImageLoader());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
