/*
 * Builds and submits a takeout order from the cart JSON that arrives in the "dish_to_cart" extra.
 * onCreate binds the views, then requestCart posts that cart with the location and push client id,
 * parses the XML reply into a Cart, and fitData fills the contact, the charge-type list and the
 * dish list. Picking a charge type sets currentChargeType, refreshes the bottom totals and the
 * delivery-time text, and prompts login for types other than takeout. Submitting checks the phone
 * and time, asks the server whether the phone needs first-order validation, then
 * requestOrderSubmit splices the order fields into dishJson and posts it. Other screens report
 * back through onActivityResult, which updates validPhone, validAddress, dishJson and the time
 * text.
 */
package com.pc.myappdemo.ui.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.igexin.sdk.PushManager;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.OrderChargeTypeAdapter;
import com.pc.myappdemo.adapters.OrderDishAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.db.DaoUtils;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserAddress;
import com.pc.myappdemo.models.account.UserInfo;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.models.cart.Cart;
import com.pc.myappdemo.models.cart.CartOrderResult;
import com.pc.myappdemo.models.cart.ChargeType;
import com.pc.myappdemo.models.cart.ContactInfo;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.ui.address.AddressMgrActivity;
import com.pc.myappdemo.ui.address.CreateAddressActivity;
import com.pc.myappdemo.ui.login.LoginActivity;
import com.pc.myappdemo.ui.login.LoginDialogFragment;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.NoScrollListView;
import com.pc.myappdemo.view.ProgressLayout;
import com.thoughtworks.xstream.XStream;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 外卖 下单
 */
public class TakeoutOrderActivity extends BaseActivity {

  /**
   * Shown as the delivery time when no specific time is chosen. requestOrderSubmit compares the
   * time text with the same literal and sends an empty arrive_time in that case.
   */
  public static final String DEFAULT_TAKEOUT_TIME = "立即送出";
  @InjectView(R.id.act_actionbar) MyActionBar actionBar;
  @InjectView(R.id.takeout_order_progress) ProgressLayout progressLayout;
  @InjectView(R.id.takeout_order_chargetype_lv) NoScrollListView chargeTypeLv;
  @InjectView(R.id.takeout_order_dish_lists) NoScrollListView dishLv;
  @InjectView(R.id.takeout_order_address) View addressLayout;
  @InjectView(R.id.takeout_order_address_phone) TextView phoneAddressTxt;
  @InjectView(R.id.takeout_order_address_name) TextView addressInfoTxt;
  @InjectView(R.id.takeout_order_bottom_price) TextView bottomPriceTxt;
  @InjectView(R.id.takeout_order_bottom_yuanjia) TextView bottomYuanjiaTxt;
  @InjectView(R.id.takeout_order_bottom_num) TextView bottomNumTxt;
  @InjectView(R.id.takeout_order_bottom_peisongfei) TextView bottomPeisongTxt;
  @InjectView(R.id.takeout_order_bottom_submit) TextView submitBtn;
  @InjectView(R.id.takeout_order_special_needs) EditText specialNeedsEt;

  @InjectView(R.id.takeout_order_time_txt) TextView takeoutTimeTxt;

  private OrderChargeTypeAdapter chargeTypeAdapter;
  private OrderDishAdapter dishAdapter;
  /**
   * Set by fitData to the entry whose isSelected is "Y", and by changeBottom on a list tap. It
   * stays null until one of these happens, and the submit, time-picker and bottom-bar code all
   * dereference it.
   */
  private ChargeType currentChargeType;

  // 购物车的序列号字符串
  String dishJson = "";

  /**
   * Replaced on each successful cart reply. fitData reads it.
   */
  private Cart cart;

  /**
   * Empty until updateAddress runs with a phone. clickPayOrder refuses to submit while it is
   * empty, and the order sends it as telephone.
   */
  private String validPhone = "";

  private String validAddress = "";

  private boolean isWbNoBindPhone = false;

  private LoginDialogFragment loginDialogFragment;

  /**
   * The positive button opens LoginActivity for a result. A successful login comes back as
   * RESULT_LOGIN_SUCCESS, and onActivityResult then rewrites customer_id and reloads the cart.
   */
  private LoginDialogFragment.DialogClickListener dialogClickListener = new LoginDialogFragment.DialogClickListener(){

      @Override
      public void doPositiveClick() {

          IntentUtils.openActivityForResult(TakeoutOrderActivity.this, LoginActivity.class, null, Consts.REQUEST_LOGIN_FROM_ORDER);
      }

      @Override
      public void doNegativeClick() {
          loginDialogFragment.dismiss();
      }
  };

  private boolean isNeedValid = false;

  /**
   * The order matters: views must be bound before initActionBar uses actionBar. initViews must
   * create the adapters before requestCart's reply reaches fitData.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_takeout_order);
    injectViews();
    initActionBar();

    // The same string is reused for reloads, rewritten after login, and used as the base of the
    // submitted order.
    dishJson = getIntent().getStringExtra("dish_to_cart");

    initViews();

    requestCart(dishJson);
  }

  /**
   * Shared by phone validation and order placement. setCancelable(false) keeps it up until a
   * callback hides it, and hideProgress nulls the field so a second hide does nothing.
   */
  ProgressDialog progressDialog;

  private void showProgress(String msg) {
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(msg);
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  private void hideProgress() {
    if (null != progressDialog) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  private void initActionBar() {
    actionBar.setOnBackClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * The picked address comes back as RESULT_ADDRESS_CHECK_FINISH with an "address_check" extra.
   */
  @OnClick(R.id.takeout_order_address) public void gotoSelectedAddress() {
    IntentUtils.openActivityForResult(this, AddressMgrActivity.class, null, Consts.REQUEST_ADDRESS_LSIT);
  }

  private void initViews() {

    // Created once here and reused by every showLogin call and by the dialog listener's negative
    // button.
    loginDialogFragment = LoginDialogFragment.newInstance("请先登录", 0, dialogClickListener);

    chargeTypeAdapter = new OrderChargeTypeAdapter(this);
    chargeTypeLv.setAdapter(chargeTypeAdapter);

    dishAdapter = new OrderDishAdapter(this);
    dishLv.setAdapter(dishAdapter);

    chargeTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The highlight is moved before changeBottom, so the list selection and the bottom bar
        // match the tapped row.
        chargeTypeAdapter.setCurPosition(position);
        ChargeType chargeType = (ChargeType) chargeTypeAdapter.getItem(position);
        changeBottom(chargeType);
      }
    });
  }

  /**
   * Passes the current charge type so the date screen has its supported dates, time frame and
   * start and end times. The chosen time returns as RESULT_CHARGETYPE_TIME with a "takeout_time"
   * extra. The log line dereferences currentChargeType, so a type must already be set.
   */
  @Optional @OnClick(R.id.takeout_order_time) public void onTakeoutTimeClick() {

    LogUtils.i(TakeoutOrderActivity.class,
        "chargeType=" + currentChargeType.getType() + "SupportDate=" + currentChargeType.getSupportDate()
            + " timeFrame=" + currentChargeType.getTimeFrame() + " startTime=" + currentChargeType
            .getStartTime() + " endTime=" + currentChargeType.getEndTime());

    Bundle bundle = new Bundle();
    bundle.putSerializable("charge_type", currentChargeType);

    Intent intent = new Intent(this, TakeoutOrderDateActivity.class);
    intent.putExtras(bundle);

    startActivityForResult(intent, Consts.REQUEST_CHARGETYPE_TIME);
  }

  /**
   * Each known type sets the time text: preorder clears it, so clickPayOrder rejects the order
   * until a time is picked, while online, selfget and takeout reset it to the default. Preorder,
   * online and selfget also show the login dialog for a guest. For example, a logged-out user who
   * taps preorder gets a blank time and the login prompt. An unknown type only updates the bottom
   * bar.
   */
  private void changeBottom(ChargeType chargeType) {

    currentChargeType = chargeType;

    String type = chargeType.getType();

    LogUtils.i(TakeoutOrderActivity.class, "chargetype:" + type);

    setBottomTxt(currentChargeType);

    if (type.equals("preorder")) {
      setTakeOutTimeTxt("");
      if (!UserMananger.isLogin(this)) {
        showLogin();
      }
    } else if (type.equals("online")) {
      setDefaultTakeOutTimeTxt();
      if (!UserMananger.isLogin(this)) {
        showLogin();
      }
    } else if (type.equals("selfget")) {
      setDefaultTakeOutTimeTxt();
      if (!UserMananger.isLogin(this)) {
        showLogin();
      }
    }else if (type.equals("takeout")) {
      setDefaultTakeOutTimeTxt();

    }

  }

  private void setDefaultTakeOutTimeTxt() {
    takeoutTimeTxt.setText(DEFAULT_TAKEOUT_TIME);
  }

  private void setTakeOutTimeTxt(String time) {
    takeoutTimeTxt.setText(time);
  }

  private void showLogin() {
    loginDialogFragment.show(getSupportFragmentManager(), "dialog");
  }

  /**
   * Shows the loading state, then posts the cart with coordinates and the push client id. Both
   * failure paths offer a reload, and the reload reads the dishJson field rather than this
   * argument, so it picks up a customer_id rewritten after login.
   */
  private void requestCart(String cart_dishJson) {

    progressLayout.showProgress();

    HashMap<String, String> params = new HashMap<>();
    params.put("cart", cart_dishJson);
    params.put("lat", LocationStorage.getInstance().getLatitude(this));
    params.put("lng", LocationStorage.getInstance().getLongitude(this));
    params.put("clientId", PushManager.getInstance().getClientid(this));
    HttpUtils_2.post("https://www.takeout-service.example/takeout/cartService", params, new Callback<String>() {
      @Override public void onSuccess(String response) {
        LogUtils.i(TakeoutOrderActivity.class, response);

        // The raw XML is checked by substring. A reply that contains "failure" anywhere is parsed
        // as a MsgResult instead of a Cart.
        if (response.contains("failure")) {

          MsgResult result = XmlUtils.toBean(response, MsgResult.class);
          ToastUtils.show(result.getResult());
          progressLayout.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
            @Override public void onReloadBtnClick() {
              requestCart(dishJson);
            }
          });
        } else {
          cart = XmlUtils.toBean(response, Cart.class);
          fitData();
          progressLayout.showContent();
        }
      }

      @Override public void onError(VolleyError error) {
        LogUtils.i(TakeoutOrderActivity.class, error.getMessage());

        UserMananger.verifyUserInfo();

        progressLayout.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
          @Override public void onReloadBtnClick() {
            requestCart(dishJson);
          }
        });
      }
    });
  }

  /**
   * The new address comes back as RESULT_ADDRESS_EDIT_FINISH. onActivityResult closes this screen
   * if that result carries no data.
   */
  private void gotoCreateAddress() {
    Bundle bundle = new Bundle();
    bundle.putString("activity_tag", "TakeoutOrderActivity");
    IntentUtils.openActivityForResult(this, CreateAddressActivity.class, bundle, Consts.REQUEST_ADDRESS_CREATE);
  }

  /**
   * Uses the server's contact first. If its phone is empty, a logged-in user is sent to create an
   * address. A guest gets the first locally stored address whose isDefault is "Y", or is sent to
   * create an address when none are stored. If addresses are stored but none is default, the phone
   * stays empty and submitting is blocked.
   */
  private void fitData() {

    ContactInfo contactInfo = cart.getContactInfo();

    updateAddress(contactInfo.getTelephone(), contactInfo.getAddress());

    if (TextUtils.isEmpty(contactInfo.getTelephone())) {

      if (UserMananger.isLogin(this)) {
        gotoCreateAddress();
      } else {
        List<UserAddress> addresses = DaoUtils.getUserAddressDao().loadAll();
        if (!addresses.isEmpty()) {
          for (UserAddress address : addresses) {
            if (address.getIsDefault().equals("Y")) {
              updateAddress(address.getTelephone(), address.getAddress());
              break;
            }
          }
        } else {
          gotoCreateAddress();
        }
      }
    }

    List<ChargeType> chargeTypes = cart.getChargeTypes().getChargeTypes();

    // cur stays 0 when no entry is marked "Y". The list then highlights the first row, but
    // currentChargeType and the bottom bar are left unset. For example, with types [takeout:N,
    // online:Y], the loop stops at i=1, so cur=1 and online becomes current.
    int cur = 0;
    int i = 0;
    for (ChargeType chargeType : chargeTypes) {
      if (chargeType.getIsSelected().equals("Y")) {
        cur = i;
        currentChargeType = chargeType;
        setBottomTxt(currentChargeType);
        break;
      }
      ++i;
    }

    // Refresh first so setCurPosition indexes into the new list.
    chargeTypeAdapter.refresh(chargeTypes);
    chargeTypeAdapter.setCurPosition(cur);
    dishAdapter.refresh(cart.getCartDishInfo().getCartDishs());
  }

  /**
   * The null check skips all updates when the views are not bound. Total and subtotal are parsed
   * as doubles, so a non-numeric value throws NumberFormatException. The dish count comes from
   * currentChargeType, and both callers set it to chargeType before calling.
   */
  private void setBottomTxt(ChargeType chargeType) {
    if (null != bottomNumTxt) {
      bottomNumTxt.setText(currentChargeType.getDishCount() + "");
      bottomPriceTxt.setText(
          ResUtils.getStringFormat(this, R.string.supplier_money, chargeType.getTotal()));
      // The struck-through original price is hidden when it equals the total or is zero. For
      // example, total 28 and subtotal 30 shows the struck-out 30, while total 30 and subtotal 30
      // hides it.
      if (Double.parseDouble(chargeType.getTotal()) == Double.parseDouble(chargeType.getSubTotal())
          || Double.parseDouble(chargeType.getSubTotal()) == 0) {
        bottomYuanjiaTxt.setVisibility(View.GONE);
      } else {
        bottomYuanjiaTxt.setVisibility(View.VISIBLE);
      }
      bottomYuanjiaTxt.setText(
          ResUtils.getStringFormat(this, R.string.supplier_money, chargeType.getSubTotal()));
      // setFlags replaces the paint's existing flags, so anti-aliasing is set again alongside the
      // strike-through.
      bottomYuanjiaTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
          Paint.ANTI_ALIAS_FLAG);//中划线 抗锯齿
      bottomPeisongTxt.setText("配送费" + chargeType.getDeliveryFee() + "元");
    }
  }

  /**
   * The fields are stored even when the text views are unbound, because submission reads the
   * fields and not the views.
   */
  private void updateAddress(String phone, String address) {
    validPhone = phone;
    validAddress = address;
    if (null != phoneAddressTxt) {
      phoneAddressTxt.setText(
          ResUtils.getStringFormat(this, R.string.takeout_order_address_phone, phone));
    }
    if (null != addressInfoTxt) {
      addressInfoTxt.setText(
          ResUtils.getStringFormat(this, R.string.takeout_order_address_name, address));
    }
  }

  /**
   * Checks run in order: phone first, then delivery time, then login. Takeout orders may be placed
   * by a guest, and every other type needs a logged-in user. currentChargeType must be set before
   * this point.
   */
  @OnClick(R.id.takeout_order_bottom_submit) public void clickPayOrder() {
    if (TextUtils.isEmpty(validPhone)) {
      ToastUtils.show("电话及地址不能为空,请选择");
    } else if (TextUtils.isEmpty(takeoutTimeTxt.getText())) {
      ToastUtils.show("请选择送达的时间");
    } else if (currentChargeType.getType().equals("takeout") || UserMananger.isLogin(this)) {
      validPhone(validPhone);
    } else {
      ToastUtils.show("请先登陆后下单");
      showLogin();
    }
  }

  /**
   * The phone is URL-encoded into the query. A reply that contains isNeedValidate Y opens
   * FirstOrderValidActivity, whose code returns as RESULT_TAKEOUT_VALID_PHONE. Any other reply
   * submits at once with no code. A network error only hides the dialog and shows a toast.
   */
  private void validPhone(String phone) {
    showProgress("正在验证是否为首次下单...");

    String url = String.format(
        "https://www.takeout-service.example/takeout/orderService/validatePhone?telephone=%s", Uri.encode(phone));
    HttpUtils_2.get(url, false, new Callback<String>() {
      @Override public void onSuccess(String response) {

        hideProgress();

        if (response.contains("<isNeedValidate>Y</isNeedValidate>")) {
          ToastUtils.show("需要验证手机号码");

          Bundle bundle = new Bundle();
          bundle.putString("takeout_valid_phone", validPhone);

          IntentUtils.openActivityForResult(TakeoutOrderActivity.this,
              FirstOrderValidActivity.class, bundle, Consts.REQUEST_TAKEOUT_VALID_PHONE);
        } else {
          requestOrderSubmit(null);
        }
      }

      @Override public void onError(VolleyError error) {
        ToastUtils.show("网络异常");
        hideProgress();
      }
    });
  }

  /**
   * Dispatches on resultCode alone, not on requestCode. Every branch except the address-edit one
   * reads data without a null check.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Consts.RESULT_ADDRESS_CHECK_FINISH) {
      UserAddress userAddress = (UserAddress) data.getSerializableExtra("address_check");
      // A missing address extra leaves the current address unchanged.
      if (null != userAddress) {
        updateAddress(userAddress.getTelephone(), userAddress.getAddress());
      }
    } else if (resultCode == Consts.RESULT_CHARGETYPE_TIME) {
      String time = data.getStringExtra("takeout_time");
      takeoutTimeTxt.setText(time);
    } else if (resultCode == Consts.RESULT_TAKEOUT_VALID_PHONE) {

      String validCode = data.getStringExtra("takeout_valid_phone_status");
      requestOrderSubmit(validCode);
    } else if (resultCode == Consts.RESULT_ADDRESS_EDIT_FINISH) {

      // 地址信息创建成功的返回码
      if (data == null) {
        // With no data, this screen closes instead of staying without an address.
        finish();
      } else {
        String phone = data.getStringExtra("phone");
        String address = data.getStringExtra("address_add");
        updateAddress(phone, address);
      }
    } else if (resultCode == 214){
      finish();
    }else if (resultCode == Consts.RESULT_LOGIN_SUCCESS){
      // Replaces customer_id in the cart JSON with the logged-in user's id and stores the result
      // in dishJson, so later reloads and the order body carry it. If parsing fails, the exception
      // is only printed and the cart is not reloaded.
      try {
        JSONObject jsonObject = new JSONObject(dishJson);
        jsonObject.remove("customer_id");
        jsonObject.put("customer_id", UserMananger.getUserId(this));
        dishJson = jsonObject.toString();
        requestCart(jsonObject.toString());
      } catch (Exception e){
        e.printStackTrace();
      }
    }
  }

  /**
   * Builds the order by cutting the final brace off dishJson and appending fields, so dishJson
   * must be a JSON object that ends in "}". For example, {"a":1} becomes
   * {"a":1,"order_type":"takeout",...,"desc":"..."}. Address and desc pass through
   * JSONObject.quote, which escapes quotes and control characters.
   */
  private void requestOrderSubmit(String validNumber) {
    String dJson = dishJson;
    // 去掉末尾的 }，以便追加订单字段
    dJson = dJson.substring(0, dJson.length() - 1);
    LogUtils.i(TakeoutOrderActivity.class, "order =\n" + dJson.toString());

    StringBuilder strJson = new StringBuilder(dJson);
    strJson.append(",");
    strJson.append("\"order_type\"").append(":").append("\"" + currentChargeType.getType() + "\"")
        .append(",");
    strJson.append("\"telephone\"").append(":").append("\"" + validPhone + "\"").append(",");
    strJson.append("\"address\"").append(":").append(JSONObject.quote(validAddress)).append(",");
    strJson.append("\"CID\"")
        .append(":")
        .append("\"" + PushManager.getInstance().getClientid(this) + "\"")
        .append(",");
    strJson.append("\"token\"").append(":").append("\"\"").append(",");

    // This literal is the same text as DEFAULT_TAKEOUT_TIME, so the default time is sent as an
    // empty arrive_time.
    if(takeoutTimeTxt.getText().toString().equals("立即送出")){
      strJson.append("\"arrive_time\"").append(":").append("\"\"").append(",");
    }else{
      strJson.append("\"arrive_time\"")
              .append(":")
              .append("\"" + takeoutTimeTxt.getText().toString() + "\"")
              .append(",");
    }

    // An empty special-needs box sends a fixed placeholder instead of an empty desc.
    if (TextUtils.isEmpty(specialNeedsEt.getText())) {
      strJson.append("\"desc\"").append(":").append("\"无\"");
    } else {
      strJson.append("\"desc\"")
          .append(":")
          .append(JSONObject.quote(specialNeedsEt.getText().toString()));
    }

    strJson.append("}");

    LogUtils.i(TakeoutOrderActivity.class, "order =\n" + strJson.toString());

    HashMap<String, String> params = new HashMap<>();

    LogUtils.i(TakeoutOrderActivity.class, "setssion exists =" + (UserMananger.getUserSession(this) != null));

    // Guests send empty customerId and sessionId values.
    if (UserMananger.getUserSession(this) == null) {
      params.put("customerId", "");
      params.put("sessionId", "");
    } else {
      params.put("customerId", UserMananger.getUserId(this));
      params.put("sessionId", UserMananger.getUserSession(this));
    }

    params.put("order", strJson.toString());
    params.put("channel", "android");
    // validPhone's direct path passes null, so vnum appears only after the validation screen
    // returns a non-empty code.
    if (!TextUtils.isEmpty(validNumber)) {
      params.put("vnum", validNumber);
      LogUtils.i(TakeoutOrderActivity.class, "vnum set");
    }

    params.put("lat", LocationStorage.getInstance().getLatitude(this));
    params.put("lng", LocationStorage.getInstance().getLongitude(this));

    showProgress("正在下单,请稍后...");

    HttpUtils_2.postOnlyOnce("https://www.takeout-service.example/takeout/orderService/placeOrder", params,
        new Callback<String>() {
      @Override public void onSuccess(String response) {

        hideProgress();

        LogUtils.i(TakeoutOrderActivity.class, "submit result=" + response);

        // Any reply that contains "ErrorMessage" gets a generic error toast and is not parsed.
        if (response.contains("ErrorMessage")) {
          ToastUtils.showOtherError();
        } else {
          // Takeout replies parse as a MsgResult, whose result holds the order id passed to
          // OrderDetailActivity. Every other type parses as a CartOrderResult that is handed to
          // PayOrderActivity. A parse exception there shows a toast, so the user can tap submit
          // again.
          if (currentChargeType.getType().equals("takeout")) {
            MsgResult msgResult = XmlUtils.toBean(response, MsgResult.class);
            if (msgResult.getMessage().equals("success")) {
              // The server asks for the phone to be tied to the account, so the cached profile is
              // updated before leaving.
              if (msgResult.getIsNeedTiedTelephone().equals("Y")) {
                setUserPhone();
              }

              Bundle bundle = new Bundle();
              bundle.putString("order_id", msgResult.getResult());
              bundle.putString("activity_tag", "TakeOutActivity");

              IntentUtils.openActivity(TakeoutOrderActivity.this, OrderDetailActivity.class,
                  bundle);
            } else {

              ToastUtils.show(msgResult.getResult());
            }
          } else {

            if (response.contains("failure")) {
              MsgResult msgResult = XmlUtils.toBean(response, MsgResult.class);
              ToastUtils.show(msgResult.getResult());
            } else {
              try {
                CartOrderResult orderResult = XmlUtils.toBean(response, CartOrderResult.class);
                if (orderResult.getIsNeedTiedTelephone().equals("Y")) {
                  setUserPhone();
                  LogUtils.i(TakeoutOrderActivity.class, response);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_msg", orderResult);
                IntentUtils.openActivityForResult(TakeoutOrderActivity.this, PayOrderActivity.class,
                        bundle, 17);
              } catch (Exception e){
                ToastUtils.show("未知异常，重新点击下单。");
                e.printStackTrace();
              }
            }
          }
        }
      }

      // Writes validPhone into the cached UserInfo and saves it back as XML through XStream's
      // annotations. It does nothing when no user info is cached.
      private void setUserPhone() {
        if (UserMananger.getUserInfo(TakeoutOrderActivity.this) != null) {
          UserInfo userInfo = UserMananger.getUserInfo(TakeoutOrderActivity.this);
          userInfo.setTelephone(validPhone);

          XStream stream = new XStream();
          stream.processAnnotations(UserInfo.class);
          UserMananger.writeUserInfo(TakeoutOrderActivity.this, stream.toXML(userInfo));
        }
      }

      // Hides the dialog and shows a toast, and the form keeps its state so the user can resubmit.
      @Override public void onError(VolleyError error) {
        hideProgress();
        UserMananger.verifyUserInfo();
        LogUtils.i(TakeoutOrderActivity.class, error.toString());

        ToastUtils.show("下单异常,请重新下单");
      }
    });
  }
}
