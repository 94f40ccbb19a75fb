/*
 * Shows search results as plain city names from the list held by MyBaseAdapter, with no initial
 * headers, and passes a tapped City to the CitySelectedListener.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.City;
import com.pc.myappdemo.ui.city.CitySelectedListener;

public class SwitchCitySearchAdapter extends MyBaseAdapter<City>{

	CitySelectedListener listener;
	
	public SwitchCitySearchAdapter(Context context, CitySelectedListener listener) {
		super(context);
		this.listener = listener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CityViewHolder viewHolder ;
		
		// A new row stores its holder in the tag; recycled rows read it back.
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.activity_swtich_city_search_item, null);
			viewHolder = new CityViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}
		
		final City city = mList.get(position);
		viewHolder.itemTxt.setText(city.getName());
			
		// The click handler is replaced on each bind so a recycled row reports the city it now
		// shows; with a null listener taps do nothing.
		viewHolder.itemTxt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if (null != listener) {
						listener.onSelectedCity(city);
					}
				}
			});
		
		return convertView;
	}
	
	static class CityViewHolder{
		@InjectView(R.id.act_city_item_content)
		public TextView itemTxt;
		
		public CityViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}

}
