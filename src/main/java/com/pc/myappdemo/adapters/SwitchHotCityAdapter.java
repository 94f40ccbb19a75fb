/*
 * Shows popular cities as a list of names from its own cityList. fitData loads them, and a tap on
 * a name passes that City to the CitySelectedListener given at construction. Rows find their
 * TextView through ViewHolder.get on the row view.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.City;
import com.pc.myappdemo.ui.city.CitySelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SwitchHotCityAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context context;
	List<City> cityList = new ArrayList<City>();
	CitySelectedListener listener;
	
	public SwitchHotCityAdapter(Context context,CitySelectedListener listener){
		this.context = context;
		this.listener = listener;
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Null or empty input returns early, keeping the cities already shown and skipping the notify;
	 * otherwise the list is replaced and the view refreshed.
	 */
	public void fitData(List<City> city){
		if (null == city || city.isEmpty()) {
			return;
		}
		cityList.clear();
		cityList.addAll(city);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.activity_switch_city_hot_item, null);
		}
		final City city = cityList.get(position);
		TextView cityTxt = ViewHolder.get(convertView, R.id.switch_city_hot_txt);
		cityTxt.setText(city.getName());
		// Set on every bind so a recycled row reports the city it now shows.
		cityTxt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.onSelectedCity(city);
				}
			}
		});
		
		return convertView;
	}
	
	static class HotCityVH{
		
		@InjectView(R.id.switch_city_hot_txt)
		public TextView cityTxt;
		
		public HotCityVH(View v){
			ButterKnife.inject(this, v);
		}
		
	}

}
