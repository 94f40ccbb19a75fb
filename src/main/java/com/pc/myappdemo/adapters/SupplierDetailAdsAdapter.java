package com.pc.myappdemo.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.pc.myappdemo.models.supplierdetails.SupplierDetailPhoto;

import java.util.List;

public class SupplierDetailAdsAdapter extends PagerAdapter {
    public SupplierDetailAdsAdapter(Context context) {
    }

    public void appList(List<SupplierDetailPhoto> photos) {
    }

    public int getCount() { return 0; }
    public boolean isViewFromObject(View view, Object object) { return view == object; }
}
