/*
 * Shows a dish's option types in an expandable list and returns the chosen options to the caller.
 * onCreate reads the dish from the intent extra "dish_item", sets up the adapter and requests the
 * options by dish id. The XML response is parsed into dishAttrs, which fills the adapter and
 * expands every group. Each selection change reported through onResult makes processData rebuild
 * the picked-option list and the per-type counts. The confirm button checks those counts against
 * each required type's limit and, if they pass, finishes with Consts.RESULT_CONFIG_CODE and a
 * DishAttrCfgDatas bundle.
 */
package com.pc.myappdemo.ui.suppliers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.DishAttrAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.dishattrs.DishAttrCfgData;
import com.pc.myappdemo.models.dishattrs.DishAttrCfgDatas;
import com.pc.myappdemo.models.dishattrs.DishAttrConfig;
import com.pc.myappdemo.models.dishattrs.DishAttrType;
import com.pc.myappdemo.models.dishattrs.DishAttrs;
import com.pc.myappdemo.models.suppliermenu.DishCategoryData;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.DoubleUtils;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.view.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 菜品属性界面
 * 
 * 
 */
public class SupplierDishAttrActivity extends BaseActivity implements
		DishAttrAdapter.OnDishAttrSelectedListener {
	/**
	 * Tag under which the options request is sent, so onDestroy can cancel it.
	 */
	private static final String TAG = "SupplierDishAttrActivity";
	@InjectView(R.id.progress_layout)
	ProgressLayout progressLayout;
	@InjectView(R.id.act_dish_actionbar_cancel)
	TextView cancelBtn;
	@InjectView(R.id.act_dish_actionbar_sure)
	TextView sureBtn;
	@InjectView(R.id.act_dish_actionbar_title)
	TextView titleTxt;
	@InjectView(R.id.dish_attr_expandable_lv)
	ExpandableListView expandableListView;

	DishAttrAdapter adapter;
	/**
	 * Parsed options response; stays null until a non-empty response parses.
	 */
	DishAttrs dishAttrs;
	/**
	 * Dish passed in by the caller; it is sent back under "dish_item".
	 */
	DishCategoryData dishCategoryData;
	/**
	 * Options whose count is not zero, rebuilt from scratch by processData on every adapter
	 * callback.
	 */
	ArrayList<DishAttrCfgData> dishAttrCfgDatas = new ArrayList<DishAttrCfgData>();
	/**
	 * Per type id, the number of distinct options picked (not the sum of their counts); confirm
	 * compares it with the type's limit.
	 */
	HashMap<String, Integer> attrsNumbSelected = new HashMap<String, Integer>();
	/**
	 * Extra price of the picked options as last reported by the adapter; added to the dish's base
	 * price on confirm.
	 */
	private double totalMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supplier_dish_attr);
		injectViews();
		
		// The caller must supply "dish_item"; without it the next line throws.
		dishCategoryData = (DishCategoryData) getIntent().getSerializableExtra(
				"dish_item");
		LogUtils.i(SupplierDishAttrActivity.class,
				"--attr--dishId--" + dishCategoryData.getDish().getId());
		// Shows the passed dish name at once; a name in the response replaces it later.
		titleTxt.setText(dishCategoryData.getDish().getName());
		initAdapter();
		requestDishAttr();
		// The spinner stays until onSuccess or onError replaces it.
		progressLayout.showProgress();
	}

	@OnClick(R.id.act_dish_actionbar_cancel)
	@Optional
	void onCancelBtnClick() {
		finish();
	}

	@OnClick(R.id.act_dish_actionbar_sure)
	@Optional
	void onSureBtnClick() {
		// Confirm returns result code 100 with the chosen options. It also collects the names of
		// required types ("Y") for the message shown when nothing is picked. Until the options have
		// loaded it does nothing.
		if (dishAttrs == null) {
			return;
		}
		int needCheckNum = 0;
		List<DishAttrType> dishAttrTypes = dishAttrs.getDishAttrTypes()
				.getDishAttrTypeList();
		StringBuilder needCheckSb = new StringBuilder();
		// Counts required types and joins their names with commas, e.g. "Size,Sauce,"; the
		// trailing comma is cut before the message is shown.
		for (DishAttrType dishAttrType : dishAttrTypes) {
			if (dishAttrType.getIsRequired().equals("Y")) {
				needCheckNum++;
				needCheckSb.append(dishAttrType.getTypeName()).append(",");
			}
		}
		// No required type and nothing picked: the dish goes back with a null option list.
		if (needCheckNum == 0 && dishAttrCfgDatas.size() == 0) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("dish_item", dishCategoryData);
			DishAttrCfgDatas dishAttrCfgDatasList = new DishAttrCfgDatas();
			dishAttrCfgDatasList.setDishId(dishCategoryData.getDish().getId());
			dishAttrCfgDatasList.setDishName(dishCategoryData.getDish()
					.getName());
			// The current time in milliseconds gives each returned selection a new id, even for
			// the same dish.
			dishAttrCfgDatasList.setRandId(String.valueOf(new Date().getTime()));
			dishAttrCfgDatasList.setDishAttrCfgDatas(null);
			double price = Double.parseDouble(dishCategoryData.getDish()
					.getPrice());
			dishAttrCfgDatasList.setTotalMoney(String.valueOf(DoubleUtils.add(
					price, totalMoney)));
			bundle.putSerializable("dishAttr", dishAttrCfgDatasList);
			bundle.putDouble("dish_money", 0);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(Consts.RESULT_CONFIG_CODE, intent);
			finish();

			return;
		}

		LogUtils.i(SupplierDishAttrActivity.class, "need check = "
				+ needCheckNum);
		// Something is picked, so every required type is checked before returning.
		if (dishAttrCfgDatas.size() > 0) {
			boolean showTip = false;
			StringBuilder needCheck = new StringBuilder();
			for (DishAttrType dishAttrType : dishAttrTypes) {
				// Stops at the first required type whose distinct-pick count is below its limit,
				// so only that type is named; e.g. a limit of "2" with one option picked shows the
				// tip.
				if (dishAttrType.getIsRequired().equals("Y")
						&& attrsNumbSelected.get(dishAttrType.getTypeId()) < Integer
								.valueOf(dishAttrType.getLimitQty())) {
					needCheck.append(dishAttrType.getTypeName())
							.append("必须选择")
							.append(dishAttrType.getLimitQty()).append("样");
					showTip = true;
					break;
				}
			}
			if (showTip) {
				ToastUtils.showDialog(this, "您还有需要选择的菜品没选好哦\n"
						+ needCheck.toString());
			} else {
				double price = Double.parseDouble(dishCategoryData.getDish()
						.getPrice());
				// Final price is base plus extras, e.g. "20" with totalMoney 3.5 gives 23.5,
				// stored as a string.
				price = DoubleUtils.add(price, totalMoney);

				DishAttrCfgDatas dishAttrCfgDatasList = new DishAttrCfgDatas();
				dishAttrCfgDatasList.setDishId(dishCategoryData.getDish()
						.getId());
				dishAttrCfgDatasList.setDishName(dishCategoryData.getDish()
						.getName());
				dishAttrCfgDatasList.setRandId(String.valueOf(new Date()
						.getTime()));
				dishAttrCfgDatasList.setDishAttrCfgDatas(dishAttrCfgDatas);
				dishAttrCfgDatasList.setTotalMoney(String.valueOf(price));

				Bundle bundle = new Bundle();
				bundle.putSerializable("dish_item", dishCategoryData);
				bundle.putSerializable("dishAttr", dishAttrCfgDatasList);
				bundle.putDouble("dish_money", totalMoney);

				Intent intent = new Intent();
				intent.putExtras(bundle);

				setResult(Consts.RESULT_CONFIG_CODE, intent);
				finish();
			}

		} else {
			// Reached only when nothing is picked and at least one type is required, so
			// needCheckSb is not empty and ends in the comma being dropped.
			String msg = needCheckSb.substring(0, needCheckSb.length() - 1);
			ToastUtils.showDialog(this, msg + "必须选择");
		}

	}

	@Override
	protected void onDestroy() {
		// Cancels any pending options request sent under TAG before the activity is torn down.
		HttpUtils_2.cancelRequest(TAG);
		super.onDestroy();
	}

	private void initAdapter() {
		// The activity serves both as context and as the listener whose onResult receives every
		// selection change.
		adapter = new DishAttrAdapter(this, this);
		expandableListView.setAdapter(adapter);
		expandableListView
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {

						// Returning true consumes group clicks, so tapping a header never
						// collapses it and every type expanded in onSuccess stays open.
						return true;
					}
				});
	}

	private void requestDishAttr() {
		Bundle bundle = new Bundle();
		// The dish id is the only query parameter, encoded by CommonUtils.buildParams.
		bundle.putString("dishId", dishCategoryData.getDish().getId());
		String url = "https://www.food-order.example/takeout/dishService/getDishAttr?"
				+ CommonUtils.buildParams(bundle);
		HttpUtils_2.get(url, TAG, new Callback<String>() {

			@Override
			public void onSuccess(String response) {
				// Content is shown on any success; with an empty or unparsable body the adapter is
				// simply not updated.
				progressLayout.showContent();
				if (response != null && !"".equals(response)) {
					LogUtils.i(SupplierDishAttrActivity.class, response);
					dishAttrs = XmlUtils.toBean(response, DishAttrs.class);
					if (dishAttrs != null) {
						if (titleTxt != null
								&& dishAttrs.getDishName() != null) {
							titleTxt.setText(dishAttrs.getDishName());
						}
						LogUtils.i(SupplierDishAttrActivity.class, "菜单长度"
								+ dishAttrs.getDishAttrTypes()
										.getDishAttrTypeList().size());
						adapter.setDishAttrs(dishAttrs);
						// Expands one group per option type, indices 0 to size-1.
						for (int i = 0; i < dishAttrs.getDishAttrTypes()
								.getDishAttrTypeList().size(); i++) {// 展开分类
							expandableListView.expandGroup(i);
						}
					}
				}
			}

			@Override
			public void onError(VolleyError error) {
				// On failure an error view replaces the spinner; its reload button shows the
				// spinner again and repeats the request for the same dish.
				LogUtils.i(SupplierDishAttrActivity.class, error.toString());
				progressLayout
						.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {

							@Override
							public void onReloadBtnClick() {
								progressLayout.showProgress();
								requestDishAttr();
							}
						});
			}
		});
	}

	/**
	 * Latest counts from the adapter, keyed by type id and then by option id.
	 */
	private HashMap<String, HashMap<String, Integer>> numHashMap = null;

	/**
	 * Called by the adapter on each selection change; stores the counts and extra price, then
	 * rebuilds the derived data at once.
	 */
	@Override
	public void onResult(HashMap<String, HashMap<String, Integer>> numHashMap,
			double money) {
		this.numHashMap = numHashMap;
		totalMoney = money;
		processData();
	}

	/**
	 * For each type, takes its count map and walks its options. An option with a non-zero count is
	 * copied into dishAttrCfgDatas with its name, parsed price and count, and the number of such
	 * options is stored in attrsNumbSelected. E.g. a type with counts a=2, b=0, c=1 adds a and c
	 * and records 2. Before the response arrives, dishAttrs is null and only the logging loop
	 * runs.
	 */
	private void processData() {
		if (dishAttrs != null) {
			List<DishAttrType> dishAttrTypes = dishAttrs.getDishAttrTypes()
					.getDishAttrTypeList();
			// Clearing first keeps options deselected since the last call out of the result.
			dishAttrCfgDatas.clear();
			for (DishAttrType attrType : dishAttrTypes) {
				HashMap<String, Integer> numMap = numHashMap.get(attrType
						.getTypeId());
				List<DishAttrConfig> configs = attrType.getDishAttrConfigs()
						.getDishAttrConfigList();
				LogUtils.i("SupplierDishAttrActivity", attrType.getTypeName());
				int i = 0;
				for (DishAttrConfig config : configs) {
					if (numMap.get(config.getId()) != 0) {
						i++;
						DishAttrCfgData data = new DishAttrCfgData();
						data.setId(config.getId());
						data.setName(config.getName());
						data.setPrice(Double.parseDouble(config.getPrice()));
						data.setSelectedNum(numMap.get(config.getId()));
						dishAttrCfgDatas.add(data);
					}
				}
				attrsNumbSelected.put(attrType.getTypeId(), i);
			}
		}
		// Logs each picked option's id, name and count.
		for (DishAttrCfgData data : dishAttrCfgDatas) {
			LogUtils.i(SupplierMenuActivity.class, "====" + data.getId()
					+ "++" + data.getName() + "+->" + data.getSelectedNum());
		}

	}

}
