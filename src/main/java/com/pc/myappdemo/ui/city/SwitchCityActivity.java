/*
 * Lets the user pick a city from a location header, a hot-city grid, an alphabetical list with a
 * letter sidebar, or a text search, then checks whether the chosen city is served. The list is
 * shown first from the local database and then refreshed from the server. Server results land in
 * allCity and reach the screen through mHandler, which rebuilds the hot grid and the sorted list.
 * A chosen city is looked up by id and saved as both current and last city. It then leads to the
 * main screen when open, or to the suppliers screen otherwise.
 */
package com.pc.myappdemo.ui.city;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.SwitchCityAdapter;
import com.pc.myappdemo.adapters.SwitchCitySearchAdapter;
import com.pc.myappdemo.base.BaseLocationACtivity;
import com.pc.myappdemo.db.DaoUtils;
import com.pc.myappdemo.location.LocationUtils;
import com.pc.myappdemo.models.Cities;
import com.pc.myappdemo.models.CitiesResult;
import com.pc.myappdemo.models.City;
import com.pc.myappdemo.models.CityInfo;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.CitiesRequest;
import com.pc.myappdemo.ui.suppliers.SuppliersActivity;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.pc.myappdemo.view.ClearEditText;
import com.pc.myappdemo.view.HorizantalFallWaterLayout;
import com.pc.myappdemo.view.index.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements CitySelectedListener itself; the hot grid and the location header both route their
 * taps into onSelectedCity.
 */
public class SwitchCityActivity extends BaseLocationACtivity implements CitySelectedListener {

    private SwitchCityAdapter cityAdapter;
    private SwitchCitySearchAdapter searchAdapter;
    private View headerView, hotHeaderView2;
    private TextView currentLocationTxt;
    private HorizantalFallWaterLayout hotGrid;

    @InjectView(R.id.act_switch_city_actionbar_back)
    ImageView backImg;
    @InjectView(R.id.act_switch_city_actionbar_right)
    LinearLayout titleRightBtn;
    @InjectView(R.id.act_switch_city_actionbar_progressbar)
    ProgressBar progressBar;
    @InjectView(R.id.act_switch_city_actionbar_progressbar2)
    ProgressBar progressBar2;
    @InjectView(R.id.act_switch_city_actionbar_title)
    TextView actionBarTitle;
    @InjectView(R.id.act_city_all_layout)
    LinearLayout allCityLayout;
    @InjectView(R.id.act_city_search_layout)
    LinearLayout searchLayout;
    @InjectView(R.id.act_switchcity_lv)
    ListView listView;
    @InjectView(R.id.act_city_search_lv)
    ListView searchLv;
    @InjectView(R.id.act_switchcity_dialog)
    TextView textView;
    @InjectView(R.id.act_switchcity_sideBar)
    SideBar sidebar;
    @InjectView(R.id.act_city_et_search)
    ClearEditText clearEditText;
    /**
     * Latest located city: seeded by startLocation, replaced by onLocationChange, and read when
     * the location header is tapped.
     */
    private CityInfo mCityInfo;

    /**
     * allCity is the master list shared by the database load, the server response, the search
     * filter and the list adapter; hotCity is rebuilt from it on each refresh.
     */
    List<City> hotCity = new ArrayList<City>();
    List<City> allCity = new ArrayList<City>();
    private boolean isFirst = false;
    private boolean isLocNow = false;
    /**
     * Message codes that the server request sends to mHandler; each tells the handler what to do
     * once the progress UI is reset.
     */
    private static final int CITY_LIST_NOT_UPDATE = 0;
    private static final int CITY_LIST_HAS_UPDATE = 1;
    private static final int CITY_LIST_ERROR = 2;

    /**
     * Every message first restores the normal spinner and closes the dialog, then acts on its
     * code. HAS_UPDATE reruns requestCityFromDB, which skips the database because allCity already
     * holds the server list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar2.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            hideProgress();
            switch (msg.what) {
                case CITY_LIST_NOT_UPDATE:
                    LogUtils.i(SwitchCityActivity.class, "当前城市列表数据为最新");
                    break;
                case CITY_LIST_HAS_UPDATE:
                    requestCityFromDB();
                    break;
                case CITY_LIST_ERROR:
                    ToastUtils.show(SwitchCityActivity.this, "获取城市列表失败");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_city);
        // loadLayout must run before requestCity and startLocation, because it creates
        // cityAdapter, hotGrid and currentLocationTxt, which both of them use.
        injectViews();
        loadLayout();
        requestCity();

        startLocation();
    }

    private ProgressDialog progressDialog;

    /**
     * Builds a fresh dialog on every call and keeps it in progressDialog for hideProgress; touches
     * outside the dialog do not cancel it.
     */
    public void showProgress(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(msg);
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Does nothing unless a dialog is showing; after dismissing it clears the field, so a second
     * call is a no-op.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Reads the cached CityInfo and titles the bar with the last saved city when one exists. It
     * then shows the locating placeholder in the header and calls onStartLoc; results come back
     * through onLocationChange.
     */
    public void startLocation() {
        mCityInfo = LocationUtils.getCityInfo();
        if(LocationStorage.getInstance().getLastCity(this) != null) {
            actionBarTitle.setText(String.format(getResources().getString(R.string.city_actionbar_title), LocationStorage.getInstance().getLastCity(this).getName()));
        }else {
            actionBarTitle.setText("城市选择");
        }
        currentLocationTxt.setText("正在定位");
        onStartLoc();
    }

    private void loadLayout() {
        sidebar.setTextView(textView);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // '#' jumps to the location header at position 0 and '*' to the hot header at
                // position 1.
                if (s.equals("#")) {
                    listView.setSelection(0);
                } else if (s.equals("*")) {
                    listView.setSelection(1);
                } else {
                    // For a letter, the adapter position is shifted past both headers. For
                    // example, a first 'B' row at adapter position 5 becomes list position 7. A
                    // result of -1 (no city under that letter) leaves the list where it is.
                    int position = cityAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        // the two header views come before the city rows
                        listView.setSelection(position + 2);
                    }
                }
            }
        });

        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filters on every keystroke, including deletions back to empty, which restores
                // the full list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        headerView = LayoutInflater.from(this).inflate(R.layout.activity_swtich_city_location, null);
        currentLocationTxt = ButterKnife.findById(headerView, R.id.act_city_item_location);
        currentLocationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a real located name is selectable; the placeholder and failure texts are
                // ignored. The City is built from mCityInfo, so its id must parse as an integer.
                if (!currentLocationTxt.getText().toString().equals("正在定位") && !currentLocationTxt.getText().toString().equals("定位失败")) {
                    City city = new City();
                    city.setId(Integer.valueOf(mCityInfo.getId()));
                    city.setName(mCityInfo.getName());
                    onSelectedCity(city);
                }
            }
        });

        hotHeaderView2 = LayoutInflater.from(this).inflate(R.layout.activity_swtich_city_hot, null);
        hotGrid = ButterKnife.findById(hotHeaderView2, R.id.act_city_item_hot);

        cityAdapter = new SwitchCityAdapter(this, this);

        // Both headers are added as non-selectable and before setAdapter, the order older Android
        // versions require; they take list positions 0 and 1.
        listView.addHeaderView(headerView, null, false);
        listView.addHeaderView(hotHeaderView2, null, false);
        listView.setAdapter(cityAdapter);

        searchAdapter = new SwitchCitySearchAdapter(this, this);
        searchLv.setAdapter(searchAdapter);
    }

    private void fitHot() {
        // Clearing first keeps repeated refreshes from stacking duplicate hot items. Each hot city
        // gets one inflated item whose tap goes to onSelectedCity.
        hotGrid.removeAllViews();
        for (final City city : hotCity) {
            View layout = LayoutInflater.from(this).inflate(R.layout.activity_switch_city_hot_item, null);
            TextView hotText = (TextView) layout.findViewById(R.id.switch_city_hot_txt);
            hotText.setText(city.getName());
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectedCity(city);
                }
            });
            hotGrid.addView(layout);
        }
    }

    @OnClick(R.id.act_switch_city_actionbar_back)
    @Optional
    public void clickFinish() {
        finish();
    }

    @OnClick((R.id.act_switch_city_actionbar_right))
    @Optional
    public void clickRefresh() {
        // Swaps to the second spinner while refreshing; mHandler swaps back when one of its
        // messages arrives.
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        locCurrentCity();
        requestAllCitiesFromServer();
    }

    private void locCurrentCity() {
        startLocation();
    }

    /**
     * Matches the typed text as a plain, case-sensitive substring of each name across all of
     * allCity; with no matches the search list shows empty. An empty query hides the search list
     * and shows the full list again.
     */
    public void filterData(String filterStr) {
        List<City> filterCityList = new ArrayList<City>();
        if (TextUtils.isEmpty(filterStr)) {
            allCityLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        } else {
            filterCityList.clear();
            for (City city : allCity) {
                String name = city.getName();
                if (name.indexOf(filterStr.toString()) != -1) {
                    filterCityList.add(city);
                }
            }
            searchAdapter.refresh(filterCityList);
            allCityLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestCity() {
        // Shows the cached list at once and then asks the server; the dialog stays up until the
        // server call answers.
        showProgress("正在加载城市列表...");
        requestCityFromDB();
        requestAllCitiesFromServer();
    }

    private void requestCityFromDB() {
        // The database is read only while allCity is empty. After a server update, this method
        // just re-sorts and redraws the list it already has.
        if (allCity.isEmpty()) {
            List<City> cityFromDb = DaoUtils.getCityDao().loadAll();
            allCity.addAll(cityFromDb);
        }
        if (allCity.isEmpty()) {
            isFirst = true;
        } else {
            isFirst = false;
        }
        LogUtils.i(SwitchCityActivity.class, "" + allCity.size());
        if (allCity != null && !allCity.isEmpty()) {
            // Hot cities are collected before the sort, so the grid keeps the stored order while
            // the list is sorted by initial. The sort changes allCity in place.
            hotCity.clear();
            for (City city : allCity) {
                if (city.getIsHot().equals("Y")) {
                    hotCity.add(city);
                }
            }
            Collections.sort(allCity, new Comparator<City>() {
                @Override
                public int compare(City lhs, City rhs) {
                    return lhs.getInitial().compareTo(rhs.getInitial());
                }
            });
            fitHot();
            cityAdapter.refresh(allCity);
        }
    }

    public void requestAllCitiesFromServer() {
        // Results reach the screen through mHandler in getAllCities; an error sends CITY_LIST_ERROR.
        getAllCities(this, new Callback<String>() {

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(CITY_LIST_ERROR);
            }
        });
    }

    public void getAllCities(final Context context, final Callback<String> callback) {
        String param;
        // The last saved update time is sent only when the database already holds cities.
        // Otherwise param is null, which String.format writes into the query as the text null.
        if (DaoUtils.getCityDao() != null && DaoUtils.getCityDao().loadAll().size() > 0) {
            param = LocationStorage.getInstance().getCityUpdateTime(context);
        } else {
            param = null;
        }
        String url = String.format("https://api.example/takeout/cityService?date=%s", param);
        LogUtils.i("获取所有城市列表的url=", url);
        HttpUtils_2.get(url, false, new Callback<String>() {

            @Override
            public void onSuccess(String response) {
                hideProgress();
                // A reply containing the up-to-date marker means the server has nothing newer, so
                // nothing is parsed; any other reply is read as the full XML city list.
                if (response.contains("<Result>已是最新数据</Result>")) {
                    mHandler.sendEmptyMessage(CITY_LIST_NOT_UPDATE);
                } else {
                    CitiesResult result = XmlUtils.toBean(response, CitiesResult.class);
                    String updateDate = result.getUpdateDate();
                    // The new update time is saved and allCity replaced before the database write
                    // starts, so the screen does not wait for that write.
                    LocationStorage.getInstance().setCityUpdateTime(context, updateDate);

                    LogUtils.i(CitiesRequest.class, "" + result.getCites().getCities().size());
                    Cities cities = result.getCites();
                    allCity.clear();
                    allCity.addAll(cities.getCities());

                    //刷新正在加载
                    if (!allCity.isEmpty()) {
                        // An empty list sends no message, so the spinner and the list stay as they
                        // were.
                        mHandler.sendEmptyMessage(CITY_LIST_HAS_UPDATE);
                    }
                    insertToDB(cities);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Errors go to the caller's callback; on success the reply is handled here and the
                // callback is not called.
                hideProgress();
                if (callback != null) callback.onError(error);
            }
        });
    }

    private void insertToDB(final Cities cities) {
        // Runs on a background thread so the delete and the bulk insert do not block the UI. The
        // table is emptied first, so cities the server dropped disappear.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DaoUtils.getCityDao().deleteAll();
                DaoUtils.getCityDao().insertOrReplaceInTx(cities.getCities());
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the activity is torn down.
        onStopLoc();
        super.onDestroy();
    }

    @Override
    public void onSelectedCity(final City city) {
        // Every selection path, including the hot grid and the location header, ends here and
        // starts a service check for that city.
        requestCity(city);
    }

    private void requestCity(final City city) {
        showProgress("正在检测该城市是否开通服务...");
        // The id is sent as a string; the dialog is closed on both success and error before
        // anything else.
        CitiesRequest.getCityInfo("" + city.getId(), new Callback<CityInfo>() {
            @Override
            public void onSuccess(CityInfo response) {
                hideProgress();
                if (response != null) {
                    // Saved as both current and last city before routing on isOpen. A null
                    // response or an error only shows a toast.
                    LocationStorage.getInstance().saveCurCity(SwitchCityActivity.this, response);
                    LocationStorage.getInstance().saveLastCity(SwitchCityActivity.this, response);
                    // isOpen must equal exactly "Y" to reach the main screen; any other value,
                    // lower case included, goes to suppliers.
                    if (response.getIsOpen().equals("Y")) {
                        gotoMain();
                    } else {
                        noOpenCityGoSupplier();
                    }
                } else {
                    ToastUtils.show("请求失败");
                }
            }

            @Override
            public void onError(VolleyError error) {
                hideProgress();
                LogUtils.i(SwitchCityActivity.class, "-->" + error.getMessage());
                ToastUtils.show("请求失败");
            }
        });
    }

    protected void noOpenCityGoSupplier() {
        Intent intent = new Intent(this, SuppliersActivity.class);
        // The activity_tag extra tells the suppliers screen which screen opened it.
        intent.putExtra("activity_tag", "SwitchCityActivity");
        startActivity(intent);
    }

    @Override
    public void onLocationChange(int code, CityInfo response) {
        // The code is only logged; a null response alone decides failure.
        LogUtils.i(SwitchCityActivity.class, "location code=" + code);
        if (response != null) {
            mCityInfo = response;
            currentLocationTxt.setText(response.getName());
        } else {
            currentLocationTxt.setText("定位失败");
        }
    }

}
