/*
 * Shows a city list grouped by initial, using the list and inflater held by MyBaseAdapter. getView
 * shows a header only on the first row of each run of equal initials, so the list must already be
 * sorted by initial for each letter to appear once. Tapping a name passes that City to the
 * CitySelectedListener. The SectionIndexer methods map between positions and character codes of
 * initials.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.City;
import com.pc.myappdemo.ui.city.CitySelectedListener;
import com.pc.myappdemo.utils.LogUtils;

public class SwitchCityAdapter extends MyBaseAdapter<City> implements SectionIndexer{

	CitySelectedListener listener;
	
	public SwitchCityAdapter(Context context, CitySelectedListener listener) {
		super(context);
		this.listener = listener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CityViewHolder viewHolder ;
		
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.activity_swtich_city_item, null);
			viewHolder = new CityViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}

		final City city = mList.get(position);
		String catalog = city.getInitial();
		LogUtils.i(SwitchCityAdapter.class, catalog);
		// The first row has no predecessor to compare with, so it always shows its header.
		if (position == 0) {
			viewHolder.groupTxt.setVisibility(View.VISIBLE);
			viewHolder.groupTxt.setText(catalog);
		}else {
			String lastCatalog = mList.get(position - 1).getInitial();
			// A row with the same initial as the one before is a plain city row. A new initial
			// also shows the header above the city.
			if (catalog.equals(lastCatalog)) {
				viewHolder.groupTxt.setVisibility(View.GONE);
			} else {
				viewHolder.groupTxt.setVisibility(View.VISIBLE);
				viewHolder.groupTxt.setText(catalog);
			}
		}
		viewHolder.itemTxt.setText(city.getName());
		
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

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Treats sectionIndex as a character code and returns the first position whose upper-cased
		// initial starts with it, so 66 finds the first city under "B" or "b"; -1 when none
		// matches. Each initial must be non-empty or charAt(0) throws.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = mList.get(i).getInitial();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the code of the initial's first character without changing its case, so "B"
		// gives 66.
		return (int) mList.get(position).getInitial().charAt(0);
	}
	
	static class CityViewHolder{
		@InjectView(R.id.act_city_item_catalog)
		public TextView groupTxt;
		@InjectView(R.id.act_city_item_content)
		public TextView itemTxt;
		
		public CityViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}

}
