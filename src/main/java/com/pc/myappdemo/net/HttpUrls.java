/*
 * Holds every server endpoint the app calls as a string constant. Except TUANGOU_URL, each is
 * built by appending a service path to BASE_URL, so changing BASE_URL moves them all together.
 * Constants containing %s are templates for String.format, filled in order of appearance.
 * SEARCH_HOT_KEYWORD takes two, type then city id, and SUPPLIERS_RECOMMEND_URL takes a city id.
 * Templates without %s are used as-is. MAX_PAGE_SIZE is the one value here that is not an address.
 */
package com.pc.myappdemo.net;

public final class HttpUrls {
    /**
     * BASE_URL ends with a slash and no appended path starts with one, so each concatenation
     * yields exactly one separator.
     */
    public static final String BASE_URL = "https://www.takeout-service.example/takeout/";
    public static final String LOGIN_URL = BASE_URL + "customerService/login";
    public static final String REGISTER_URL = BASE_URL + "customerService/createAccount";
    /**
     * Has one %s, for the date query value; String.format(CITY_URL, d) appends d after date=.
     */
    public static final String CITY_URL = BASE_URL + "cityService?date=%s";

    public static final String GET_CITY_INFO_URL = BASE_URL + "cityService/getCityInfo";
    public static final String GET_CITY_PINYIN_URL = BASE_URL + "cityService/getCityPinyin";

    /**
     * This endpoint is on a different host from BASE_URL. Its single %s fills the final city
     * parameter, and the other query values are fixed text.
     */
    public static final String TUANGOU_URL = "http://m.lashou.com/list.php?cat=99&union-pid=YOUR_UNION_PID&union_sign=55&city=%s";
    public static final String HOME_ADS_URL = BASE_URL + "adService/getAds";
    /**
     * The %s is the city, while deviceType is hard-coded to android for every request.
     */
    public static final String HOME_ISSUSE_URL = BASE_URL + "issueService/getIssue?city=%s&deviceType=android";
    /**
     * The issue id is fixed in the string, so this URL always asks for the result of that one
     * issue.
     */
    public static final String HOME_ISSUSE_DETAIL_URL = BASE_URL + "issueService/getIssueResult?issueId=3";

    public static final String SEARCH_DISH_URL = BASE_URL + "dishService/searchDish";
    /**
     * 获取推荐餐厅数据url
     */
    public static final String SUPPLIERS_RECOMMEND_URL = BASE_URL + "supplierService/recommendedSupplier?cityId=%s";

    /**
     * 获取餐馆列表数据
     */
    public static final String SUPPLIERS_LIST_URL = BASE_URL + "supplierService/showSuppliers";

    /**
     * 获取餐厅热门搜索关键词URL
     */
    public static final String SEARCH_HOT_KEYWORD = BASE_URL + "supplierService/topSearch?type=%s&cityId=%s";
    /**
     * The customer account endpoints share the customerService path, while order endpoints use
     * orderService and refunds use refundService.
     */
    public static final String VERIFY_IS_SET_PASSWORD_URL = BASE_URL + "customerService/verifyIsSetPassword";
    public static final String PASSWORD_MODIFY_URL = BASE_URL + "customerService/correctPassword";
    public static final String RESET_PWD_URL = BASE_URL + "customerService/resetPassword";
    public static final String USERNAME_MODIFY_URL = BASE_URL + "customerService/correctUsername";

    public static final String MODIFY_BINDPHONE_URL = BASE_URL + "customerService/editTelephone";
    public static final String CUSTOMER_VALID_NUMBER = BASE_URL + "customerService/getValidateNumber";

    public static final String TAKEOUT_PLACE_ORDER_URL = BASE_URL + "orderService/placeOrder";
    public static final String TAKEOUT_ORDER_LIST_URL = BASE_URL + "orderService/orderList";

    public static final String TAKEOUT_ORDER_INFO_URL = BASE_URL + "orderService/getOrderInfo";
    public static final String MODIFY_WEIBO_URL = BASE_URL + "customerService/editWeiboAccount";

    /**
     * This validation code comes from orderService, unlike CUSTOMER_VALID_NUMBER; the two matching
     * check URLs below follow the same split.
     */
    public static final String ORDER_VALID_NUMBER_URL = BASE_URL + "orderService/getValidateNumber";

    public static final String ORDER_DETAIL_CANCEL = BASE_URL + "refundService/cancelOrder";
    public static final String ORDER_DETAIL_COMPLETE_CANCEL = BASE_URL + "refundService/apply";

    public static final String ORDER_DETAIL_CONFORIM_URL = BASE_URL + "orderService/verify";

    public static final String ORDER_DETAIL_TELE_URL = BASE_URL + "orderService/telephoneOrder";

    public static final String FEEDBACK_URL = BASE_URL + "supplierService/feedBack";
    public static final String CUSTOMER_CHECK_VALID_NUMBER_URL = BASE_URL + "customerService/checkValidateNumber";
    public static final String ORDER_CHECK_VALID_NUMBER_URL = BASE_URL + "orderService/checkValidateNumber";
    /**
     * The %s is filled with the telephone number passed to validatePhone.
     */
    public static final String TAKEOUT_FIRST_ORDER_URL = BASE_URL + "orderService/validatePhone?telephone=%s";
    public static final String TAKEOUT_FIRST_ORDER_VALID_URL = BASE_URL + "orderService/validateNumber";
    public static final String TAKEOUT_ORDER_CUT_PAYMENT = BASE_URL + "customerService/cutPayment";
    public static final String TAKEOUT_ORDER_PAYMENT_STATUS = BASE_URL + "customerService/paymentStatus";
    /**
     * Like the cart and telephone order URLs below, this path sits directly under BASE_URL with no
     * service segment.
     */
    public static final String TAKEOUT_WX_TOKEN_URL = BASE_URL + "wxpay";
    public static final String SUPPLIER_DETAIL_URL = BASE_URL + "supplierService/getSupplierById";
    public static final String SUPPLIER_DISH_URL = BASE_URL + "dishService/getAllBy";
    public static final String SUPPLIER_DISH_ATTR_URL = BASE_URL + "dishService/getDishAttr";
    public static final String SUPPLIER_LIST_COND_URL = BASE_URL + "supplierService/getSortList";
    public static final String SUPPLIER_DISH_TO_CART = BASE_URL + "cartService";
    public static final String SUPPLIER_TELEPHONE_ORDER = BASE_URL + "telephoneOrder";

    public static final String VERIFY_CUSTOMER_INFO_URL = BASE_URL + "customerService/verifyCustomerInfo";
    public static final String FAVORITE_SUPPLIER_LIST_URL = BASE_URL + "customerService/getCustomerFavorite";
    public static final String FAVORITE_SUPPLIER_REMOVE_URL = BASE_URL + "customerService/removeCustomerFavorite";
    public static final String FAVORITE_SUPPLIER_SAVE_URL = BASE_URL + "customerService/collectionSupplier";
    public static final String RECOMMEND_DISH_URL = BASE_URL + "dishService/recommendDishes";
    public static final String AD_RECOMMEND_URL = BASE_URL + "adService/recommendedSupplierByIds";
    public static final String ADDRESS_LIST_URL = BASE_URL + "addressService";
    public static final String ADDRESS_DEL_URL = BASE_URL + "addressService/DelAddress";
    public static final String ADDRESS_ADD_URL = BASE_URL + "addressService/addAddress";
    public static final String ADDRESS_MODIFY_URL = BASE_URL + "addressService/EditAddress";
    public static final String GET_AMOUNT_URL = BASE_URL + "customerService/getAmount";
    public static final String SUPPLIER_JOIN_URL = BASE_URL + "supplierService/apply";
    /**
     * The page size is a string, so it can go straight into request parameters; each list request
     * asks for at most 20 items.
     */
    public static final String MAX_PAGE_SIZE = "20";
}
