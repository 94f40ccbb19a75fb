/*
 * Searches suppliers or dishes in the current city and lists the hits. Each row opens the
 * supplier's menu, and dish rows also pass the dish id. changeType sets the mode, clears the
 * results and fetches that mode's hot keywords as tappable chips. search chooses the request and
 * parser by the current type. showResults fills the raw results and the adapter's display strings
 * in the same order, so a row position indexes straight into results.
 */
package com.pc.myappdemo.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseFragment;
import com.pc.myappdemo.models.search.SearchDish;
import com.pc.myappdemo.models.search.SearchDishes;
import com.pc.myappdemo.models.search.SearchSupplier;
import com.pc.myappdemo.models.search.SearchSuppliers;
import com.pc.myappdemo.models.search.TopSearch;
import com.pc.myappdemo.models.search.TopSearchItem;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.SuppliersRequest;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.pc.myappdemo.view.ClearEditText;
import com.pc.myappdemo.view.HorizantalFallWaterLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索。按商家或美食显示热门搜索词；输入或点热词，在正在使用的城市里搜索。
 * 商家结果进入其菜单，美食结果进入其商家的菜单并定位到这道菜
 */
public class SearchFragment extends BaseFragment {
    @InjectView(R.id.search_keyword_et)
    ClearEditText keywordEt;
    @InjectView(R.id.search_hot_layout)
    HorizantalFallWaterLayout hotLayout;
    @InjectView(R.id.search_result_lv)
    ListView resultLv;
    @InjectView(R.id.search_empty)
    TextView emptyTxt;

    /**
     * Current search mode. It starts as supplier and only changeType changes it. search reads it
     * at call time to choose the request and the parser.
     */
    private String type = Consts.SEARCH_TYPE_SUPPLIER;
    /** SearchSupplier 或 SearchDish，与列表的行一一对应 **/
    private final List<Object> results = new ArrayList<Object>();
    /**
     * Plain text rows. Row n here matches results.get(n).
     */
    private ArrayAdapter<String> resultAdapter;

    public static SearchFragment getInstance() {
        return new SearchFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fg_main_search;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before changeType runs below, because showResults clears it.
        resultAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        resultLv.setAdapter(resultAdapter);
        resultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows map to results by position, because showResults fills both lists in one
                // pass.
                Object item = results.get(position);
                if (item instanceof SearchDish) {
                    SearchDish dish = (SearchDish) item;
                    IntentUtils.supplierToMenu(activity, dish.getSupplierId(), dish.getSupplierName(), dish.getId());
                } else {
                    SearchSupplier supplier = (SearchSupplier) item;
                    IntentUtils.supplierToMenu(activity, supplier.getId(), supplier.getName());
                }
            }
        });
        // Runs on every view creation, so the mode goes back to supplier and the hot words are
        // reloaded.
        changeType(Consts.SEARCH_TYPE_SUPPLIER);
    }

    @OnClick(R.id.search_type_supplier)
    public void onSupplierType() {
        changeType(Consts.SEARCH_TYPE_SUPPLIER);
    }

    @OnClick(R.id.search_type_dish)
    public void onDishType() {
        changeType(Consts.SEARCH_TYPE_DISH);
    }

    @OnClick(R.id.search_btn)
    public void onSearch() {
        // The keyword is trimmed, so a field with only spaces counts as empty in search.
        search(keywordEt.getText().toString().trim());
    }

    /** 换搜索类型：清空结果，显示该类型的热门搜索词 **/
    private void changeType(final String newType) {
        // type is set before the request goes out, so a late reply for an earlier type can be
        // recognised.
        type = newType;
        showResults(null);
        emptyTxt.setVisibility(View.GONE);
        // Old chips are removed at once. New ones appear only if the request succeeds.
        hotLayout.removeAllViews();
        SuppliersRequest.getTopSearch(newType, LocationStorage.getInstance().getCityId(), new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                TopSearch top = XmlUtils.toBean(response, TopSearch.class);
                // Drops the reply if the type changed in the meantime. Example: tap dish, then
                // supplier before the reply arrives; the dish reply sees type supplier and adds no
                // chips.
                if (!newType.equals(type) || top == null || top.getItems() == null)
                    return;
                for (final TopSearchItem item : top.getItems()) {
                    // Inflated against hotLayout but not attached, so the item's layout params
                    // apply when addView adds it.
                    TextView hotTxt = (TextView) LayoutInflater.from(activity)
                            .inflate(R.layout.fg_main_search_hot_item, hotLayout, false);
                    hotTxt.setText(item.getKeyword());
                    hotTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A chip fills the field with its keyword and searches at once under
                            // the current type.
                            keywordEt.setText(item.getKeyword());
                            search(item.getKeyword());
                        }
                    });
                    hotLayout.addView(hotTxt);
                }
            }

            @Override
            public void onError(VolleyError e) {
                // 没有热门搜索词，仍可输入搜索
            }
        });
    }

    private void search(String keyword) {
        // Empty keywords are refused with a toast, and no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(activity, "请输入搜索关键词");
            return;
        }
        CommonUtils.hideKeyBoard(activity);
        // The type is fixed now, so the reply is parsed with the class for the type that sent it,
        // even if the tabs change before it arrives.
        final boolean dish = Consts.SEARCH_TYPE_DISH.equals(type);
        Callback<String> cb = new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // A reply that cannot be parsed is handled as a failed search.
                Object root = XmlUtils.toBean(response, (Class<?>) (dish ? SearchDishes.class : SearchSuppliers.class));
                if (root == null) {
                    onError(null);
                    return;
                }
                // If the parsed root has a null list, the results are cleared and the empty text
                // then shows.
                showResults(dish ? ((SearchDishes) root).getDishList() : ((SearchSuppliers) root).getSupplierList());
                emptyTxt.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(VolleyError e) {
                ToastUtils.show(activity, "搜索失败，请稍后再试");
            }
        };
        String cityId = LocationStorage.getInstance().getCityId();
        if (dish)
            SuppliersRequest.searchDishes(cityId, keyword, cb);
        else
            SuppliersRequest.searchSuppliers(cityId, keyword, cb);
    }

    /**
     * Clears both lists first, so null means show nothing. Dish rows show the name, the formatted
     * price and the supplier name, separated by two spaces; supplier rows show the name only.
     */
    private void showResults(List<?> list) {
        results.clear();
        resultAdapter.clear();
        if (list == null)
            return;
        results.addAll(list);
        for (Object item : list) {
            if (item instanceof SearchDish) {
                SearchDish dish = (SearchDish) item;
                resultAdapter.add(dish.getName() + "  " + getString(R.string.supplier_money, dish.getPrice())
                        + "  " + dish.getSupplierName());
            } else {
                resultAdapter.add(((SearchSupplier) item).getName());
            }
        }
    }
}
