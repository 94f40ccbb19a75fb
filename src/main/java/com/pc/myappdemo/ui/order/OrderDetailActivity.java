/*
 * Shows one takeout order, looked up by the id passed in the Intent: onCreate binds views, reads
 * the id and caller tag, and requestOrderInfo fetches the order as XML, parses it into orderInfo
 * and hands it to fitData to fill the screen. changeOrderStatus picks the status panel and
 * delivery-flow images from the status string, and for "InProgress" a Handler ticks a
 * waited-seconds counter whose start is kept in preferences per order id. Button handlers confirm
 * receipt, cancel, dial or open other screens, and the confirm and cancel requests block input
 * with a modal dialog. An OrderUpdateEvent for the shown order number offers a reload; onDestroy
 * stops the ticker and unregisters from EventBus.
 */
package com.pc.myappdemo.ui.order;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.OrderDetailDishAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.events.OrderUpdateEvent;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.models.order.OrderContactPhone;
import com.pc.myappdemo.models.order.OrderDetail;
import com.pc.myappdemo.models.order.OrderInfo;
import com.pc.myappdemo.models.order.OrderStatus;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.ui.main.MainActivity;
import com.pc.myappdemo.ui.more.AccountBalanceActivity;
import com.pc.myappdemo.ui.more.FeedbackActivity;
import com.pc.myappdemo.ui.suppliers.SupplierMenuActivity;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.OrderStorage;
import com.pc.myappdemo.utils.prefs.PreferencesUtils;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.NoScrollListView;
import com.pc.myappdemo.view.ProgressLayout;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity {

    @InjectView(R.id.order_detail_actionbar)
    MyActionBar actionBar;
    @InjectView(R.id.progress_layout)
    ProgressLayout progressLayout;
    @InjectView(R.id.order_detail_ptr_sv)
    PullToRefreshScrollView mScrollView;

    // 订单状态
    @InjectView(R.id.order_detail_status_normal)
    LinearLayout normalOrderLayout;
    @InjectView(R.id.order_detail_status_cancel_layout)
    LinearLayout cancelOrderLayout;
    @InjectView(R.id.order_detail_status_btn_blance)
    TextView remainingBalanceBtn;
    @InjectView(R.id.order_detail_status_success_layout)
    LinearLayout successOrderLayout;
    @InjectView(R.id.order_detail_status_refund_layout)
    LinearLayout refundOrderLayout;

    @InjectView(R.id.order_detail_status_layout)
    LinearLayout statusLayout;
    @InjectView(R.id.order_detail_status_img)
    ImageView statusImg;
    @InjectView(R.id.order_detail_status_txt)
    TextView statusTxt;
    @InjectView(R.id.order_detail_status_receive_layout)
    LinearLayout receiveTimeLayout;
    @InjectView(R.id.order_detail_status_receive_time)
    TextView receiveTimeTxt;
    @InjectView(R.id.order_detail_status_arrive_name)
    TextView arriveNameTxt;
    @InjectView(R.id.order_detail_status_arrive_value)
    TextView arriveValueTxt;
    @InjectView(R.id.order_detail_status_cancel_desc)
    TextView orderStatusCancelDesc;
    @InjectView(R.id.order_detail_status_three_btn)
    LinearLayout statusThreeBtnLayout;
    @InjectView(R.id.order_detail_status_btn_confirm)
    TextView statusConfirmBtn;
    @InjectView(R.id.order_detail_status_btn_callphone)
    TextView statusCallPhoneBtn;
    @InjectView(R.id.order_detail_status_btn_cancel)
    TextView statusCancelOrderBtn;
    // 进程步骤
    @InjectView(R.id.order_detail_flow_peisong)
    RelativeLayout flowPeisongLayout;
    @InjectView(R.id.order_detail_flow_submit_img)
    ImageView submitOrderImg;
    @InjectView(R.id.order_detail_flow_peisong_img)
    ImageView peisongImg;
    @InjectView(R.id.order_detail_flow_success_img)
    ImageView confirmImg;
    @InjectView(R.id.order_detail_flow_submit_txt)
    TextView flowSubmitOrderTxt;
    @InjectView(R.id.order_detail_flow_peisong_txt)
    TextView flowPersongTxt;
    @InjectView(R.id.order_detail_flow_success_txt)
    TextView flowSuccessTxt;
    @InjectView(R.id.order_detail_flow_cancel)
    RelativeLayout flowCancelLayout;

    // 所订购商品信息
    @InjectView(R.id.order_detail_supplier_layout)
    RelativeLayout supplierLayout;
    @InjectView(R.id.order_detail_supplier_name)
    TextView supplierNameTxt;
    @InjectView(R.id.order_detail_dish_lv)
    NoScrollListView dishLv;
    @InjectView(R.id.order_detail_dish_peisongfei)
    TextView peisongfeiTxt;
    @InjectView(R.id.order_detail_dish_totalmoney)
    TextView dishTotalMoneyTxt;

    // 订单信息
    @InjectView(R.id.order_detail_order_number)
    TextView orderNumberTxt;
    @InjectView(R.id.order_detail_order_time)
    TextView orderTimeTxt;
    @InjectView(R.id.order_detail_order_phone)
    TextView orderPhoneTxt;
    @InjectView(R.id.order_detail_order_address)
    TextView orderAddress;
    @InjectView(R.id.order_detail_order_paytype)
    TextView orderPayType;
    @InjectView(R.id.order_detail_order_desc)
    TextView orderdesc;
    @InjectView(R.id.order_detail_order_arrivetime)
    TextView orderArriveTime;

    /**
     * Created empty in initViews and given the dish list on each fitData call.
     */
    private OrderDetailDishAdapter dishAdapter;

    /**
     * Stays null until the first successful load; requestOrderInfo uses that to decide between the
     * full-screen progress view and the pull-to-refresh indicator.
     */
    private OrderInfo orderInfo = null;
    /**
     * Order id from the Intent; it is used for every request, the feedback screen and the
     * wait-timer preference key.
     */
    String orderId;
    /**
     * Replaced by the "activity_tag" extra, which can be null; onBackPressed compares with the
     * constant first, so null simply takes the normal back path.
     */
    private String fromTag = "";
    /**
     * Filled by fitData from the contact list, and read by the call buttons, the action bar's
     * right button and the takeout cancel dialog.
     */
    private String supplierPhone;  // 商家电话
    private String servicePhone;   // 客服电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Views must be injected before initViews, which attaches listeners to the injected
        // fields.
        injectViews();
        initIntent();
        initViews();
        requestOrderInfo();

        prefUtils = new PreferencesUtils("ordertimes");
        // Registration lets EventBus call onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        actionBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Opens the phone list screen only after a load has set supplierPhone; before that the tap
        // does nothing.
        actionBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(supplierPhone)) {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderDetailPhoneActivity.class);
                    intent.putExtra("supplierPhone", supplierPhone);
                    intent.putExtra("servicePhone", servicePhone);
                    startActivity(intent);
                }
            }
        });

        // Pulling down re-fetches the order, and both request callbacks end the refresh animation.
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestOrderInfo();
            }
        });

        dishAdapter = new OrderDetailDishAdapter(this);
        dishLv.setAdapter(dishAdapter);
    }

    /**
     * Opened with the "TakeOutActivity" tag, back starts MainActivity in a cleared new task
     * instead of returning to the caller; otherwise the caller receives RESULT_ORDER_DETAIL_CLOSE.
     */
    @Override
    public void onBackPressed() {
        if ("TakeOutActivity".equals(fromTag)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            setResult(Consts.RESULT_ORDER_DETAIL_CLOSE);
            finish();
        }
    }

    ProgressDialog progressDialog;

    /**
     * Each call builds a new non-cancelable dialog, so every show must be matched by exactly one
     * hideProgress, which dismisses and drops it.
     */
    private void showProgress(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideProgress() {
        progressDialog.dismiss();
        progressDialog = null;
    }

    private void initIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        fromTag = intent.getStringExtra("activity_tag");
    }

    /**
     * Opens the supplier's menu using the supplier id and name from the loaded order detail; it
     * does nothing when the detail is null.
     */
    @OnClick(R.id.order_detail_supplier_layout)
    @Optional
    public void gotoSupplierMenu() {

        if (orderInfo.getOrderDetail() != null) {
            Intent intent = new Intent(this, SupplierMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("supplierId", orderInfo.getOrderDetail().getSupplierId());
            intent.putExtra("supplierName", orderInfo.getOrderDetail().getSupplier());
            startActivity(intent);
        }
    }

    /**
     * Dials only after the user confirms in the two-button dialog; ACTION_CALL places the call
     * directly and needs the CALL_PHONE permission on Android.
     */
    private void callPhone(final String phone) {
        ToastUtils.showTwoDialog(this, "是否立即拨打电话?", "取消", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.order_detail_status_btn_confirm)
    @Optional
    public void confirmReceiptClick() {
        requestConfirmStatus();
    }

    @OnClick(R.id.order_detail_status_btn_callphone)
    @Optional
    public void callPhoneClick() {
        callPhone(supplierPhone);
    }

    /**
     * Both call buttons in the refund panel and the status call button go through callPhone,
     * differing only in which stored number they pass.
     */
    @OnClick(R.id.order_detail_status_refund_call_supplier)
    @Optional
    public void callSupplierPhoneClick() {
        callPhone(supplierPhone);
    }

    @OnClick(R.id.order_detail_status_refund_call_service)
    @Optional
    public void callsericePhoneClick() {
        callPhone(servicePhone);
    }

    /**
     * Picks a cancel path in order: "InProgress" cancels at once via request; otherwise a
     * "takeout" charge type offers to call the supplier; otherwise "member_refuse" just refuses;
     * anything else opens CancelOrderActivity for a result. Because charge type is tested first, a
     * takeout order in "member_refuse" still gets the call dialog, and a "Complete" online order
     * goes to CancelOrderActivity with its id and total amount.
     */
    @OnClick(R.id.order_detail_status_btn_cancel)
    public void cancelOrderClick() {
        if (orderStatus.getStatus().equals("InProgress")) {
            requestCancelNoCompleteStatus();
        } else {
            if (orderInfo.getOrderDetail().getChargeType().equals("takeout")) {
                ToastUtils.showTwoDialog(this, "是否立即拨打电话联系商家取消订单?", "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + supplierPhone));
                        startActivity(intent);
                    }
                });
            } else if (orderStatus.getStatus().equals("member_refuse")) {
                ToastUtils.show("对不起,无法取消订单");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderInfo.getOrderDetail().getOrderId());
                bundle.putString("order_money", orderInfo.getOrderDetail().getTotalAmount());
                IntentUtils.openActivityForResult(this, CancelOrderActivity.class, bundle, Consts.REQUEST_FROM_ORDERDETAIL);
            }
        }
    }

    /**
     * Uses the id from the Intent rather than the loaded detail, so feedback works even before the
     * order has loaded.
     */
    @OnClick(R.id.order_detail_status_btn_feedback)
    public void feedbackClick() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        IntentUtils.openActivity(this, FeedbackActivity.class, bundle);
    }

    /**
     * Shows the full-screen progress view only on the first load; later calls from
     * pull-to-refresh, the reload button or an update event keep the current content visible until
     * the new data arrives.
     */
    private void requestOrderInfo() {
        if (orderInfo == null) {
            progressLayout.showProgress();
        }
        Bundle params = new Bundle();
        params.putString("orderId", orderId);
        String url = "https://www.ordersite.example/takeout/orderService/getOrderInfo?" + CommonUtils.buildParams(params);
        HttpUtils_2.get(url, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                progressLayout.showContent();
                if (mScrollView != null) {
                    mScrollView.onRefreshComplete();
                }
                // Each success replaces orderInfo completely, and fitData redraws every section
                // from it.
                orderInfo = XmlUtils.toBean(result, OrderInfo.class);
                fitData();
            }

            @Override
            public void onError(VolleyError error) {
                if (mScrollView != null) {
                    mScrollView.onRefreshComplete();
                }
                LogUtils.i(OrderDetailActivity.class, "error=\n" + error);
                // The error view's reload button calls this same method, so a failed load can be
                // retried as often as needed.
                progressLayout.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
                    @Override
                    public void onReloadBtnClick() {
                        requestOrderInfo();
                    }
                });
            }
        });
    }

    /**
     * Does nothing unless both orderInfo and its detail exist, so a response without a detail
     * leaves the screen as it was.
     */
    private void fitData() {
        if (orderInfo != null && orderInfo.getOrderDetail() != null) {
            changeOrderStatus();
            List<OrderContactPhone> contactPhones = orderInfo.getContactInfo().getPhone();
            // Matches the type strings exactly, including the differing case of "supplierPhone"
            // and "ServicePhone"; the loop stops at a ServicePhone entry only when supplierPhone
            // is already set. For [ServicePhone A, supplierPhone B] on the first load, service
            // becomes A, the loop goes on, and supplier becomes B. Because supplierPhone keeps its
            // value across reloads, a refresh stops at the first ServicePhone entry.
            for (OrderContactPhone phone : contactPhones) {
                if (phone.getType().equals("supplierPhone")) { // 商家电话
                    supplierPhone = phone.getNumber();
                }
                if (phone.getType().equals("ServicePhone")) {
                    servicePhone = phone.getNumber();
                    if (supplierPhone != null)
                        break;
                }
            }

            OrderDetail orderDetail = orderInfo.getOrderDetail();
            // For a user who is not logged in, the order id is saved locally through OrderStorage.
            if (!UserMananger.isLogin(this)) {
                OrderStorage.getInstance().saveOrderId(this, orderDetail.getOrderId());
            }

            supplierNameTxt.setText(orderInfo.getOrderDetail().getSupplier());
            dishAdapter.refresh(orderDetail.getDishes().getDishList());
            // Delivery fee and total are both formatted with the supplier_money string resource.
            peisongfeiTxt.setText(ResUtils.getStringFormat(this, R.string.supplier_money, orderInfo.getOrderDetail().getDeliveryFee()));
            dishTotalMoneyTxt.setText(ResUtils.getStringFormat(this, R.string.supplier_money, orderInfo.getOrderDetail().getTotalAmount()));

            if (orderDetail != null) {
                orderNumberTxt.setText(orderDetail.getOrderNumber());
                orderTimeTxt.setText(orderDetail.getOrderTime());
                orderPhoneTxt.setText(orderDetail.getContactPhone());
                orderAddress.setText(orderDetail.getContactAddress());

                // Maps the charge type to a label; an unlisted type leaves the label's previous
                // text.
                String type = orderDetail.getChargeType();
                if (type.equals("preorder")) {
                    orderPayType.setText("预定");
                } else if (type.equals("online")) {
                    orderPayType.setText("在线支付");
                } else if (type.equals("selfget")) {
                    orderPayType.setText("到店自取");
                } else if (type.equals("takeout")) {
                    orderPayType.setText("餐到付款");
                }
                orderArriveTime.setText(orderDetail.getArriveTime());
                orderdesc.setText(orderDetail.getDescription());
            } else {
                LogUtils.i(OrderDetailActivity.class, "orderDetail is null=");
            }
        }
    }

    /**
     * Kept from the last load because cancelOrderClick and the status sub-methods read it later.
     */
    OrderStatus orderStatus;
    /**
     * Preference file "ordertimes" maps each order id to the second when its wait timer started.
     */
    PreferencesUtils prefUtils;

    /**
     * Switches on the status string; an unlisted status leaves all panels as they were.
     * "member_confirm" shares the cancel view and "member_refuse" shares the awaiting-confirmation
     * view.
     */
    private void changeOrderStatus() {
        orderStatus = orderInfo.getOrderStatus();
        if (orderStatus.getStatus().equals("InProgress")) { // 处理中
            updateStauts(R.drawable.order_detail_sure, orderStatus.getStatusTitle());
            receiveTimeLayout.setVisibility(View.VISIBLE);
            receiveTimeTxt.setText(orderStatus.getReceiveOrderTime());
            arriveNameTxt.setText("已等待");

            // 处理计时
            String oldTime = String.valueOf(new Date().getTime()).substring(0, 10);
            String currentTime = String.valueOf(new Date().getTime()).substring(0, 10);
            long oTime = Long.parseLong(oldTime);
            long cTime = Long.parseLong(currentTime);
            // A stored -1 is treated as no start recorded, so the first view stores the current
            // second and shows 0. Later, a stored 100 with a current 130 gives waitTime 30, shown
            // as "30秒".
            if (prefUtils.getLong(this, orderId) == -1) {
                prefUtils.putLong(this, orderId, Long.parseLong(oldTime));
            } else {
                oTime = prefUtils.getLong(this, orderId);
            }
            LogUtils.i(OrderDetailActivity.class, "order old time=" + oldTime);
            LogUtils.i(OrderDetailActivity.class, "order new time2=" + cTime);
            LogUtils.i(OrderDetailActivity.class, "order time2=" + (cTime - oTime));

            waitTime = cTime - oTime;  //每单已等待时长
            arriveValueTxt.setText(waitTime + "秒");
            // The pending tick is removed before a new one is posted, so a reload restarts the
            // counter instead of running two tickers that would count twice per second.
            if (timeRunnable != null) {
                handler.removeCallbacks(timeRunnable);
            }
            handler.postDelayed(timeRunnable, 1000);

            // While in progress, the cancel button is orange, both later flow steps are gray and
            // only the submit step text is selected.
            statusCancelOrderBtn.setBackgroundResource(R.drawable.order_orange_btn_bg);
            statusCancelOrderBtn.setTextColor(getResources().getColor(R.color.orange_normal));
            updateOrderFlowImg(R.drawable.order_peisong_gray, R.drawable.order_success_gray);
            updateOrderFlowTxt(true, false, false);
        } else if (orderStatus.getStatus().equals("Complete")) { // 待确认
            changeFlowOrderStatusComplete();
        } else if (orderStatus.getStatus().equals("Cancel")) { // 取消
            changeFlowStatusCancel();
        } else if (orderStatus.getStatus().equals("Verified")) { // 完成
            changeFlowStatusSuccess();
        } else if (orderStatus.getStatus().equals("pending")) { // 退款中

            normalOrderLayout.setVisibility(View.GONE);
            cancelOrderLayout.setVisibility(View.GONE);
            refundOrderLayout.setVisibility(View.VISIBLE);
            successOrderLayout.setVisibility(View.GONE);
        } else if (orderStatus.getStatus().equals("member_confirm")) { // 用户确认退款
            changeFlowStatusCancel();
        } else if (orderStatus.getStatus().equals("member_refuse")) { // 用户拒绝退款
            changeFlowOrderStatusComplete();
        }

    }

    /**
     * The order is no longer waiting, so the ticker is stopped and dropped, and the waited row is
     * replaced by the estimated arrival; confirm and call become visible, cancel turns gray, and
     * the delivery step turns green and is selected.
     */
    private void changeFlowOrderStatusComplete() {
        if (timeRunnable != null) {
            handler.removeCallbacks(timeRunnable);
            timeRunnable = null;
        }
        receiveTimeLayout.setVisibility(View.GONE);
        arriveNameTxt.setText("预计送达");
        arriveValueTxt.setText(orderStatus.getEst());
        updateStauts(R.drawable.order_detail_time, orderStatus.getStatusTitle());
        statusConfirmBtn.setVisibility(View.VISIBLE);
        statusCallPhoneBtn.setVisibility(View.VISIBLE);

        statusCancelOrderBtn.setBackgroundResource(R.drawable.order_gray_btn_bg);
        statusCancelOrderBtn.setTextColor(getResources().getColor(R.color.order_detail_status_gray));
        updateOrderFlowImg(R.drawable.order_peisong_green, R.drawable.order_success_gray);
        updateOrderFlowTxt(false, true, false);
    }

    /**
     * The balance screen opens only for a logged-in user, matching the button being hidden for
     * guests.
     */
    @OnClick(R.id.order_detail_status_btn_blance)
    public void showRemainingBalance() {
        if (UserMananger.isLogin(this)) {
            IntentUtils.openActivityNoAnim(this, AccountBalanceActivity.class);
        }
    }

    /**
     * Cancelled orders swap the status panels and replace the delivery step with the cancel step;
     * the balance button shows only for a logged-in user.
     */
    private void changeFlowStatusCancel() {
        // 取消订单隐藏计时器布局（已等待布局）
        normalOrderLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.VISIBLE);
        refundOrderLayout.setVisibility(View.GONE);

        orderStatusCancelDesc.setText(orderStatus.getOrderStatusDesc());
        if (UserMananger.isLogin(this)) {
            remainingBalanceBtn.setVisibility(View.VISIBLE);
        } else {
            remainingBalanceBtn.setVisibility(View.GONE);
        }
        flowPeisongLayout.setVisibility(View.GONE);
        flowCancelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Also used right after a successful verify, so the success state shows without a reload;
     * requestLayout asks for a fresh layout pass after the visibility changes.
     */
    private void changeFlowStatusSuccess() {
        successOrderLayout.setVisibility(View.VISIBLE);
        normalOrderLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        refundOrderLayout.setVisibility(View.GONE);
        updateOrderFlowImg(R.drawable.order_peisong_ok, R.drawable.order_success_green);
        updateOrderFlowTxt(false, false, true);

        successOrderLayout.requestLayout();
        flowPeisongLayout.requestLayout();
    }

    private void updateStauts(int statusImgId, String title) {
        statusImg.setImageResource(statusImgId);
        statusTxt.setText(title);
    }

    /**
     * Makes the delivery flow row visible before setting the delivery and done images, undoing the
     * hiding done by the cancel path.
     */
    private void updateOrderFlowImg(int imgResIdpeisong, int resId) {
        flowPeisongLayout.setVisibility(View.VISIBLE);
        peisongImg.setImageResource(imgResIdpeisong);
        confirmImg.setImageResource(resId);
        flowPeisongLayout.requestLayout();
    }

    /**
     * Each caller selects exactly one step label, which marks the current step.
     */
    private void updateOrderFlowTxt(boolean submit, boolean peisong, boolean success) {
        flowSubmitOrderTxt.setSelected(submit);
        flowPersongTxt.setSelected(peisong);
        flowSuccessTxt.setSelected(success);
    }

    /**
     * EventBus calls this on the main thread for each posted OrderUpdateEvent. The status JSON
     * must contain Result, Message and OrderNumber; a missing key throws JSONException, which is
     * caught, so such events are ignored. Only an event for the order number on screen shows the
     * message, and its OK button reloads. Events that arrive before the first load are skipped.
     */
    public void onEventMainThread(OrderUpdateEvent event) {
        try {
            JSONObject jsonObject = new JSONObject(event.status);
            jsonObject.getString("Result");
            final String msg = jsonObject.getString("Message");
            final String orderNumber = jsonObject.getString("OrderNumber");
            if (orderInfo != null && orderNumber.equals(orderInfo.getOrderDetail().getOrderNumber())) {
                ToastUtils.showSingleTipDialog(OrderDetailActivity.this, msg, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestOrderInfo();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a "success" Message, the Result text is shown and the screen switches to the cancelled
     * layout locally without a fetch; any other Message reloads the order so the screen shows the
     * server's actual state.
     */
    private void requestCancelNoCompleteStatus() {  //  取消未完成的订单
        showProgress("正在取消订单...");
        Bundle bundle = new Bundle();
        bundle.putString("oid", orderId);
        bundle.putString("customerId", UserMananger.getUserId(this));
        String url = "https://www.ordersite.example/takeout/refundService/cancelOrder?" + CommonUtils.buildParams(bundle);
        HttpUtils_2.get(url, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                MsgResult msgResult = XmlUtils.toBean(result, MsgResult.class);
                if (msgResult.getMessage().equals("success")) {
                    ToastUtils.show(msgResult.getResult());
                    normalOrderLayout.setVisibility(View.GONE);
                    cancelOrderLayout.setVisibility(View.VISIBLE);
                    if (UserMananger.isLogin(OrderDetailActivity.this)) {
                        remainingBalanceBtn.setVisibility(View.VISIBLE);
                    } else {
                        remainingBalanceBtn.setVisibility(View.GONE);
                    }
                    flowPeisongLayout.setVisibility(View.GONE);
                    flowCancelLayout.setVisibility(View.VISIBLE);
                } else {
                    requestOrderInfo(); // 重新刷新页面
                    ToastUtils.show(msgResult.getResult());
                }
            }

            @Override
            public void onError(VolleyError error) {
                hideProgress();
                ToastUtils.show("网络异常,请检查网络");
            }
        });
    }

    /**
     * A logged-in user also sends customer id and session; a guest sends only the order id. On
     * success the screen switches to the done state without reloading.
     */
    private void requestConfirmStatus() {
        showProgress("正在确认中...");
        Bundle bundle = new Bundle();
        bundle.putString("oid", orderId);
        if (UserMananger.isLogin(this)) {
            bundle.putString("customerId", UserMananger.getUserId(this));
            bundle.putString("sessionId", UserMananger.getUserSession(this));
        }
        String url = "https://www.ordersite.example/takeout/orderService/verify?" + CommonUtils.buildParams(bundle);
        HttpUtils_2.get(url, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                MsgResult msgResult = XmlUtils.toBean(result, MsgResult.class);
                if (msgResult.getMessage().equals("success")) {
                    ToastUtils.show("确认成功");
                    changeFlowStatusSuccess();
                } else {
                    ToastUtils.show(msgResult.getResult());
                }
            }

            @Override
            public void onError(VolleyError error) {
                hideProgress();
                ToastUtils.show("网络异常,请检查网络");
            }
        });
    }

    /**
     * Reloads whenever CancelOrderActivity, or any other child, returns
     * RESULT_ORDER_DETAIL_CANCEL; the request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Consts.RESULT_ORDER_DETAIL_CANCEL) {
            requestOrderInfo();   // 更新订单状态
        }
    }

    /**
     * Seconds shown in the waited row; changeOrderStatus sets it from the stored start, and each
     * tick adds one.
     */
    long waitTime = 0;
    Handler handler = new Handler();
    /**
     * The runnable reschedules itself every second until removeCallbacks takes it off the
     * handler's queue.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            waitTime++;
            arriveValueTxt.setText(waitTime + "秒");
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Stopping the ticker here keeps it from posting to a destroyed screen; unregistering pairs
     * with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
