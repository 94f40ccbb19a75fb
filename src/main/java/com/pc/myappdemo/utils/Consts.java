/*
 * Shared constants that let screens agree on Intent traffic. Integer request codes go to
 * startActivityForResult and integer result codes come back through setResult; each request code
 * is different from every other, and so is each result code. String keys name Intent and Bundle
 * extras. Other strings hold the literal values for order types, order statuses, search types,
 * message outcomes and Y/N flags, which callers compare by equals. A value must be identical
 * wherever it is written and read, so renaming a string here changes what both sides use.
 */
package com.pc.myappdemo.utils;

/**
 * All members are static final primitives or Strings, so the compiler inlines them into callers;
 * changing a value means recompiling every class that uses it.
 */
public final class Consts {

    //-----------主界面跳走，支付完成通知界面刷新订单列表--------------
    /** 请求进入登录页面 **/
    public static final int REQUEST_LOGIN_FROM_ORDER = 11;
    /** 请求进入主页面，进入订单tab **/
    public static final int REQUEST_FROM_MAIN = 15;
    /** 请求进入订单详情 **/
    public static final int REQUEST_FROM_ORDERDETAIL = 16;
    /** 请求进入外卖确认订单 **/
    public static final int REQUEST_FROM_TAKEOUT_ORDER = 17;
    /**
     * Result codes start at 100, clear of Activity.RESULT_OK (-1), RESULT_CANCELED (0) and
     * RESULT_FIRST_USER (1). These three carry on the 2xx block from 211 to 214.
     */
    public static final int RESULT_ORDER_DETAIL_CLOSE = 212;
    public static final int RESULT_ORDER_DETAIL_CANCEL = 213;
    public static final int RESULT_TAKEOUT_ORDER = 214;

    //-----------菜单配置编辑跳走，菜单界面销毁，重建菜品界面----------
    /** 请求进入配置弹出界面,0:菜品列表item点击，1:购物车按钮 */
    public static final int REQUEST_CONFIG_CODE = 1;
    /**
     * Request codes here run from 1 to 17 with no repeats across the class, so one
     * onActivityResult can switch on them; a new code needs a number not already taken.
     */
    public static final int REQUEST_CONFIG_DELETE_CODE = 2;
    public static final int REQUEST_MENU_POP_SELECTED_CODE = 3;
    /** 结果进入配置弹出界面,0:菜品列表item点击，1:购物车按钮 */
    public static final int RESULT_CONFIG_CODE = 100;
    /**
     * 103 is declared here but follows 101 and 102 below; together the four values 100 to 103 form
     * the dish-configuration result block.
     */
    public static final int RESULT_CONFIG_DELETE_CODE = 103;
    /** 结果菜单界面销毁，重建菜品界面，0：配置弹出界面不存在，1：存在 */
    public static final int RESULT_MENU_POP_SELECTED_CODE = 101;
    /**
     * Kept distinct from 101 so the receiving screen can tell the two outcomes apart inside one
     * switch on resultCode.
     */
    public static final int RESULT_MENU_POP_SELECTED_HAS_ATTR_CODE = 102;

    //-----------引导登陆页面跳走，引导界面销毁------------------
    /** 请求登录R */
    public static final int RESULT_LOGIN_SUCCESS = 201;
    /** 请求登录页面 **/
    public static final int REQUEST_LOGIN_FROM_GUIDE = 4;
    public static final int REQUEST_LOGIN_FROM_PERSON = 5;
    public static final int REQUEST_FROM_ACCOUNT_MGR_CODE=14;
    /**
     * Registration success is 202, directly after login success at 201, so a caller handling both
     * can test them side by side.
     */
    public static final int RESULT_REG_SUCCESS = 202;
    public static final int REQUEST_REG_FROM_LOGIN = 6;

    //-----------我的地址跳走，订单界面刷新地址
    public static final int REQUEST_ADDRESS_CREATE = 7;
    public static final int REQUEST_ADDRESS_MODIFY = 8;
    public static final int REQUEST_ADDRESS_LSIT = 9;

    /** 请求账号安全 */
    public static final int REQUEST_ACCOUNT_MGR = 10;
    /**
     * Address results 203 and 204 return to whoever issued one of the address requests 7 to 9.
     */
    public static final int RESULT_ADDRESS_EDIT_FINISH = 203;
    public static final int RESULT_ADDRESS_CHECK_FINISH = 204;
    /*退出成功，取消订单跳转后直接退出*/
    public static final int RESULT_LOGOUT_SUCCESS=205;



    /**
     * Request 13 and result 207 form a pair for the takeout phone-check screen.
     */
    public static final int REQUEST_TAKEOUT_VALID_PHONE = 13;
    public static final int RESULT_TAKEOUT_VALID_PHONE = 207;

    /**
     * These flags are Strings, so they must be compared with equals; == on separately built
     * strings can fail even when the text matches.
     */
    public static final String YES = "Y";
    public static final String NO = "N";

    /**
     * Literal values for the search type; matching is exact and case-sensitive.
     */
    public static final String SEARCH_TYPE_SUPPLIER = "supplier";
    public static final String SEARCH_TYPE_DISH = "dish";

    /**
     * Outcome strings in lowercase; a response reading "Success" would not equal any of them.
     */
    public static final String MSG_SUCCESS = "success";
    public static final String MSG_ERROR = "error";
    public static final String MSG_FAILURE = "failure";

    /**
     * Direction flag for changing a dish count: 1 adds and 0 removes.
     */
    public static final int PLUS_DISH = 1;
    public static final int MINUS_DISH = 0;
    /**从账号设置里再设置昵称 */
    public static final int RESULT_ACCOUNT_MODIFY_NAME = 208;
    /**从账号设置里再绑定手机 */
    public static final int RESULT_ACCOUNT_MODIFY_BINGPHONE = 209;
    /**从账号设置里再修改密码*/
    public static final int RESULT_ACCOUNT_MODIFY_PWD= 210;
    /**从账号设置里绑定微博 */
    public static final int RESULT_ACCOUNT_MODIFY_WEIBO= 211;

    /**
     * Request 12 and result 206 form a pair for choosing the charge-type time.
     */
    public static final int REQUEST_CHARGETYPE_TIME = 12;
    public static final int RESULT_CHARGETYPE_TIME = 206;

    /** popupWindow类型 */
    public static final String EXTRA_POPUP_TYPE = "popupWindowType";
    /**
     * Extra keys must match exactly between putExtra and getXxxExtra; a mismatch reads back null
     * or the default without any error.
     */
    public static final String EXTRA_SEARCH_TYPE = "search_type";
    public static final String EXTRA_SEARCH_KEYWORD = "keyword";
    public static final String EXTRA_SEARCH_DISH_ID = "search_dish_id";

    /**
     * IntentUtils.gotoWeb puts the URL and title into a Bundle under these two keys before opening
     * SupplierWebActivity.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_WEB_TITLE = "web_title";
    public static final String EXTRA_ADDRESS = "address_modify";
    public static final String EXTRA_ADDRESS_ADD = "address_add";
    public static final String EXTRA_ADDRESS_CHECK = "address_check";
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_AD_ID = "ad_id";

    public static final String EXTRA_POPUP_TYPE_ERROR = "popup_error";
    public static final String EXTRA_POPUP_TYPE_SHARE = "popup_share";

    /** 餐厅搜索滑动Tab */
    public static final String EXTRA_SUPPLIER_SEARCH_CLASS = "supplier_search_map";

    /**
     * The key value is camelCase while most other keys use underscores; IntentUtils.supplierToMenu
     * and supplierToDetail put the supplier id and name on the Intent under these names.
     */
    public static final String EXTRA_SUPPLIER_ID = "supplierId";
    public static final String EXTRA_SUPPLIER_NAME = "supplierName";
    public static final String EXTRA_SUPPLIER_DETAIL = "supplier_detail";
    public static final String EXTRA_SUPPLIER_ICON = "supplier_icon";
    /** 添加配置菜品itemId（反馈菜单界面使用） */
    public static final String EXTRA_SUPPLIER_DISH_ID = "dish_id";
    /** 添加配置菜品到购物车数量 */
    public static final String EXTRA_SUPPLIER_DISH_NUM = "dish_num";
    /** 一级规格属性id集合 */
    public static final String EXTRA_SUPPLIER_DISH_ATTR = "dish_attr_config";
    /** 菜品itemId和size的集合 */
    public static final String EXTRA_SUPPLIER_DISH_ATTR_DELETE = "dish_attr_config_del";
    /** 添加配置菜品总价格 */
    public static final String EXTRA_SUPPLIER_DISH_MONEY = "dish_money";
    /** 配置弹出界面完成后添加 */
    public static final String EXTRA_SUPPLIER_DISH_TO_CART = "dish_to_cart";


    /** Bundle用于将SupplierSearchFragment传到SupplierSearchActivity */
    public static final String EXTRA_SUPPLIER_BUNDLE_NAME = "supplier_search_bundle";

    public static final String EXTRA_FROM_MENU = "extra_from_menu";

    /** 标记MainActivity被打开 */
    public static final String TAG_MAIN_ACTIVITY = "MainActivity";
    /** 标记SwitchCityActivity被打开 */
    public static final String TAG_SWITCH_CITY_ACTIVITY = "SwitchCityActivity";

    /** 标记sharepreference存的来自于哪个界面，账号安全设置（绑定手机）/登陆页面/订单 **/
    public static final String EXTRA_FROM_TAG = "activity_tag";
    /** 选择配送方式 **/
    public static final String EXTRA_SUPPLIER_DISH_ITEM = "dish_item";

    /**
     * Order-type values in lowercase, compared as exact strings.
     */
    public static final String ORDER_TYPE_PREORDER="preorder";
    public static final String ORDER_TYPE_TAKEOUT="takeout";
    public static final String ORDER_TYPE_SELFGET="selfget";
    public static final String ORDER_TYPE_ONLINE="online";

    /** 进入成功，刷新订单列表状态，充值用 **/
    public static final String ORDER_STATUS_MEMBER_CONFIRM = "member_confirm";
    /** 取消订单，充值用 **/
    public static final String ORDER_STATUS_MEMBER_REFUSE = "member_refuse";

    /** 外卖时间 **/
    public static final String EXTRA_TAKEOUT_TIME = "takeout_time";
    /** 外卖手机号 **/
    public static final String EXTRA_TAKEOUT_VALID_PHONE = "takeout_valid_phone";
    public static final String EXTRA_TAKEOUT_VALID_PHONE_STATUS = "takeout_valid_phone_status";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_CHARGE_TYPE = "charge_type";

    /** 订单费用 **/
    public static final String EXTRA_ORDER_MONEY = "order_money";
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_MSG = "order_msg";
    /**
     * The coordinate keys are the short strings "lon" and "lat", so any reader has to use these
     * constants or the same literals.
     */
    public static final String EXTRA_LONGITUDE = "lon";
    public static final String EXTRA_LATUTIDE = "lat";

    /** InProgress,Cancel **/
    public static final String ORDER_STATUS_INPROGRESS = "InProgress";
    /**
     * "pending" is all lowercase while the other statuses begin with a capital, and equals is
     * case-sensitive, so each literal must stay exactly as written.
     */
    public static final String ORDER_STATUS_CANCEL = "Cancel";
    public static final String ORDER_STATUS_COMPLETE = "Complete";
    public static final String ORDER_STATUS_PENDING = "pending";

    public static final String ORDER_STATUS_VERIFIED = "Verified";
    /**
     * The constructor is public, so instances can be created even though every member is static.
     */
    public Consts() {
    }

}
