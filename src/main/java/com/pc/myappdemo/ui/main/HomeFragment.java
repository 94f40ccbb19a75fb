/*
 * Shows the home screen: a pull-to-refresh list whose header holds an auto-scrolling ad carousel,
 * three hot shortcuts and a grid of subjects, with recommended ads as the list rows. Three
 * requests (carousel ads, recommended ads and subjects) run together. Each success stores its
 * parsed result in a field and posts REQ_OK to the handler, which fills the views only once the
 * third reply has come in. Any failure shows the progress layout's error view, whose reload button
 * starts the whole round again. City and search clicks go to the host activity through
 * HomeFragmentCallback.
 */
package com.pc.myappdemo.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.HomeAdsAdapter;
import com.pc.myappdemo.adapters.HomeRecommendAdapter;
import com.pc.myappdemo.adapters.HomeSubjectAdapter;
import com.pc.myappdemo.base.BaseFragment;
import com.pc.myappdemo.location.LocationUtils;
import com.pc.myappdemo.models.Ads;
import com.pc.myappdemo.models.Issue;
import com.pc.myappdemo.models.Issues;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.HomeAdsRequest;
import com.pc.myappdemo.ui.city.SwitchCityActivity;
import com.pc.myappdemo.ui.suppliers.SuppliersActivity;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.Pinyin4jUtil;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.pc.myappdemo.view.NoScrollGridView;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.indicator.CirclePageIndicator;
import com.pc.myappdemo.view.vp.AutoScrollViewPager;
import com.pc.myappdemo.view.xlv.PtrListView;

/**
 * Description : 首页
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment {
    /**
     * Shows a spinner while a round of requests runs, then the content once all three succeed, or
     * an error view with a reload button.
     */
    @InjectView(R.id.progress_layout)
    ProgressLayout progressLayout;

    /**
     * Its header is topAdsView and its rows come from homeRecommendAdapter; pulling it down calls
     * requestAll.
     */
    @InjectView(R.id.fg_main_home_listview)
    PtrListView mPullRefreshListView;
    private NoScrollGridView subjectGrid;


    // 头部广告
    private View topAdsView;
    /**
     * These views live in topAdsView, not in the fragment layout, so initUI looks them up there by
     * hand instead of through injection.
     */
    TextView hotRestaurant, hotFood, hotMore; // 热门tab
    AutoScrollViewPager viewPager;// 首页头部轮播图
    CirclePageIndicator indicator;//轮播图指示器
    private Ads ads;// 首页头部轮播图

    private HomeSubjectAdapter homeSubjectAdapter;
    private Issues issues;

    /**
     * Parsed into the same model as ads, from the same service; only the type parameter that
     * requestAds sends tells the two apart.
     */
    private Ads recommendAds;// 推荐商家
    private HomeRecommendAdapter homeRecommendAdapter;
    private static final int REQ_OK = 1;
    private static final String TAG = "HomeFragment";

    private static final int TYPE_ADS = 2;
    private static final int TYPE_RECOMMEND = 3;

    private int countLoad = 0; // 网络请求数计数，全部成功才显示界面
    private HomeFragmentCallback callback;
    @InjectView(R.id.main_actionbar_title_city)
    TextView citySelected;
    @InjectView(R.id.main_actionbar_title_search)
    TextView searchBtn;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // HomeFragmentCallback, so every host must implement it.
        callback = (HomeFragmentCallback) activity;
    }

    public static HomeFragment getInstance(){
        return new HomeFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing pages in, so loading more is turned off and only pull-down refresh is offered.
        mPullRefreshListView.setPullLoadEnable(false);
        // Requests start here, before initUI builds the header, but their results reach the views
        // only through the handler, via fitUI.
        requestAll();
        initUI();
        if (LocationUtils.getLastCityInfo() != null){
            citySelected.setText(LocationUtils.getLastCityInfo().getName());
        }
    }

    /********************************下面是Activity与Fragment交互的方法********************************/

    @Optional
    @OnClick(R.id.main_actionbar_title_city)
    public void onCityClicked() {
        // The null check skips the click if onAttach has not set callback.
        if (callback != null)
            callback.onCityClicked();
    }

    @Optional
    @OnClick(R.id.main_actionbar_title_search)
    public void gotoSearch(){
        if (callback != null)
            callback.onSearchClicked();
    }

    /**
     * 如果城市信息为空，跳转到外卖城市列表
     */
    public void fitCityContent() {
        // With a known city its name is shown, and a city whose open flag is "N" also opens the
        // suppliers screen on top. With no city, the label shows the location-failed text, the
        // city picker opens and the host activity is finished.
        if (LocationUtils.getLastCityInfo()!=null){
            citySelected.setText(LocationUtils.getLastCityInfo().getName());
            if (LocationUtils.getLastCityInfo().getIsOpen().equals("N")){
                Intent intent = new Intent(getActivity(), SuppliersActivity.class);
                intent.putExtra("activity_tag", "SwitchCityActivity");
                startActivity(intent);
            }
        }else{
            citySelected.setText("定位失败");
            Intent intent = new Intent(getActivity(), SwitchCityActivity.class);
            intent.putExtra("activity_tag", "SwitchCityActivity");
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Implemented by the host activity, which decides what the city and search clicks open.
     */
    public interface HomeFragmentCallback{
        void onCityClicked();
        void onSearchClicked();
    }

    /********************************初始化界面********************************/

    @Override
    protected int getFragmentLayout() {
        return R.layout.fg_main_home;
    }

    /**
     * Builds the list header from a separate layout, wires the hot shortcuts and the subject grid
     * inside it, and attaches the recommend adapter. The header stays hidden until the first full
     * round of data arrives.
     */
    private void initUI() {
        progressLayout.showProgress();
        // Inflated with no parent because addHeaderView below attaches it to the list.
        topAdsView = LayoutInflater.from(activity).inflate(R.layout.fg_main_home_item_1,null);
        viewPager = (AutoScrollViewPager) ButterKnife.findById(topAdsView, R.id.fg_main_home_ads);
        indicator = (CirclePageIndicator)ButterKnife.findById(topAdsView, R.id.fg_main_home_ads_circle);
        hotRestaurant = (TextView) ButterKnife.findById(topAdsView, R.id.fragment_main_home_restaurant);
        hotFood = (TextView) ButterKnife.findById(topAdsView,R.id.fragment_main_home_food);
        hotMore = (TextView) ButterKnife.findById(topAdsView,R.id.fragment_main_home_more);
        hotRestaurant.setOnClickListener(hotListener);hotFood.setOnClickListener(hotListener);hotMore.setOnClickListener(hotListener);

        // 专题
        subjectGrid = (NoScrollGridView) ButterKnife.findById(topAdsView, R.id.fg_main_home_subject);
        homeSubjectAdapter = new HomeSubjectAdapter(activity);
        subjectGrid.setAdapter(homeSubjectAdapter);
        subjectGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The subject at the tapped position opens its URL in a web page, with its title
                // as the page title.
                Issue issue = (Issue) homeSubjectAdapter.getItem(position);
                LogUtils.i(HomeFragment.class, "click issue" + issue.getTitle());
                IntentUtils.gotoWeb(getActivity(),issue.getTitle(),issue.getUrl());
            }
        });

        // 头部
        mPullRefreshListView.addHeaderView(topAdsView);
        // Kept hidden so an empty carousel and grid never show; the handler makes it visible after
        // fitUI.
        topAdsView.setVisibility(View.GONE);

        // 下拉刷新
        mPullRefreshListView.setXListViewListener(new PtrListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull restarts all three requests; the handler stops the refresh animation once
                // they have all succeeded.
                requestAll();
            }

            @Override
            public void onLoadMore() {
            }
        });
        homeRecommendAdapter = new HomeRecommendAdapter(activity);
        mPullRefreshListView.setAdapter(homeRecommendAdapter);
    }

    // 分配数据
    private void fitUI(){
        // Called only when all three replies are in. A null result leaves the carousel empty, and
        // leaves the grid or the rows as they were.
        fitAdsUI();
        fitSubject();
        if (recommendAds != null)
            homeRecommendAdapter.refresh(recommendAds.getAds());
    }

    private void fitAdsUI(){
        // A new adapter is made and set on the pager each round, so old ads are dropped, and the
        // indicator is bound again to follow the new page count.
        HomeAdsAdapter homeAdsAdapter = new HomeAdsAdapter(activity);
        if (ads != null && ads.getAds() != null)
            homeAdsAdapter.appList(ads.getAds());
        else{
            LogUtils.e("HomeFragment","头部没有广告");
        }
        viewPager.setAdapter(homeAdsAdapter);
        indicator.setViewPager(viewPager);
    }

    private void  fitSubject(){
        if (issues != null && issues.getIssues() != null)
            homeSubjectAdapter.fitData(issues.getIssues());
    }

    /******************************* 网络请求 *******************************/

    private void requestAll(){
        // A new round counts from 0, so successes left over from a failed round do not count.
        countLoad = 0;
        // Each of the three requests adds one REQ_OK on success, which is why the handler waits
        // for a count of 3.
        requestAds(TYPE_ADS);
        requestAds(TYPE_RECOMMEND);
        requestSubject();
    }
    /**
     * 首页-->广告（轮播图 / 个性推荐）
     */
    private void requestAds(final int type) {
        Bundle params = new Bundle();
        // The same service serves both lists; only this type value picks carousel ads or recommend
        // ads.
        if (type == TYPE_ADS)
            params.putString("type","广告轮播");
        else
            params.putString("type","个性推荐");
        params.putString("cityId",LocationStorage.getInstance().getCityId());
        String url = "https://www.app-server.example/takeout/adService/getAds?" + CommonUtils.buildParams(params);
        LogUtils.i(HomeFragment.class,"获取广告数据：" + url);
        HttpUtils_2.get(url, TAG, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i(HomeAdsRequest.class,  "ad---\n" + response);
                // type is final and captured by the callback, so each reply lands in the field
                // that matches its own request, whatever order the replies arrive in.
                switch (type) {
                    case TYPE_ADS:
                        ads = XmlUtils.toBean(response,Ads.class);
                        break;
                    case TYPE_RECOMMEND:
                        recommendAds = XmlUtils.toBean(response,Ads.class);
                        break;
                    default:
                        break;
                }
                // Goes through the handler, so the counting and the view updates run on the
                // handler's thread and not inside the network callback.
                handler.sendEmptyMessage(REQ_OK);
            }

            @Override
            public void onError(VolleyError error) {
                // A failure is not counted, so this round can never reach 3; the reload button in
                // the error view is the way to start again.
                showError();
            }
        });
    }

    /**
     * 首页-->专题
     */
    private void requestSubject() {
        // Asks for the subjects of the stored city id, for an Android device.
        String url = String.format("https://www.app-server.example/takeout/issueService/getIssue?city=%s&deviceType=android",
                LocationStorage.getInstance().getCityId());
        LogUtils.i(HomeFragment.class,"获取专题：" + url);
        HttpUtils_2.get(url, TAG, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i(HomeAdsRequest.class,  "IS---\n" + response);
                issues = XmlUtils.toBean(response,Issues.class);
                handler.sendEmptyMessage(REQ_OK);
            }

            @Override
            public void onError(VolleyError error) {
                showError();
            }
        });
    }

    /**
     * 请求处理
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case REQ_OK:
                    // For example, the carousel, recommend and subject replies arrive in any order
                    // and take countLoad from 0 to 1, 2, 3. At 3 the views are filled, the spinner
                    // gives way to content and a running pull refresh stops.
                    countLoad ++;
                    LogUtils.i(HomeFragment.class,countLoad + "");
                    if (countLoad == 3){
                        // Reset before filling, so the next refresh starts counting from 0.
                        countLoad = 0;
                        // 重新分配
                        fitUI();

                        topAdsView.setVisibility(View.VISIBLE);
                        if (progressLayout != null)
                            progressLayout.showContent();
                        if (mPullRefreshListView != null)
                            mPullRefreshListView.stopRefresh();
                    }

                    break;
            }
        }
    };

    /**
     * A failure of any of the three requests lands here. Reload shows the spinner and starts a
     * full new round, fetching again even the results that had succeeded.
     */
    private void showError() {
        if (progressLayout != null)
            progressLayout.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
                @Override
                public void onReloadBtnClick() {
                    progressLayout.showProgress();
                    requestAll();
                }
            });
    }

    /******************************* 点击监听 *******************************/

    // 热门动作
    private View.OnClickListener hotListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All three shortcuts share this listener and are told apart by view id.
            switch (v.getId()){
                case R.id.fragment_main_home_restaurant:
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SuppliersActivity.class);
                    // Started through the host activity on behalf of this fragment with request
                    // code 0, so any result is sent back to this fragment.
                    getActivity().startActivityFromFragment(HomeFragment.this, intent, 0);
                    break;
                case R.id.fragment_main_home_food:
                    IntentUtils.openActivityNoAnim(getActivity(), RecommendDishActivity.class);
                    break;
                case R.id.fragment_main_home_more:
                    String cityName = LocationStorage.getInstance().getCityPinyin(getActivity());
                    // The stored pinyin name is used when there is one; otherwise the last city's
                    // name is converted here.
                    if (TextUtils.isEmpty(cityName)){
                        cityName = Pinyin4jUtil.converterToSpell(LocationStorage.getInstance().getLastCity(getActivity()).getName());
                        // 处理特殊字符
                        if (cityName.contains(",")){
                            // If the converted name holds commas, for example "a,b,c", only the
                            // part after the last comma, "c", goes into the URL.
                            cityName = cityName.split(",")[cityName.split(",").length -1];
                        }
                    }
                    // The city name fills the single %s in the group-buy page URL, which then
                    // opens in a web page titled 团购.
                    String url = String.format("http://m.lashou.com/list.php?cat=99&union-pid=YOUR_UNION_PID&union_sign=55&city=%s",cityName);

                    LogUtils.i(HomeFragment.class,"团购：" + url);
                    IntentUtils.gotoWeb(getActivity(),"团购",url);
                    break;
            }
        }
    };

    /********************************生命周期********************************/

    @Override
    public void onDestroyView() {
        // Replies still in flight, or queued for the handler, would fill views that are gone.
        HttpUtils_2.cancelRequest(TAG);
        // The null token removes every pending message and callback of this handler, including
        // REQ_OK messages not yet counted.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
