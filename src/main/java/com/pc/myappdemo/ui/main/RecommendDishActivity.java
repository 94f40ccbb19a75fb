/*
 * Loads recommended suppliers for the current city one page at a time and shows them in a
 * pull-to-refresh list. load(p) fetches page p as XML and parses it. On success it merges the page
 * into the shared suppliers list: page 1 resets the list and later pages extend it. page records
 * the last page that loaded, so load-more asks for page + 1. Errors on page 1 replace the list
 * with a retry view; errors on later pages only show a toast.
 */
package com.pc.myappdemo.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.RecommAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.recommend.RecommSupplier;
import com.pc.myappdemo.models.recommend.RecommSuppliers;
import com.pc.myappdemo.net.HttpUrls;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.HomeAdsRequest;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.xlv.PtrListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 热门美食。正在使用的城市里的商家及其推荐菜，滑到底加载下一页，下拉刷新；
 * 点推荐菜进入该商家的菜单并定位到这道菜
 */
public class RecommendDishActivity extends BaseActivity {
    @InjectView(R.id.progress_layout)
    ProgressLayout progressLayout;
    @InjectView(R.id.recommend_dish_lv)
    PtrListView listView;
    @InjectView(R.id.recommend_dish_empty)
    TextView emptyView;

    private RecommAdapter adapter;
    /**
     * All rows loaded so far. After each page the adapter is refreshed with this whole list.
     */
    private final List<RecommSupplier> suppliers = new ArrayList<RecommSupplier>();
    /**
     * Last page that loaded successfully. Load-more requests the page after it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_dish);
        injectViews();
        adapter = new RecommAdapter(this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new PtrListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        });
        // Only the first load and retries show the progress view. Pull-to-refresh loads page 1
        // without it.
        progressLayout.showProgress();
        load(1);
    }

    /** 加载第p页，第1页替换列表；满一页才能再加载下一页 **/
    private void load(final int p) {
        HomeAdsRequest.getRecommend(LocationStorage.getInstance().getCityId(), String.valueOf(p), new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                RecommSuppliers root = XmlUtils.toBean(response, RecommSuppliers.class);
                // XML that cannot be parsed is handled like a network error, so on page 1 it shows
                // the retry view.
                if (root == null) {
                    onError(null);
                    return;
                }
                List<RecommSupplier> list = root.getSupplierList();
                // page only advances here, after a successful reply. Example: page is 2 and
                // loading page 3 fails, so page stays 2 and the next load-more asks for 3 again.
                page = p;
                if (p == 1)
                    suppliers.clear();
                if (list != null)
                    suppliers.addAll(list);
                adapter.refresh(suppliers);
                listView.stopRefresh();
                listView.stopLoadMore();
                // Load-more is enabled only when this page came back full. MAX_PAGE_SIZE is a
                // numeric string parsed here: if it were 20, a page of 20 rows enables load-more
                // and a page of 19 or none disables it.
                listView.setPullLoadEnable(list != null && list.size() == Integer.parseInt(HttpUrls.MAX_PAGE_SIZE));
                // The empty text appears only when no rows are loaded at all, not when a later
                // page is empty.
                emptyView.setVisibility(suppliers.isEmpty() ? View.VISIBLE : View.GONE);
                progressLayout.showContent();
            }

            @Override
            public void onError(VolleyError e) {
                listView.stopRefresh();
                listView.stopLoadMore();
                // On later pages the rows already loaded stay visible, so only a toast is shown.
                if (p > 1) {
                    ToastUtils.showNetError();
                    return;
                }
                // Retry restarts from page 1 with the progress view.
                progressLayout.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
                    @Override
                    public void onReloadBtnClick() {
                        progressLayout.showProgress();
                        load(1);
                    }
                });
            }
        });
    }
}
