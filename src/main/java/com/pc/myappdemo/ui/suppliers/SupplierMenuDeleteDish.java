/*
 * Lists a dish's saved option selections so the user can mark ones for deletion, and returns the
 * marked ones on leaving. onCreate reads the dish, the selection list and a count from the intent
 * and fills the adapter. The adapter's delete callback posts each item into deleteLists through
 * MainThread. Both back paths return them with Consts.RESULT_CONFIG_DELETE_CODE, or
 * RESULT_CANCELED when none were marked.
 */
package com.pc.myappdemo.ui.suppliers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.SuppliersMenuDeleteAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.dishattrs.DishAttrCfgDatas;
import com.pc.myappdemo.models.suppliermenu.DishCategoryData;
import com.pc.myappdemo.net.MainThread;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.view.MyActionBar;

import java.util.ArrayList;

/**
 * 供应商菜单删除界面
 * 
 */
public class SupplierMenuDeleteDish extends BaseActivity {
	@InjectView(R.id.menu_dish_delete_actionbar)
	MyActionBar actionBar;
	@InjectView(R.id.menu_dish_delete_lv)
	ListView mListView;

	SuppliersMenuDeleteAdapter adapter;
	DishCategoryData dishCategoryData;
	ArrayList<DishAttrCfgDatas> attrCfgDatasStorages;
	ArrayList<DishAttrCfgDatas> deleteLists = new ArrayList<DishAttrCfgDatas>();
	/**
	 * Read from "dish_num", 0 when absent.
	 */
	int num = 0;
	private SuppliersMenuDeleteAdapter.OnDishDelListener listener = new SuppliersMenuDeleteAdapter.OnDishDelListener() {

		@Override
		public void onDelListener(final DishAttrCfgDatas item) {
			// The add runs only once the posted runnable runs, not during the callback; duplicates
			// are not filtered.
			MainThread.post(new Runnable() {

				@Override
				public void run() {
					deleteLists.add(item);
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_supplier_menu_delete_dish);
		injectViews();
		num = getIntent().getIntExtra("dish_num", 0);
		dishCategoryData = (DishCategoryData) getIntent().getSerializableExtra(
				"dish_item");
		// The extra is cast without a check to a list of DishAttrCfgDatas.
		attrCfgDatasStorages = (ArrayList<DishAttrCfgDatas>) getIntent()
				.getSerializableExtra("dish_attr_config");
		adapter = new SuppliersMenuDeleteAdapter(this, listener);
		adapter.fitData(attrCfgDatasStorages);
		mListView.setAdapter(adapter);
		// Action-bar back goes through onBackPressed, so both ways out set the same result.
		actionBar.setOnBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (deleteLists.isEmpty()) {
			setResult(RESULT_CANCELED);
		} else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("dish_item", dishCategoryData);
			bundle.putSerializable("dish_attr_config_del", deleteLists);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(Consts.RESULT_CONFIG_DELETE_CODE, intent);
		}
		finish();
	}
}
