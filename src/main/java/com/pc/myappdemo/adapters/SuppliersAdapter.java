/*
 * Feeds a list view with supplier rows. fitData replaces and appendToList extends the shared
 * supplierList, and getView binds one SupplierNode to a recycled or newly inflated row. Each row
 * shows a remote picture, coupon icons, name, distance, minimum order and delivery fee, plus a
 * sales or popularity figure when open or a closed label on a gray row. Images load through the
 * TakeOutVolley image loader.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.models.Coupon;
import com.pc.myappdemo.models.suppliers.SupplierNode;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SuppliersAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	List<SupplierNode>  supplierList = new ArrayList<SupplierNode>();
	Bitmap bitmap = null;
	
	public SuppliersAdapter(Context context){
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Replaces the whole list; a null or empty argument leaves it empty, and the view is notified
	 * in every case so stale rows disappear.
	 */
	public void fitData(List<SupplierNode> list){
		supplierList.clear();
		if (null != list && !list.isEmpty()) {
			supplierList.addAll(list);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Adds to the end of the current list; null or empty input returns early without notifying.
	 */
	public void appendToList(List<SupplierNode> list){
		if (null == list || list.isEmpty()) {
			return;
		}
		supplierList.addAll(list);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return supplierList.size();
	}

	@Override
	public Object getItem(int position) {
		return supplierList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SupplierViewHolder viewHolder;
		
		// A new row is inflated and its holder stored in the tag; a recycled row reuses the holder
		// from its tag, so every field below must be set on each call to overwrite the previous
		// supplier's values.
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.activity_suppliers_item, null);
			viewHolder = new SupplierViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (SupplierViewHolder) convertView.getTag();
		}
		
		SupplierNode supplier = supplierList.get(position);
		
		// With no picture URL the image is cleared so a recycled row drops the old picture;
		// otherwise the placeholder shows while loading and on error, and the URL is trimmed
		// first.
		if (null != supplier.getPicture()) {
			viewHolder.imageView.setDefaultImageResId(R.drawable.default_icon_bg);
			viewHolder.imageView.setErrorImageResId(R.drawable.default_icon_bg);
			viewHolder.imageView.setImageUrl(supplier.getPicture().trim(), TakeOutVolley.getImageLoader());

		}else {
			viewHolder.imageView.setImageUrl(null, TakeOutVolley.getImageLoader());
		}
		
		//填充商家优惠券图标
		if (supplier.getCoupons().getCouponList() != null && supplier.getCoupons().getCouponList().size() > 0) {
			
			// Old icons are removed first because the layout is reused across rows. Each icon is
			// inserted at index 0, so coupons appear in reverse list order, each 16dp square with
			// a 5dp right gap.
			viewHolder.iconLayout.removeAllViews();
			
			for (Coupon c : supplier.getCoupons().getCouponList()) {
				NetworkImageView networkImageView = new NetworkImageView(context);
				networkImageView.setImageUrl(c.getPicture(), TakeOutVolley.getImageLoader());
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int)ScreenUtils.dpToPx(context, 16), (int)ScreenUtils.dpToPx(context, 16));
				p.setMargins(0, 0, (int)ScreenUtils.dpToPx(context, 5), 0);
				viewHolder.iconLayout.addView(networkImageView,0,p);
			}
			
			LogUtils.i(SuppliersAdapter.class, "---"+position +" + "+viewHolder.iconLayout.getChildCount());
		}else {
			viewHolder.iconLayout.removeAllViews();
		}
		
		
		viewHolder.supplierNameTxt.setText(supplier.getName());
		viewHolder.kmTxt.setText(CommonUtils.getDistance(supplier.getDistance()));
		String deliveryFloat = supplier.getDeliveryFloat();
		// For a range such as "3-5", split gives ["3", "5"], so "5" is shown; a value without a
		// dash is used as is.
		if (deliveryFloat.contains("-")) {
			deliveryFloat = deliveryFloat.split("-")[1]; //配送费区间只取后一个值
		}else {
			deliveryFloat = supplier.getDeliveryFloat();
		}
		viewHolder.leastPriceTxt.setText(String.format("起送金额:%s元/配送费:%s元", supplier.getLeastPrice(),deliveryFloat));
		
		//商家在线状态
		if (supplier.getIsOpenStatus().equals("Y")) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
			if ("Y".equals(supplier.getPlaceOrderOnline())) {
				// Monthly sales is parsed as an integer, so a non-numeric string throws
				// NumberFormatException; "42" shows the fixed under-100 text, while "250" goes
				// through the supplier_month_sales format.
				if (Integer.valueOf(supplier.getMonthlySales()).intValue() < 100) {
					viewHolder.monthSales.setText("少于100单");
				}else {
					viewHolder.monthSales.setText(ResUtils.getStringFormat(context,R.string.supplier_month_sales,supplier.getMonthlySales()));
				}
			}else if ("N".equals(supplier.getPlaceOrderOnline())) {
				viewHolder.monthSales.setText(ResUtils.getStringFormat(context,R.string.supplier_month_popularity,supplier.getPopularity()));  //人气
			}
			
			// Reset to transparent because a recycled row may still carry the colored badge set
			// for a closed supplier below.
			viewHolder.monthSales.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		}else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.gray_bg));
			viewHolder.monthSales.setText("休息中");
			viewHolder.monthSales.setBackgroundColor(context.getResources().getColor(R.color.main_index_txt));
		}


		return convertView;
	}
	
	/**
	 * Holds the six row views; the constructor has Butter Knife fill the annotated fields from the
	 * row view.
	 */
	static class SupplierViewHolder{
		
		@InjectView(R.id.suppliers_item_icon)
		public NetworkImageView imageView;
		
		@InjectView(R.id.suppliers_item_name)
		public TextView supplierNameTxt;
		
		@InjectView(R.id.supplier_month_sales)
		public TextView monthSales;
		
		@InjectView(R.id.supplier_least_price)
		public TextView leastPriceTxt;
		
		@InjectView(R.id.supplier_km)
		public TextView kmTxt;
		
		@InjectView(R.id.suppliers_item_icon_layout)
		LinearLayout iconLayout;
		

		public SupplierViewHolder(View v) {
			ButterKnife.inject(this, v);
		}
		
		
	}

}
