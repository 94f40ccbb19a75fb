/*
 * Lists dish entries for deletion, each row showing name, formatted total price and selected
 * attributes as name*count pairs. fitData replaces the stored entries. Tapping a row's delete
 * button first hands the entry to the OnDishDelListener given at construction, then removes it
 * from the adapter's own list and refreshes the view. Rows reuse a DishDelViewHolder kept in the
 * view tag.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.dishattrs.DishAttrCfgData;
import com.pc.myappdemo.models.dishattrs.DishAttrCfgDatas;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ResUtils;

import java.util.ArrayList;

public class SuppliersMenuDeleteAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context context;
	
	ArrayList<DishAttrCfgDatas> attrCfgDatasStorages = new ArrayList<>();
	private OnDishDelListener listener;
	
	public interface OnDishDelListener{
		
		/**
		 * Called with the entry being deleted, before the adapter removes it from its own list.
		 */
		void onDelListener(DishAttrCfgDatas attrs);
		
	}
	
	public SuppliersMenuDeleteAdapter(Context context,OnDishDelListener listener){
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.listener = listener;
	}
	
	/**
	 * Replaces the stored entries with the elements of list; a null list makes addAll throw, and
	 * the view is not notified here.
	 */
	public void fitData(ArrayList<DishAttrCfgDatas> list){
		attrCfgDatasStorages.clear();
		attrCfgDatasStorages.addAll(list);
	}
	
	@Override
	public int getCount() {
		return attrCfgDatasStorages.size();
	}

	@Override
	public Object getItem(int position) {
		return attrCfgDatasStorages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DishDelViewHolder viewHolder;
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.act_supplier_menu_delete_dish_item, null);
			viewHolder = new DishDelViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (DishDelViewHolder) convertView.getTag();
		}
		
		final DishAttrCfgDatas attrs = attrCfgDatasStorages.get(position);
		
		viewHolder.dishNameTxt.setText(attrs.getDishName());
		viewHolder.priceTxt.setText(ResUtils.getStringFormat(context, R.string.supplier_money, attrs.getTotalMoney()));
		LogUtils.i(SuppliersMenuDeleteAdapter.class, "-->"+attrs.getDishId()+"--"+attrs.getDishName()+" -- "+attrs.getRandId());
		
		if (attrs.getDishAttrCfgDatas() != null) {
			
			// Builds one line from the attributes: Spicy with 2 selected and Rice with 1 give
			// "Spicy*2 Rice*1 ", trailing space included. With no attribute list the text is
			// cleared so a recycled row shows nothing stale.
			StringBuffer strs = new StringBuffer();
			for(DishAttrCfgData d : attrs.getDishAttrCfgDatas()){
				strs.append(d.getName()).append("*").append(d.getSelectedNum()).append(" ");
			}
			viewHolder.attrsTxt.setText(strs.toString());
			
			LogUtils.i(SuppliersMenuDeleteAdapter.class, "-strs->"+strs);
		}else {
			viewHolder.attrsTxt.setText("");
		}
		
		// A new click handler is set on every bind so a recycled button acts on the entry now
		// shown. remove(Object) deletes the first entry equal to attrs, and notifying afterwards
		// redraws the shorter list.
		viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (null != listener) {
					listener.onDelListener(attrs);
				}
				
				LogUtils.i(SuppliersMenuDeleteAdapter.class, attrs.getDishId()+"--"+attrs.getDishName()+" -- "+attrs.getRandId());
				attrCfgDatasStorages.remove(attrs);
				notifyDataSetChanged();
			}
		});
		
		return convertView;
	}
	
	
	static class DishDelViewHolder{
		@InjectView(R.id.menu_dish_delete_name)
		public TextView dishNameTxt;
		
		@InjectView(R.id.menu_dish_delete_price)
		public TextView priceTxt;
	
		@InjectView(R.id.menu_dish_delete_attr)
		public TextView attrsTxt;
		
		@InjectView(R.id.menu_dish_delete_btn)
		public ImageView deleteBtn;

		public DishDelViewHolder(View v){
			 ButterKnife.inject(this, v);
		}
		
	}

}
