/*
 * Lists nearby suppliers for the current city, one page at a time. onCreate chooses between
 * recommendation mode (adId set) and normal mode, which also fetches the filter options; both
 * modes then call load(1). load's callback replaces or appends adapter data, updates page, and
 * switches pull-up loading, the empty view and the progress layout. onCondClick merges the picked
 * option into condParams, which every normal request carries, and restarts from page 1.
 */
package com.pc.myappdemo.ui.suppliers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.SuppliersAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.suppliers.SupplierCondAreaNode;
import com.pc.myappdemo.models.suppliers.SupplierCondBaseNode;
import com.pc.myappdemo.models.suppliers.SupplierCondsRoot;
import com.pc.myappdemo.models.suppliers.SupplierNode;
import com.pc.myappdemo.models.suppliers.SupplierRoot;
import com.pc.myappdemo.net.HttpUrls;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.RecommendRequest;
import com.pc.myappdemo.net.request.SuppliersRequest;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.xlv.PtrListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商家列表。正在使用的城市里定位附近的商家，可按商圈（道路）、分类、优惠筛选和排序，
 * 滑到底加载下一页，下拉刷新；有菜单的进入菜单，没有的进入详情。
 * activity_tag为SwitchCityActivity时该城市未开通网上订餐；带ad_id时列出该广告推荐的商家
 */
public class SuppliersActivity extends BaseActivity {
    @InjectView(R.id.suppliers_actionbar)
    MyActionBar actionBar;
    @InjectView(R.id.suppliers_not_open)
    TextView notOpenTxt;
    @InjectView(R.id.suppliers_cond_layout)
    LinearLayout condLayout;
    @InjectView(R.id.progress_layout)
    ProgressLayout progressLayout;
    @InjectView(R.id.suppliers_lv)
    PtrListView listView;
    @InjectView(R.id.suppliers_empty)
    TextView emptyView;

    private SuppliersAdapter adapter;
    /**
     * Stays null until requestConds parses a response, which is also when condLayout becomes
     * visible. onCondClick dereferences it.
     */
    private SupplierCondsRoot conds;
    /** 已选条件 areaId、roadId、categoryId、couponId、sortId，null为不限 **/
    private final Bundle condParams = new Bundle();
    /**
     * When non-null: fixed title, no filter request, and no paging.
     */
    private String adId;
    /**
     * The last page that loaded successfully. It changes only in onSuccess, so a failed load-more
     * asks for the same next page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suppliers);
        injectViews();
        adId = getIntent().getStringExtra(Consts.EXTRA_AD_ID);
        // Arriving from the city switcher means the city has no online ordering, so a notice names
        // the last city; the list still loads.
        if (Consts.TAG_SWITCH_CITY_ACTIVITY.equals(getIntent().getStringExtra(Consts.EXTRA_FROM_TAG))) {
            notOpenTxt.setText(ResUtils.getStringFormat(this, R.string.suppliers_city_not_open,
                    LocationStorage.getInstance().getLastCity(this).getName()));
            notOpenTxt.setVisibility(View.VISIBLE);
        }
        adapter = new SuppliersAdapter(this);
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SupplierNode supplier = (SupplierNode) parent.getItemAtPosition(position);
                // Only a supplier flagged Consts.NO opens the detail page; any other value,
                // including null, opens the menu.
                if (Consts.NO.equals(supplier.getHasMenu()))
                    IntentUtils.supplierToDetail(SuppliersActivity.this, supplier.getSupplierId(), supplier.getName());
                else
                    IntentUtils.supplierToMenu(SuppliersActivity.this, supplier.getSupplierId(), supplier.getName());
            }
        });
        // Recommendation mode skips requestConds, so condLayout never becomes visible there.
        if (adId != null)
            actionBar.setTitle("推荐商家");
        else
            requestConds();
        // The full-screen progress shows only here and on explicit reloads; refresh and load-more
        // use the list's own indicators.
        progressLayout.showProgress();
        load(1);
    }

    /** 加载第p页，第1页替换列表；满一页才能再加载下一页 **/
    private void load(final int p) {
        Callback<String> cb = new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                SupplierRoot root = XmlUtils.toBean(response, SupplierRoot.class);
                // XmlUtils returns null for XML it cannot map, so this case gets the same handling
                // as a network failure.
                if (root == null) {
                    onError(null);
                    return;
                }
                List<SupplierNode> list = root.getSupplierList();
                page = p;
                // Page 1 replaces the list (first load, refresh, reload, new condition); any later
                // page is appended.
                if (p == 1)
                    adapter.fitData(list);
                else
                    adapter.appendToList(list);
                // Both indicators are stopped because the callback does not know which gesture
                // started the load.
                listView.stopRefresh();
                listView.stopLoadMore();
                // Pull-up stays on only after a full page of exactly MAX_PAGE_SIZE items. A
                // shorter or null list was the last page, and recommendation mode never pages.
                listView.setPullLoadEnable(adId == null && list != null
                        && list.size() == Integer.parseInt(HttpUrls.MAX_PAGE_SIZE));
                // This counts the whole adapter, so an empty later page does not show the empty
                // view.
                emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                progressLayout.showContent();
            }

            @Override
            public void onError(VolleyError e) {
                listView.stopRefresh();
                listView.stopLoadMore();
                // A failed later page keeps the loaded rows and only shows a toast. A failed page
                // 1 shows an error view whose button restarts at page 1.
                if (p > 1) {
                    ToastUtils.showNetError();
                    return;
                }
                progressLayout.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
                    @Override
                    public void onReloadBtnClick() {
                        progressLayout.showProgress();
                        load(1);
                    }
                });
            }
        };
        LocationStorage loc = LocationStorage.getInstance();
        // Recommendation requests send only the ad id and the position, so page and condParams
        // have no effect in that mode.
        if (adId != null)
            RecommendRequest.getRecomdLists(adId, loc.getLatitude(this), loc.getLongitude(this), cb);
        else
            SuppliersRequest.getSuppliers(loc.getCityId(), loc.getLatitude(this), loc.getLongitude(this), p, condParams, cb);
    }

    private void requestConds() {
        SuppliersRequest.getSortList(LocationStorage.getInstance().getCityId(), new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                conds = XmlUtils.toBean(response, SupplierCondsRoot.class);
                if (conds != null)
                    condLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(VolleyError e) {
                // 没有条件就不显示筛选栏
            }
        });
    }

    /** 弹出条件列表，第一项为不限，商圈下列出它的道路；选中后按新条件从第一页重新加载 **/
    @OnClick({R.id.suppliers_cond_area, R.id.suppliers_cond_category, R.id.suppliers_cond_coupon, R.id.suppliers_cond_sort})
    public void onCondClick(View view) {
        final TextView label = (TextView) view;
        // names and choices are parallel lists: dialog item i applies choices.get(i).
        final List<String> names = new ArrayList<String>();
        final List<Bundle> choices = new ArrayList<Bundle>();
        switch (view.getId()) {
            case R.id.suppliers_cond_area:
                // Area entries also set roadId, null for "all" and for a whole area, so picking
                // one clears a road kept from an earlier pick.
                choice(names, choices, "全部商圈", "areaId", null).putString("roadId", null);
                // getAreaNodes and each area's getRoadNodes must be non-null; only the inner lists
                // are checked.
                if (conds.getAreaNodes().getAreaList() != null) {
                    for (SupplierCondAreaNode area : conds.getAreaNodes().getAreaList()) {
                        choice(names, choices, area.getName(), "areaId", area.getId()).putString("roadId", null);
                        if (area.getRoadNodes().getRoads() != null)
                            for (SupplierCondBaseNode road : area.getRoadNodes().getRoads())
                                choice(names, choices, "    " + road.getName(), "areaId", area.getId()).putString("roadId", road.getId());
                    }
                }
                break;
            case R.id.suppliers_cond_category:
                choices(names, choices, "全部分类", "categoryId", conds.getCategoryNodes().getCategories());
                break;
            case R.id.suppliers_cond_coupon:
                choices(names, choices, "全部优惠", "couponId", conds.getCouponsNodes().getCoupons());
                break;
            // default handles the sort view, the only other id bound to this method.
            default:
                choices(names, choices, "默认排序", "sortId", conds.getSortNodes().getSortNodes());
                break;
        }
        new AlertDialog.Builder(this).setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // putAll merges into the kept Bundle, so changing the category leaves area, coupon
                // and sort as they were; a null id means no limit.
                condParams.putAll(choices.get(which));
                // trim drops the road indent before the label shows it.
                label.setText(names.get(which).trim());
                progressLayout.showProgress();
                load(1);
            }
        }).show();
    }

    /**
     * Adds the "all" entry with a null id first, then one entry per node. A null node list leaves
     * only "all".
     */
    private static void choices(List<String> names, List<Bundle> choices, String allName, String key,
                                List<? extends SupplierCondBaseNode> nodes) {
        choice(names, choices, allName, key, null);
        if (nodes != null)
            for (SupplierCondBaseNode node : nodes)
                choice(names, choices, node.getName(), key, node.getId());
    }

    /**
     * Returns the new Bundle so the area case can add roadId to the same choice.
     */
    private static Bundle choice(List<String> names, List<Bundle> choices, String name, String key, String id) {
        Bundle choice = new Bundle();
        choice.putString(key, id);
        names.add(name);
        choices.add(choice);
        return choice;
    }
}
