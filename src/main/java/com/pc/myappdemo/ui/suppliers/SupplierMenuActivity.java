/*
 * Shows one supplier's menu as two linked lists: categories on the left and dishes with sticky
 * category headers on the right, plus a bottom bar that weighs the chosen dishes against the
 * supplier's minimum order. onCreate wires the views, reads the supplier from the Intent extras
 * and builds a search dialog, then requestDish fetches the menu as XML and fills both adapters.
 * Choices arrive either directly through foodsClickListener or as results from the attribute,
 * pop-up and delete screens in onActivityResult. Both paths update the shared checkDishNumMap,
 * leftCheckNumMap, selectedAttrCfgs and running totals, and end in changeBottomState.
 * progressDataToCart turns that state into a JSON string for the order screen.
 */
package com.pc.myappdemo.ui.suppliers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.SupplierMenuBaseAdapter;
import com.pc.myappdemo.adapters.SupplierMenuLeftAdapter;
import com.pc.myappdemo.adapters.SupplierMenuRightAdapter;
import com.pc.myappdemo.adapters.SupplierMenuSearchAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.models.dishattrs.DishAttrCfgData;
import com.pc.myappdemo.models.dishattrs.DishAttrCfgDatas;
import com.pc.myappdemo.models.suppliermenu.Dish;
import com.pc.myappdemo.models.suppliermenu.DishCateMapList;
import com.pc.myappdemo.models.suppliermenu.DishCategory;
import com.pc.myappdemo.models.suppliermenu.DishCategoryData;
import com.pc.myappdemo.models.suppliermenu.DishCategoryNode;
import com.pc.myappdemo.models.suppliermenu.DishResultRoot;
import com.pc.myappdemo.net.request.CallPhoneRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.ui.order.TakeoutOrderActivity;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.DoubleUtils;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.pc.myappdemo.view.ClearEditText;
import com.pc.myappdemo.view.MarqueeTextView;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：商家菜单
 */
public class SupplierMenuActivity extends BaseActivity{
    /**
     * The injected fields are protected or package-visible rather than private because the view
     * injector assigns them directly. None of them is set before injectViews runs in onCreate.
     */
    @InjectView(R.id.act_actionbar)
    protected MyActionBar menuActionBar;
    @InjectView(R.id.progress_layout)
    ProgressLayout progressLayout;
    @InjectView(R.id.supplier_menu_top_notice)
    RelativeLayout noticeLayout;
    @InjectView(R.id.supplier_menu_ad_close)
    ImageView noticeCloseBtn;
    @InjectView(R.id.supplier_menu_notice_txt)
    MarqueeTextView noticeTxt;
    @InjectView(R.id.supplier_menu_left_search)
    ImageView searchImg;
    @InjectView(R.id.supplier_menu_left_lv)
    ListView leftMenu;
    @InjectView(R.id.supplier_menu_right_lv)
    StickyListHeadersListView rightLv;
    @InjectView(R.id.supplier_menu_bottom)
    LinearLayout bottomView;
    @InjectView(R.id.supplier_menu_bottom_no_online)
    LinearLayout notSupportOnLineLayout;
    @InjectView(R.id.supplier_menu_bottom_no_online_leastprice)
    TextView notSupportOnlineLeastPrice;
    @InjectView(R.id.supplier_menu_bottom_no_online_callphone)
    TextView notSupportOnlineCallPhone;
    @InjectView(R.id.supplier_menu_bottom_online)
    RelativeLayout  supportOnLineLayout;
    @InjectView(R.id.supplier_menu_foods_num)
    TextView foodNumTxt;
    @InjectView(R.id.supplier_menu_bottom_price)
    TextView priceTxt;
    @InjectView(R.id.supplier_menu_bottom_freefarelimit)
    TextView freeFareLimitTxt;
    @InjectView(R.id.supplier_menu_bottom_freefarelimit_right)
    TextView freeFareLimitRightTxt;
    @InjectView(R.id.supplier_menu_bottom_submit)
    TextView submitOrderTxt;

    /**
     * Stays null until the first successful load. The call button and gotoSearch check it before
     * use.
     */
    DishResultRoot dishResultRoot;
    /**
     * Categories in left-list order. Index i here is paired with index i of dishStyleList when the
     * right-hand rows are built.
     */
    List<DishCategory> dishCategories;
    List<DishCategoryNode> dishStyleList;
    SupplierMenuLeftAdapter leftAdapter ;
    SupplierMenuRightAdapter rightAdapter;
    private SupplierMenuSearchAdapter searchAdapter;

    /**
     * All three are overwritten from Intent extras in initTitleBar and become null when an extra
     * is absent.
     */
    String supplierId = "";
    String supplierName = "";
    String searchDishId = "";
    /**
     * Set before a jump of the right list that the code makes itself. The sticky-header callback
     * that jump fires then leaves the left selection alone, and the callback clears the flag
     * again.
     */
    private boolean isLeftSelected = false;//true:代表目前是点击左边列表 false代表滚动右边列表
    
    /**
     * Written only by changeBottomState, and true once totalMoney reaches the minimum order price.
     */
    private boolean canSubmitOrder = false;

    /**
     * Keyed by category id. processActivityResult adds a dish only when its id is not already in
     * the list. The left adapter receives the map in changeBottomState to show per-category
     * counts.
     */
    private Map<String, List<Dish>> leftCheckNumMap = new HashMap<String, List<Dish>>();  //每一菜品多选 checkbox，check数量==1，那么leftmenu数量加1，check数量==0，那么leftmenu数量减1
    /**
     * Portion count per dish id, reset to 0 for every dish on each load. It is shared with the
     * right and search adapters, and progressDataToCart reads it for dishes without attributes.
     */
    private HashMap<String,Integer> checkDishNumMap = new HashMap<String, Integer>();
    /**
     * Running totals shown in the bottom bar. totalMoney changes only through DoubleUtils add and
     * sub.
     */
    private int totalFoodsNum = 0;
    private double totalMoney = 0.0;

    //搜索弹框相关
    private Dialog searchDialog;
    private ListView searchResultLv;
    private ImageView searchBackBtn;
    private ClearEditText searchEdit;
    private TextView searchTitleTxt;
    /**
     * Holds the flattened list of every dish from the latest load. filterResultData scans it.
     */
    private DishCateMapList dishCateMapListToSearch;
    List<DishCategoryData> searchFilterList;

    /**
     * Per dish id, one entry for each portion added with attributes. Entries are told apart by
     * their rand id when the delete screen returns.
     */
    HashMap<String,ArrayList<DishAttrCfgDatas>> selectedAttrCfgs = new HashMap<String, ArrayList<DishAttrCfgDatas>>(); //菜品属性配置项，
    /**
     * Order matters here. The views must be injected before the title bar, lists and bottom
     * listeners use them. requestDish runs last because its callback relies on the left, right and
     * search adapters created by the earlier steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_menu);
        dishCateMapListToSearch = new DishCateMapList();
        injectViews();
        initTitleBar();
        initListView();
        initBottom();
        initSearchDialog();
        requestDish();
    }

    private void initListView() {
        leftAdapter = new SupplierMenuLeftAdapter(this);
        leftMenu.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        leftMenu.setAdapter(leftAdapter);
        leftMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flags this as a left-driven jump, so the header change fired by the setSelection
                // below does not move the left list back.
                isLeftSelected = true;
                leftAdapter.setCurPosition(position);
                DishCategory node = (DishCategory) leftAdapter.getItem(position);
                // The category id is parsed as an int and used as the section key for finding the
                // right-hand row to scroll to. A non-numeric id would throw here.
                int select = rightAdapter.getPositionForSection(Integer.valueOf(node.getId()));
                rightLv.setSelection(select);
            }
        });
        rightAdapter = new SupplierMenuRightAdapter(this);
        rightAdapter.setListener(foodsClickListener);
        rightLv.setFastScrollEnabled(false);
        rightLv.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // Only header changes from the user scrolling sync the left list. The one caused
                // by a left click is skipped, and the flag is then cleared.
                if (!isLeftSelected) {
                    // headerId goes through String to Integer, so it must be a category id that
                    // fits in an int.
                    int postion = leftAdapter.getPositionForSection(Integer.valueOf(String.valueOf(headerId)));
                    leftAdapter.setCurPosition(postion);
                    leftMenu.setSelection(postion);
                }
                isLeftSelected = false;
            }

        });
        rightLv.setAdapter(rightAdapter);

    }

    private void initBottom() {
        notSupportOnlineCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling is offered only when the menu has loaded, the supplier does not take
                // online orders ("N") and a phone number is present.
                if(dishResultRoot != null ) {
                    if(dishResultRoot.getSupportOrderOnline().equals("N") && !TextUtils.isEmpty(dishResultRoot.getPhone())) {
                        ToastUtils.showTwoDialog(SupplierMenuActivity.this, "是否立即拨打电话?", "取消", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // ACTION_CALL dials immediately instead of opening the dialer,
                                // which needs the call-phone permission. The supplier id is passed
                                // to CallPhoneRequest.sendToServer afterwards.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dishResultRoot.getPhone()));
                                startActivity(intent);
                                CallPhoneRequest.sendToServer(supplierId);
                            }
                        });
                    }
                }

            }
        });

        submitOrderTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the open status contains "N", the rest notice is shown instead of an order.
                // Otherwise the order goes ahead only when changeBottomState last found the
                // minimum reached.
                if(dishResultRoot.getIsOpenStatus().contains("N")) {
                    showRestTip();
                }else {
                    if(canSubmitOrder) {
                        progressDataToCart();
                    }
                }
            }
        });
    }

    /**
     * Starts pClass for a result, with the bundle as extras when it is not null. REORDER_TO_FRONT
     * brings an existing instance of that activity forward instead of stacking a new one.
     */
    public static void openActivityForRresult(
            Activity activity, Class<?> pClass, int requestCode, Bundle pBundle) {
        Intent intent = new Intent(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, requestCode);
    }
    
    private void initTitleBar() {
        menuActionBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        menuActionBar.setTitleVisible(true);
        // getStringExtra yields null for a missing extra. searchDishId is therefore null unless
        // the caller asked to jump to a dish.
        supplierId = getIntent().getStringExtra("supplierId");
        supplierName = getIntent().getStringExtra("supplierName");
        searchDishId = getIntent().getStringExtra("search_dish_id");

        menuActionBar.setTitle(supplierName);
        menuActionBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the supplier detail with extra_from_menu "Y", passing the same id and name
                // this screen was opened with.
                Intent intent = new Intent(SupplierMenuActivity.this, SupplierDetailActivity.class);
                intent.putExtra("supplierId", supplierId);
                intent.putExtra("supplierName", supplierName);
                intent.putExtra("extra_from_menu", "Y");
                startActivity(intent);
            }
        });
        menuActionBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });
        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });
        noticeCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Does nothing until a menu has loaded. Clearing the text after showing fires the text
     * watcher, which refreshes the results with an empty filter, so the last search's rows
     * disappear.
     */
    @SuppressLint("NewApi")
	private void gotoSearch() {
        if(dishResultRoot !=null) {
            searchTitleTxt.setText(supplierName);
            if(searchDialog!=null && !searchDialog.isShowing()) {
                searchDialog.create();
                searchDialog.show();
            }
            searchEdit.setText("");
        }
    }
    private void showProgressLayout() {
        progressLayout.showProgress();
    }

    /**
     * progressLayout is checked because network callbacks may arrive after the views are gone.
     */
    private void hideProgressLayout() {
        if (progressLayout != null) {
            progressLayout.showContent();
        }
    }

    private void showErrorView() {
        if (progressLayout != null) {
            // Reload retries the whole load through requestDish, which shows the progress view
            // again.
            progressLayout.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
                @Override
                public void onReloadBtnClick() {
                    requestDish();
                }
            });
        }
    }

    /**
     * Sends the supplier id and the stored latitude and longitude as query parameters, then parses
     * the XML response into dishResultRoot on success.
     */
    private void requestDish() {
        showProgressLayout();
        Bundle params = new Bundle();
        params.putString("sid",supplierId);
        params.putString("lat", LocationStorage.getInstance().getLatitude(SupplierMenuActivity.this));
        params.putString("lng",LocationStorage.getInstance().getLongitude(SupplierMenuActivity.this));
        String url = "https://www.takeout-shop.example/takeout/dishService/getAllBy?"+ CommonUtils.buildParams(params);
        HttpUtils_2.get(url, false, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // The progress view is hidden before parsing, so a parse failure then swaps in the
                // error view from the catch block. A null or empty response skips parsing and
                // leaves the screen unchanged.
                hideProgressLayout();
                if(response != null && !"".equals(response)) {
                    try {
                        dishResultRoot = XmlUtils.toBean(response, DishResultRoot.class);
                        if(dishResultRoot != null) {
                            if(dishResultRoot.getSupplierName()!=null && !"".equals(dishResultRoot.getSupplierName())) {
                                menuActionBar.setTitle(dishResultRoot.getSupplierName());
                            }
                            if(!TextUtils.isEmpty(dishResultRoot.getPostContent())) {
                                noticeTxt.setText(dishResultRoot.getPostContent());
                                noticeLayout.setVisibility(View.VISIBLE);
                            }
                            // The free-delivery threshold shows only when the limit is non-empty
                            // and not exactly "0". It passes through Float.parseFloat, so a limit
                            // of "20" displays as 满20.0.
                            if(!"0".equals(dishResultRoot.getFreefareLimit())) {
                                if(dishResultRoot.getFreefareLimit() !=null && !"".equals(dishResultRoot.getFreefareLimit())) {
                                    freeFareLimitTxt.setVisibility(View.VISIBLE);
                                    freeFareLimitRightTxt.setVisibility(View.VISIBLE);
                                    freeFareLimitTxt.setText("满"+Float.parseFloat(dishResultRoot.getFreefareLimit().trim()));
                                }else {
                                    freeFareLimitTxt.setVisibility(View.GONE);
                                    freeFareLimitRightTxt.setVisibility(View.GONE);
                                }
                            }else {
                                freeFareLimitTxt.setVisibility(View.GONE);
                                freeFareLimitRightTxt.setVisibility(View.GONE);
                            }
                            // Online ordering ("Y") shows the order bar with the minimum-price
                            // text on the submit button. Any other value shows the offline bar
                            // with the minimum and a delivery fee that defaults to "0" when empty.
                            if(dishResultRoot.getSupportOrderOnline().equals("Y")) {
                                String leastMoney = ResUtils.getStringFormat(SupplierMenuActivity.this, R.string.supplier_menu_least_price, dishResultRoot.getLeastPrice());
                                submitOrderTxt.setText(leastMoney);
                                supportOnLineLayout.setVisibility(View.VISIBLE);
                            }else {
                                bottomView.setVisibility(View.VISIBLE);
                                notSupportOnLineLayout.setVisibility(View.VISIBLE);
                                String s = TextUtils.isEmpty(dishResultRoot.getDeliveryFloat())? "0":dishResultRoot.getDeliveryFloat();
                                // The minimum goes through Double.parseDouble, so "15" displays as
                                // 15.0.
                                notSupportOnlineLeastPrice.setText("起送金额"+Double.parseDouble(dishResultRoot.getLeastPrice())+"元，"+"配送费"+s+"元");
                            }
                             // A closed supplier gets the rest notice. The out-of-range warning is
                             // shown only when the supplier is open.
                             if(dishResultRoot.getIsOpenStatus().equals("N")){
                                 showRestTip();
                             }else if (dishResultRoot.getInSaleDistance().equals("N")) {//超出送餐距离
                                 ToastUtils.showDialog(SupplierMenuActivity.this, "您所在的位置超出了商家的送餐范围,可能无法为您配送");
                             }
                            dishCategories = dishResultRoot.getDishCategories().getDishCategories();
                            dishStyleList = dishResultRoot.getDishes().getDishCategoryNodes();
                            leftAdapter.fitData(dishCategories);
                            List<DishCategoryData> dishCategoryDatas = new ArrayList<DishCategoryData>();
                            leftCheckNumMap.clear();
                            // Flattens the menu into one row per dish, each tagged with its
                            // category, and gives every category an empty selection list. Index i
                            // of dishStyleList must match index i of dishCategories, since the
                            // header and map key come from the category list.
                            if(dishStyleList !=null) {
                                for (int i = 0; i < dishStyleList.size(); i++) {
                                    leftCheckNumMap.put(dishCategories.get(i).getId(), new ArrayList<Dish>());
                                    for (Dish dish : dishStyleList.get(i).getDishList()) {
                                        DishCategoryData map = new DishCategoryData();
                                        map.setDishHeader(dishCategories.get(i));
                                        map.setDish(dish);
                                        dishCategoryDatas.add(map);
                                    }
                                }
                            }
                            // The maps are handed over before refresh, so the rows drawn read the
                            // fresh zero counts built by initFoodNum.
                            rightAdapter.setRightCheckToLeft(leftCheckNumMap);
                            initFoodNum(dishCategoryDatas);
                            rightAdapter.setCheckDishNumMap(checkDishNumMap);
                            rightAdapter.refresh(dishCategoryDatas);
                            rightAdapter.setSupportOrderOnline(dishResultRoot.getSupportOrderOnline());
                            // When a dish id was passed in, both lists scroll to its first row.
                            // isLeftSelected keeps the header callback from overriding the left
                            // selection.
                            if(searchDishId != null) {
                                for(int i= 0; i<dishCategoryDatas.size(); i++) {
                                    DishCategoryData data = dishCategoryDatas.get(i);
                                    if(data.getDish().getId().equals(searchDishId)) {
                                        isLeftSelected = true;
                                        int s = leftAdapter.getPositionForSection(Integer.valueOf(data.getDishHeader().getId()));
                                        leftAdapter.setCurPosition(s);
                                        leftMenu.setSelection(s);
                                        rightLv.setSelection(i);
                                        break;
                                    }
                                }
                            }
                            // Search runs over this list, so it always reflects the latest loaded
                            // menu.
                            dishCateMapListToSearch.setDishCategoryDataLists(dishCategoryDatas);

                        }else {
                            ToastUtils.show(SupplierMenuActivity.this,"加载失败了");
                            showErrorView();
                        }
                    }catch (Exception e) {
                        ToastUtils.show(SupplierMenuActivity.this,"加载失败了");
                        showErrorView();
                    }

                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(SupplierMenuActivity.this,"网络异常了");
                showErrorView();
            }
        });
    }

    private void showRestTip() {
        ToastUtils.showDialog(this,"商家休息中,暂不接受预定");
    }

    /**
     * Every dish id starts at 0 portions. A dish id that appears in two categories still gets a
     * single entry.
     */
    private void initFoodNum(List<DishCategoryData> dishList) {
        checkDishNumMap.clear();
        for(DishCategoryData dishCategoryData : dishList) {
            checkDishNumMap.put(dishCategoryData.getDish().getId(),0);
        }
    }

    /**
     * Builds the full-screen search dialog once. The search adapter shares foodsClickListener with
     * the right list, so choices made in search change the same totals.
     */
    private void initSearchDialog() {
        View searchView = LayoutInflater.from(this).inflate(R.layout.activity_supplier_seach,null);
        searchBackBtn = ButterKnife.findById(searchView, R.id.act_supplier_search_actionbar_back);
        searchTitleTxt = ButterKnife.findById(searchView,R.id.act_supplier_search_actionbar_title);
        searchEdit = ButterKnife.findById(searchView,R.id.act_supplier_search_et);
        searchResultLv = ButterKnife.findById(searchView,R.id.supplier_search_result_lv);
        initSearchClick();
        searchDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar);
        searchDialog.setContentView(searchView);
        searchAdapter = new SupplierMenuSearchAdapter(this);
        searchResultLv.setAdapter(searchAdapter);
        searchAdapter.setListener(foodsClickListener);
    }
    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed keeps the dialog's window from outliving it.
        if(searchDialog != null) {
            searchDialog.dismiss();
            searchDialog = null;
        }
        LogUtils.i(SupplierMenuActivity.class,"SupplierMenuActivity onDestroy--");
        super.onDestroy();
    }

    private SupplierMenuBaseAdapter.OnFoodsClickListener foodsClickListener = new SupplierMenuBaseAdapter.OnFoodsClickListener() {


        // Handles dishes without attributes. MINUS_DISH takes off one portion and its price, and
        // any other type adds them. The total is floored at 0.0, so with 12.5 in total, removing a
        // 12.5 dish gives 0.0 and a count one lower.
        @Override
        public void onFoodSelected(DishCategoryData item,int calculateType,double price) {
            //计算当前选中的菜品总数和Money
            LogUtils.i(SupplierMenuActivity.class,"totalnum=1  money="+price);
            
            if(calculateType==Consts.MINUS_DISH) {//已存在减一
                totalFoodsNum -= 1;
                totalMoney = DoubleUtils.sub(totalMoney,price);
                if(totalMoney<0) {
                    totalMoney =0.0;
                }
            }else {
                totalFoodsNum +=1;
                totalMoney = DoubleUtils.add(totalMoney,price);
            }
            changeBottomState();

        }
        
        // Adding a dish with attributes opens the attribute screen, whose result returns as
        // RESULT_CONFIG_CODE. Removing one depends on how many configurations are stored for that
        // dish.
        @Override
        public void onDishAttrSelected(int calculateType, DishCategoryData item) {
            if(calculateType==Consts.PLUS_DISH) {
                dishAttrSelected(item);
            }else {
                // With one stored configuration it is undone here: the count and total drop, the
                // dish leaves its category's list and the stored list is emptied.
                if(selectedAttrCfgs.get(item.getDish().getId()).size()<=1) {
                    ArrayList<DishAttrCfgDatas> attrCfgDatasStorages = selectedAttrCfgs.get(item.getDish().getId());
                    //删除该菜品
                    DishAttrCfgDatas d = attrCfgDatasStorages.get(0);
                    int num = checkDishNumMap.get(d.getDishId());
                    num--;
                    checkDishNumMap.put(d.getDishId(), num);
                    totalFoodsNum--;
                    // The amount removed is the configuration's own total money, which may differ
                    // from the plain dish price.
                    totalMoney = DoubleUtils.sub(totalMoney, Double.parseDouble(d.getTotalMoney()));
                    List<Dish> dishes = leftCheckNumMap.get(item.getDishHeader().getId());//左侧菜品类别
                    Dish removeDish = null;
                    for (Dish dish : dishes) {
                        if (dish.getId().equals(d.getDishId())) {
                            removeDish = dish;
                            break;
                        }
                    }
                    dishes.remove(removeDish);
                    attrCfgDatasStorages.clear();
                    changeBottomState();
                }else {
                    LogUtils.i(SupplierMenuActivity.class, "dddd=a=a=a="+item.getDish().getId());
                    LogUtils.i(SupplierMenuActivity.class,item.getDish().getId()+"ddd=="+selectedAttrCfgs.get(item.getDish().getId()).size());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dish_item",item);
                    bundle.putSerializable("dish_attr_config", selectedAttrCfgs.get(item.getDish().getId()));
                    Intent intent = new Intent(SupplierMenuActivity.this,SupplierMenuDeleteDish.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivityForResult(intent,Consts.REQUEST_CONFIG_DELETE_CODE);
                }
            }
             
        }

        @Override
        public void onIconClick(DishCategoryData item) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dish_item", item);
            openActivityForRresult(SupplierMenuActivity.this, SupplierMenuPop.class,Consts.REQUEST_MENU_POP_SELECTED_CODE, bundle);
        }
    };

    /**
     * Its result is handled in the RESULT_CONFIG_CODE branch of onActivityResult.
     */
    private void dishAttrSelected(DishCategoryData item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dish_item", item);
        Intent intent = new Intent(this,SupplierDishAttrActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent,Consts.REQUEST_CONFIG_CODE);
    }

    private void initSearchClick() {
        searchBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the search refreshes both main lists so choices made while searching
                // show there.
                if(searchDialog!=null && searchDialog.isShowing()) {
                    searchDialog.dismiss();
                    rightAdapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on every keystroke, including when the text is cleared.
                filterResultData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Matches dish names by case-sensitive substring: "beef" matches "Roast beef" but not "Beef
     * stew". An empty filter gives an empty list rather than every dish.
     */
    private void filterResultData(String filterStr) {
        searchFilterList = new ArrayList<DishCategoryData>();
        if (TextUtils.isEmpty(filterStr)) {
            searchFilterList.clear();
        } else {
            searchFilterList.clear();
            for (DishCategoryData dishCategoryData : dishCateMapListToSearch.getDishCategoryDataLists()) {
                String name = dishCategoryData.getDish().getName();
                if (name.indexOf(filterStr.toString()) != -1) {
                    searchFilterList.add(dishCategoryData);
                }
            }
            // The search adapter gets the same maps as the right adapter, so counts agree in both
            // lists.
            searchAdapter.setRightCheckToLeft(leftCheckNumMap);
            searchAdapter.setCheckDishNumMap(checkDishNumMap);
        }
        searchAdapter.refresh(searchFilterList);
        searchAdapter.setSupportOrderOnline(dishResultRoot.getSupportOrderOnline());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(SupplierMenuActivity.class,"==onActivityResult=requestcode="+requestCode+" resultCode="+resultCode);
        // Attribute-screen result: processActivityResult first counts the portion like any other
        // addition. The configuration is then stored under its dish id, creating the list on first
        // use.
        if(resultCode == Consts.RESULT_CONFIG_CODE) {
            LogUtils.i(SupplierMenuActivity.class, "==onActivityResult==");
            processActivityResult(data);

            DishAttrCfgDatas resultAttrCfgDatas = (DishAttrCfgDatas) data.getSerializableExtra("dishAttr");
            if(selectedAttrCfgs.get(resultAttrCfgDatas.getDishId()) ==null) {
                selectedAttrCfgs.put(resultAttrCfgDatas.getDishId(), new ArrayList<DishAttrCfgDatas>());
            }
            ArrayList<DishAttrCfgDatas> attrCfgDatasStorages = selectedAttrCfgs.get(resultAttrCfgDatas.getDishId());
            attrCfgDatasStorages.add(resultAttrCfgDatas);
            LogUtils.i(SupplierMenuActivity.class,resultAttrCfgDatas.getDishId()+"ddd=="+selectedAttrCfgs.get(resultAttrCfgDatas.getDishId()).size());
            searchAdapter.notifyDataSetChanged();
        }else if(resultCode == Consts.RESULT_MENU_POP_SELECTED_CODE){
            processActivityResult(data);
            searchAdapter.notifyDataSetChanged();
        }else if (resultCode == Consts.RESULT_MENU_POP_SELECTED_HAS_ATTR_CODE) {
            DishCategoryData dish =(DishCategoryData) data.getSerializableExtra("dish_item");
            dishAttrSelected(dish);
        }else if(resultCode == Consts.RESULT_CONFIG_DELETE_CODE) {
            DishCategoryData dishCategoryData =(DishCategoryData) data.getSerializableExtra("dish_item");
            ArrayList<DishAttrCfgDatas> deleteLists = (ArrayList<DishAttrCfgDatas>)data.getSerializableExtra("dish_attr_config_del");
            ArrayList<DishAttrCfgDatas> attrCfgDatasStorages = selectedAttrCfgs.get(dishCategoryData.getDish().getId());
            //删除该菜品
            ArrayList<DishAttrCfgDatas> tmpDeletes = new ArrayList<DishAttrCfgDatas>();
            List<Dish> tmpDishDelete = new ArrayList<Dish>();
            for(DishAttrCfgDatas dacds : deleteLists) {
                for(DishAttrCfgDatas d : attrCfgDatasStorages) {
                    if(d.getRandId().equals(dacds.getRandId())) {
                        tmpDeletes.add(d);
                        int num = checkDishNumMap.get(dacds.getDishId());
                        num--;
                        checkDishNumMap.put(dacds.getDishId(),num);
                        totalFoodsNum--;
                        totalMoney = DoubleUtils.sub(totalMoney, Double.parseDouble(dacds.getTotalMoney()));
                        List<Dish> dishes = leftCheckNumMap.get(dishCategoryData.getDishHeader().getId());//左侧菜品类别
                        for(Dish h : dishes) {
                            if(h.getId().equals(dacds.getDishId())) {
                                tmpDishDelete.add(h);
                            }
                        }
                        // Stops at the first stored match, so each returned entry is undone once.
                        break;
                    }
                }
            }
            List<Dish> dishes = leftCheckNumMap.get(dishCategoryData.getDishHeader().getId());//左侧菜品类别
            // Removal happens after the loops, because removing while iterating the stored list
            // would break the iteration.
            for(DishAttrCfgDatas  d : tmpDeletes) {
                attrCfgDatasStorages.remove(d);
            }
            if(attrCfgDatasStorages.isEmpty()) {
                for(Dish tempDish : tmpDishDelete) {
                    dishes.remove(tempDish);
                }
            }
            changeBottomState();
        }
    }

    /**
     * Adds one portion. Money is the dish price plus the dish_money extra (0 when absent), so a
     * price of 18 with 3 in attributes adds 21.0. The dish id must already be in checkDishNumMap
     * from the last load.
     */
    private void processActivityResult(Intent data) {
        DishCategoryData resultDishCategoryData = (DishCategoryData) data.getSerializableExtra("dish_item");
        int num = checkDishNumMap.get(resultDishCategoryData.getDish().getId());
        num++;
        checkDishNumMap.put(resultDishCategoryData.getDish().getId(), num);
        double money = data.getDoubleExtra("dish_money", 0.00);
        double m = DoubleUtils.add(Double.parseDouble(resultDishCategoryData.getDish().getPrice()),money);
        totalMoney = DoubleUtils.add(totalMoney, m);
        totalFoodsNum++;
        List<Dish> dishes = leftCheckNumMap.get(resultDishCategoryData.getDishHeader().getId());
        LogUtils.i("====","保存的内容长度："+dishes.size());
        List<Dish> tmpLists = new ArrayList<Dish>();
        // added ends true only if an entry with the same id is found, so a dish is listed once per
        // category however many portions it has.
        if(!dishes.isEmpty()) {
            boolean added=false;
            for (Dish dish : dishes) {
                LogUtils.i("====", "保存的内容长度d：" + dish + "   " + resultDishCategoryData.getDish());
                LogUtils.i("====", "保存的内容长度d2：" + dish.getId() + "   " + resultDishCategoryData.getDish().getId());
                if (dish.getId().equals(resultDishCategoryData.getDish().getId())) {
                    added = true;
                    break;
                }else {
                    added = false;
                }
            }

            if(!added) {
                dishes.add(resultDishCategoryData.getDish());
            }
        }else {
            dishes.add(resultDishCategoryData.getDish());
        }

        changeBottomState();

    }

    /**
     * Redraws the bottom bar from the running totals and tells all three adapters to refresh, so
     * every path that changes a count ends here.
     */
    private void changeBottomState() {
        foodNumTxt.setText(String.valueOf(totalFoodsNum));
        String priceStr = String.format(this.getResources().getString(R.string.supplier_money),String.valueOf(totalMoney));
        priceTxt.setText(priceStr);
        leftAdapter.setLeftCheckNumFromRight(leftCheckNumMap);
        rightAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
        // The remaining amount is the minimum minus the total. With a minimum of 20 and 15.5
        // chosen, the button shows 4.5 to go, grey and disabled; at 20 or more it turns orange and
        // submitting is allowed.
        double leastPrice = Double.parseDouble(dishResultRoot.getLeastPrice());

        double nowMoney = DoubleUtils.sub(leastPrice, totalMoney);
        if(nowMoney >0) {
            String leastMoney = ResUtils.getStringFormat(this, R.string.supplier_menu_least_price, String.valueOf(nowMoney));
            submitOrderTxt.setText(leastMoney);
            submitOrderTxt.setBackgroundColor(ResUtils.getColor(this, R.color.gray));
            submitOrderTxt.setClickable(false);
            canSubmitOrder = false;
        }else {
            canSubmitOrder = true;
            submitOrderTxt.setClickable(true);
            submitOrderTxt.setText(ResUtils.getString(this,R.string.supplier_menu_checked_ok));
            submitOrderTxt.setBackgroundColor(ResUtils.getColor(this, R.color.orange_normal));
        }

        // With online ordering, the bar shows only while something with a price is chosen.
        if(dishResultRoot !=null && dishResultRoot.getSupportOrderOnline().equals("Y")) {
            if(totalMoney>0) {
                bottomView.setVisibility(View.VISIBLE);
            }else
                bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds by hand {"customer_id":…,"dish":[…]}. Each dish with attributes yields one entry per
     * stored configuration with qty "1" and its attribute ids and counts. Each other dish with a
     * nonzero count yields one entry with that count. Order follows HashMap iteration, so dish
     * order is unspecified.
     */
    private void progressDataToCart() {
        StringBuffer jsonStr = new StringBuffer("{");
        if(UserMananger.isLogin(this)) {
            // A logged-in user's id is written as a quoted string. A guest gets an unquoted 0.
            jsonStr.append("\"customer_id\"").append(":").append("\""+UserMananger.getUserInfo(this).getId()+"\"");
        }else {
            jsonStr.append("\"customer_id\"").append(":").append("0");
        }
        jsonStr.append(",");
        jsonStr.append("\"dish\"").append(":");
        jsonStr.append("[");
        StringBuffer dishJson = new StringBuffer();
        for(String key : checkDishNumMap.keySet()) {
            // A dish with a stored configuration list takes this branch even when the list has
            // been emptied, and then adds no entry.
            if(selectedAttrCfgs.get(key) !=null) {
                for(DishAttrCfgDatas datas : selectedAttrCfgs.get(key)) {
                    dishJson.append("{");
                    dishJson.append("\"id\"").append(":").append("\"" + key+"\"").append(",");
                    dishJson.append("\"qty\"").append(":").append("\"" + 1+"\"").append(",");//先目前都是选一份
                    dishJson.append("\"attr\"").append(":").append("[");
                    StringBuffer dishAttrJson = new StringBuffer();
                    if(datas.getDishAttrCfgDatas()!=null) {
                        for (DishAttrCfgData data : datas.getDishAttrCfgDatas()) {
                            dishAttrJson.append("{");
                            dishAttrJson.append("\"id\"").append(":").append("\"" + data.getId() + "\"").append(",");
                            dishAttrJson.append("\"qty\"").append(":").append("\"" + data.getSelectedNum() + "\"");
                            dishAttrJson.append("}");
                            dishAttrJson.append(",");
                        }
                        //去掉最后一个","
                        dishJson.append(dishAttrJson.substring(0, dishAttrJson.length() - 1));
                    }
                    dishJson.append("]");
                    dishJson.append("}");
                    dishJson.append(",");
                }
                // Skips the plain-count entry, so a dish is never written both ways.
                continue;//判断有属性配置的菜品
            }
            //没有属性配置的菜品
            if(checkDishNumMap.get(key)!=0) {
                dishJson.append("{");
                dishJson.append("\"id\"").append(":").append("\"" + key+"\"").append(",");
                dishJson.append("\"qty\"").append(":").append("\"" + String.valueOf(checkDishNumMap.get(key))+"\"");
                dishJson.append("}");
                dishJson.append(",");
                LogUtils.i(SupplierMenuActivity.class, key+" - "+String.valueOf(checkDishNumMap.get(key)));
                }
        }
        //去掉最后一个","
        jsonStr.append(dishJson.substring(0, dishJson.length() - 1));
        jsonStr.append("]");
        jsonStr.append("}");
        LogUtils.i(SupplierMenuActivity.class, jsonStr.toString());
        LogUtils.i(SupplierMenuActivity.class, "===dddd=========");
        Bundle bundle = new Bundle();
        bundle.putString("dish_to_cart", jsonStr.toString());
        // Hands the finished JSON to TakeoutOrderActivity under dish_to_cart.
        IntentUtils.openActivity(this, TakeoutOrderActivity.class, bundle);//当前有买的菜品
    }
}
