/*
 * Shows the user's orders in a pull-to-refresh list loaded over HTTP and parsed from XML.
 * onViewCreated sets up the list and starts the first load. refresh, a pull-down and the error
 * view's reload button all lead to requestOrderList, whose callback fills the adapter and toggles
 * the empty view. Tapping a row opens OrderDetailActivity for a result, and MainActivity calls
 * refresh again when it receives RESULT_ORDER_DETAIL_CLOSE while this tab is current.
 */
package com.pc.myappdemo.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.OrderListAdapter;
import com.pc.myappdemo.base.BaseFragment;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.models.order.OrderList;
import com.pc.myappdemo.models.order.OrderListItem;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.ui.order.OrderDetailActivity;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.OrderStorage;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.xlv.PtrListView;

public class OrderFragment extends BaseFragment {

	private int curPage = 1;
	@InjectView(R.id.progress_layout)
	ProgressLayout progressLayout;
	@InjectView(R.id.fg_order_lv)
	PtrListView mListView;
	@InjectView(R.id.empty_order_list)
	TextView emptyView;
	OrderList orderList;
	private OrderListAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	public static OrderFragment getInstance() {
		// Returns a new instance on every call; MainActivity keeps the one it created.
		return new OrderFragment();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		refresh();
	}

	public void refresh() {
		// Uses the injected views, so it may only run once onViewCreated has bound them.
		progressLayout.showProgress();
		requestOrderList();
	}

	private void initView() {
		adapter = new OrderListAdapter(getActivity());
		mListView.setAdapter(adapter);
		progressLayout.showProgress();
		mListView.setEmptyView(emptyView);
		// Only pull-down refresh is enabled and onLoadMore does nothing, so each request reloads
		// the whole list.
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(new PtrListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				requestOrderList();
			}

			@Override
			public void onLoadMore() {

			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// positions are shifted by the pull-to-refresh header
				OrderListItem item = (OrderListItem) adapter
						.getItem(position - 1);
				Bundle bundle = new Bundle();
				bundle.putString("order_id", item.getOrderId());
				// The "main" tag and REQUEST_FROM_MAIN mark the detail screen as opened from this
				// tab.
				bundle.putString("activity_tag", "main");
				IntentUtils
						.openActivityForResult(getActivity(),
								OrderDetailActivity.class, bundle,
								Consts.REQUEST_FROM_MAIN);
			}

		});
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fg_main_order;
	}

	private void requestOrderList() {
		// Before the first parsed list the spinner shows; a pull-down after that keeps the current
		// rows visible.
		if (orderList == null) {
			progressLayout.showProgress();
		}
		Bundle params = new Bundle();
		// A logged-in user is queried by customer_id; otherwise the request sends the order ids
		// kept in OrderStorage.
		if (UserMananger.isLogin(getActivity())) {
			params.putString("customer_id",
					UserMananger.getUserId(getActivity()));// 用户ID
		} else {
			LogUtils.i(
					OrderFragment.class,
					"orderids="
							+ OrderStorage.getInstance().getOrderIds(
									getActivity()));
			params.putString("ids",
					OrderStorage.getInstance().getOrderIds(getActivity()));
		}
		String url = "https://www.takeout-demo.example/takeout/orderService/orderList?" + CommonUtils.buildParams(params);
		HttpUtils_2.get(url, new Callback<String>() {

			@Override
			public void onSuccess(String response) {
				progressLayout.showContent();
				mListView.stopRefresh();
				// Each response replaces orderList, so a null parse result makes later errors show
				// the error view again.
				orderList = XmlUtils.toBean(response,
						OrderList.class);
				// A null or empty item list clears the adapter via refresh(null).
				if (orderList != null && orderList.getOrderListItems() != null
						&& !orderList.getOrderListItems().isEmpty()) {
					adapter.refresh(orderList.getOrderListItems());
				} else {
					adapter.refresh(null);
				}
				// Empty-view visibility follows the adapter's count after the refresh.
				if (adapter.getCount() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(VolleyError error) {
				mListView.stopRefresh();
				// The error view appears only when no list is held. Otherwise the old rows stay
				// and only the refresh indicator stops.
				if (orderList == null) {
					progressLayout
							.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
								@Override
								public void onReloadBtnClick() {
									requestOrderList();
								}
							});
				}
			}
		});
	}
}
