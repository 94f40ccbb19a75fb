/*
 * Shows one supplier's details. It reads the supplier id from the launching intent, fetches the
 * supplier record over HTTP, parses the XML into SupplierDetail and fills the injected views on
 * the main thread, while a ProgressLayout switches between loading, content and a retry view. A
 * popup under the action bar offers favoriting, which needs a login, plus error reporting and
 * sharing, which both open SupplierShareActivity with the loaded detail. Tapping the notice, intro
 * and delivery sections toggles each between one line and its full height. onCreate fixes the
 * order: layout, view injection, intent reading, then listeners, dialogs, the request and the
 * banner adapter.
 */
package com.pc.myappdemo.ui.suppliers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.SupplierDetailAdsAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.models.supplierdetails.SupplierDetail;
import com.pc.myappdemo.net.MainThread;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.CallPhoneRequest;
import com.pc.myappdemo.net.request.FavoriteRequest;
import com.pc.myappdemo.ui.login.LoginActivity;
import com.pc.myappdemo.ui.login.LoginDialogFragment;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.ProgressLayout;
import com.pc.myappdemo.view.vp.AutoScrollViewPager;

/**
 * 商家详细
 */
public class SupplierDetailActivity extends BaseActivity {
	/**
	 * These states drive the tap toggles. In SHRINK_UP_STATE a tap collapses the text to
	 * CONTENT_DESC_MAX_LINE lines and moves to SPREAD_STATE; in SPREAD_STATE a tap lifts the line
	 * limit and moves back. Neither branch matches SHOW_CONTENT_NONE_STATE.
	 */
	private final static int SHRINK_UP_STATE = 1;
	private final static int SPREAD_STATE = 2;
	private final static int SHOW_CONTENT_NONE_STATE = 0;
	/**
	 * Each page keeps its own expand states, so every supplier page opens unfolded.
	 */
	private int mState = SHRINK_UP_STATE;
	/**
	 * Follows the same two-state cycle as mState, but for the intro section; mTakeoutIntroState
	 * does the same for the delivery section, and each changes independently.
	 */
	private int mSupplierDescState = SHRINK_UP_STATE;
	private int mTakeoutIntroState = SHRINK_UP_STATE;
	/**
	 * The line limit for a collapsed section. With 1, the first tap on a section leaves only its
	 * first line visible.
	 */
	private final static int CONTENT_DESC_MAX_LINE = 1;
	private static final String TAG = SupplierDetailActivity.class
			.getSimpleName();
	@InjectView(R.id.supplier_detail_actionbar)
	MyActionBar actionbar;
	@InjectView(R.id.progress_layout)
	ProgressLayout progressLayout;
	@InjectView(R.id.supplier_detail_top_bg)
	AutoScrollViewPager topBackground;
	@InjectView(R.id.supplier_detail_icon)
	ImageView supplierIcon;
	@InjectView(R.id.supplier_detail_name)
	TextView supplierNameTxt;
	@InjectView(R.id.supplier_detail_open_close)
	TextView openAndCloseTimeTxt;
	@InjectView(R.id.supplier_detail_delivery_float)
	TextView deliveryTxt;
	@InjectView(R.id.supplier_detail_leastprice)
	TextView leastPriceTxt;
	@InjectView(R.id.supplier_detail_location)
	TextView locationTxt;
	@InjectView(R.id.supplier_detail_notice_layout)
	RelativeLayout noticeLayout;
	@InjectView(R.id.supplier_detail_notice)
	TextView noticeTxt;
	@InjectView(R.id.supplier_detail_notice_arrow)
	ImageView noticeArrowImg;
	@InjectView(R.id.supplier_detail_phone)
	TextView supplierPhoneTxt;
	@InjectView(R.id.supplier_detail_intro_layout)
	RelativeLayout supplierDescLayout;
	@InjectView(R.id.supplier_detail_intro)
	TextView supplierDesc;
	@InjectView(R.id.supplier_detail_intro_arrow)
	ImageView supplierDescArrowImg;
	@InjectView(R.id.supplier_detail_takeout_desc_layout)
	RelativeLayout takeOutDescLayout;
	@InjectView(R.id.supplier_detail_takeout_desc)
	TextView takeOutDesc;
	@InjectView(R.id.supplier_detail_takeout_intro)
	TextView suppplierTakeoutIntro;// 简介
	@InjectView(R.id.supplier_detail_takeout_desc_arrow)
	ImageView takeOutDescArrowImg;
	@InjectView(R.id.supplier_detail_qualification_layout)
	RelativeLayout qualificationLayout;
	/**
	 * Stays null until a response is parsed. gotoMap and callSupplierByPhone check it for null;
	 * showMorePop passes it on as it is.
	 */
	private SupplierDetail supplierDetail;
	// 右上角的弹出窗
	private PopupWindow morePopWindow;
	/**
	 * Replaced in initIntent by the intent extra, which is null if the caller set none. It is sent
	 * as supId in the detail request, the favorite request and the certification URL.
	 */
	String supplierId = "";
	/**
	 * Set to false only when extra_from_menu equals "Y"; it decides whether the phone row is
	 * shown.
	 */
	boolean isShowPhone = true;
	private SupplierDetailAdsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initIntent touches supplierPhoneTxt, so injectViews must run first. initViews must
		// follow initIntent so that the request uses the id read from the intent.
		setContentView(R.layout.activity_supplier_detail);
		injectViews();
		initIntent();
		initViews();
	}

	/**
	 * onResume回调
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Auto-scroll runs only between onResume and onPause, with 5000 as its argument, so the
		// banner does not scroll while the page is in the background.
		topBackground.startAutoScroll(5000);
	}

	/**
	 * onPause回调
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		//停止的时候
		topBackground.stopAutoScroll();
	}
	private ProgressDialog progressDialog;

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载中...");
	}

	public void showProgress(String msg) {
		// A call made while the dialog is already showing is ignored, so the message on screen is
		// not replaced. Both methods do nothing before initProgressDialog has run.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setMessage(msg);
			progressDialog.show();
		}
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void initIntent() {
		supplierId = getIntent().getStringExtra("supplierId");
		String isFromMenu = getIntent().getStringExtra("extra_from_menu");
		// Calling equals on the literal would also tolerate a missing extra; the null check does
		// the same. Any value other than exactly "Y" keeps the phone row.
		if (isFromMenu != null && isFromMenu.equals("Y")){
			isShowPhone = false;
		}

		// The row is the phone view's parent, which must be a LinearLayout for this cast to hold.
		if(isShowPhone)
		{
			((LinearLayout)supplierPhoneTxt.getParent()).setVisibility(View.VISIBLE);
		}else {
			((LinearLayout)supplierPhoneTxt.getParent()).setVisibility(View.GONE);
		}
	}

	private void initViews() {
		intActionbar();
		initProgressDialog();
		// The login prompt is built once here and reused on every favorite tap by a logged-out
		// user.
		dialog = LoginDialogFragment.newInstance("登陆后可收藏店铺", 0, dialogClickListener);
		progressLayout.showProgress();
		// The request starts before initViewAdapter runs. The posted update that fills the banner
		// reads adapter, which is assigned at the end of this method.
		requestSupplierDetail();
		initViewAdapter();
	}

	/**
	 * 初始化广告adapter
	 */
	private void initViewAdapter() {

		adapter = new SupplierDetailAdsAdapter(this);
		topBackground.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化导航条,接管事件
	 */
	private void intActionbar() {
		// 设置右上角菜单
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_supplier_detail_more, null);
		TextView favoritesView = (TextView) ButterKnife.findById(view,
				R.id.supplier_detail_more_fav);
		TextView errorView = (TextView) ButterKnife.findById(view,
				R.id.supplier_detail_more_error);
		TextView shareView = (TextView) ButterKnife.findById(view,
				R.id.supplier_detail_more_share);
		favoritesView.setOnClickListener(moreItemClick);
		errorView.setOnClickListener(moreItemClick);
		shareView.setOnClickListener(moreItemClick);
		morePopWindow = createPop(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		actionbar.setOnBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		actionbar.setOnRightClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the right action-bar button toggles the menu: it drops down under that
				// button when hidden and is dismissed when showing.
				if (morePopWindow != null && !morePopWindow.isShowing()) {

					morePopWindow.showAsDropDown(actionbar.getRightView());

				} else if (morePopWindow != null && morePopWindow.isShowing()) {
					morePopWindow.dismiss();
				}
			}
		});

		noticeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting from SHRINK_UP_STATE, the first tap limits the notice to one line and
				// shows the normal arrow. The second tap restores Integer.MAX_VALUE lines and
				// shows the pressed arrow.
				if (mState == SPREAD_STATE) {
					// 展开状态箭头向上
					noticeArrowImg
							.setImageResource(R.drawable.supplier_detail_arrow_press);
					noticeTxt.setMaxLines(Integer.MAX_VALUE);
					noticeTxt.requestLayout();
					mState = SHRINK_UP_STATE;

				} else if (mState == SHRINK_UP_STATE) {
					noticeArrowImg
							.setImageResource(R.drawable.supplier_detail_arrow_normal);
					noticeTxt.setMaxLines(CONTENT_DESC_MAX_LINE);
					noticeTxt.requestLayout();
					mState = SPREAD_STATE;

				}
			}
		});

		qualificationLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the certification web page, passing its title and URL as the web_title and
				// web_url extras.
				Intent intent = new Intent();
				intent.setClass(SupplierDetailActivity.this,
						SupplierQualificationActivity.class);
				intent.putExtra("web_title", "食品安全认证");
				// The certification page URL is built from the supplier id the page was opened with.
				intent.putExtra("web_url",
						"https://www.takeout.example/takeout/newwechat/iosAttestation?supId="+supplierId);
				startActivity(intent);
			}
		});

		supplierDescLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same two-state cycle as the notice section, kept in mSupplierDescState.
				if (mSupplierDescState == SPREAD_STATE) {
					// 展开状态箭头向上
					supplierDescArrowImg
							.setImageResource(R.drawable.supplier_detail_arrow_press);
					supplierDesc.setMaxLines(Integer.MAX_VALUE);
					supplierDesc.requestLayout();
					mSupplierDescState = SHRINK_UP_STATE;

				} else if (mSupplierDescState == SHRINK_UP_STATE) {
					supplierDescArrowImg
							.setImageResource(R.drawable.supplier_detail_arrow_normal);
					supplierDesc.setMaxLines(CONTENT_DESC_MAX_LINE);
					supplierDesc.requestLayout();
					mSupplierDescState = SPREAD_STATE;

				}
			}
		});

		takeOutDescLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same two-state cycle again, kept in mTakeoutIntroState for the delivery
				// description.
				if (mTakeoutIntroState == SPREAD_STATE) {
					// 展开状态箭头向上
					takeOutDescArrowImg
							.setImageResource(R.drawable.supplier_detail_arrow_press);
					takeOutDesc.setMaxLines(Integer.MAX_VALUE);
					takeOutDesc.requestLayout();
					mTakeoutIntroState = SHRINK_UP_STATE;

				} else if (mTakeoutIntroState == SHRINK_UP_STATE) {
					takeOutDescArrowImg
							.setImageResource(R.drawable.supplier_detail_arrow_normal);
					takeOutDesc.setMaxLines(CONTENT_DESC_MAX_LINE);
					takeOutDesc.requestLayout();
					mTakeoutIntroState = SPREAD_STATE;

				}
			}
		});
	}

	private OnClickListener moreItemClick = new OnClickListener() {
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.supplier_detail_more_fav:
				// Favoriting needs a logged-in user; otherwise the shared login dialog is shown
				// instead.
				boolean isLogin = UserMananger.isLogin(SupplierDetailActivity.this);
				if (isLogin){
					saveFavorite();
				}else {
					dialog.show(getSupportFragmentManager(), "dialog");
				}
				break;
			case R.id.supplier_detail_more_error:
				showMorePop("popup_error");
				break;
			case R.id.supplier_detail_more_share:
				showMorePop("popup_share");
				break;
			default:
				break;
			}

			// Runs after every item, unknown ids included, so the menu closes whichever item was
			// tapped.
			if (morePopWindow != null && morePopWindow.isShowing()) {
				morePopWindow.dismiss();
			}
		}
	};


	private void saveFavorite() {
		showProgress("正在收藏...");
		FavoriteRequest.addFavorite(supplierId, UserMananger.getUserId(this),
				new Callback<String>() {
					@Override
					public void onSuccess(String response) {
						hideProgress();
						// A body of "error" in any letter case counts as failure. Any other body
						// is parsed as XML into MsgResult, and its result text is shown as a
						// toast. The progress dialog is hidden first on both paths.
						if (response.equalsIgnoreCase("error")) {
							ToastUtils.show("收藏失败");
						} else {
							MsgResult msgResult = XmlUtils.toBean(response, MsgResult.class);
							ToastUtils.show(msgResult.getResult());
						}
					}

					@Override
					public void onError(VolleyError error) {
						hideProgress();
						ToastUtils.show("收藏失败,请检查网络状态");
					}
				});
	}

	/**
	 * 显示更多界面
	 */
	private void showMorePop(String type) {
		// type tells SupplierShareActivity which screen to show. supplier_detail is still null if
		// the detail request has not yet succeeded.
		Bundle bundle = new Bundle();
		bundle.putString("popupWindowType", type);
		bundle.putString("supplierId", supplierId);
		bundle.putSerializable("supplier_detail", supplierDetail);
		IntentUtils
				.openActivity(
						this,
						SupplierShareActivity.class,
						bundle);
	}

	/**
	 * 创建弹出的窗体
	 */
	private PopupWindow createPop(View popView, int layout_width,
			int layout_height) {
		final PopupWindow mPop = new PopupWindow(popView, layout_width,
				layout_height);
		// With a background set and outside touches enabled, the popup can be dismissed by
		// touching outside it or pressing back.
		mPop.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
		mPop.setOutsideTouchable(true);// 点击外部消失
		mPop.setAnimationStyle(android.R.style.Animation_Dialog);
		mPop.update();
		mPop.setTouchable(true);
		mPop.setFocusable(true);
		// The interceptor consumes outside touches by dismissing the popup and returning true;
		// every other touch returns false and reaches the popup's views. The dismiss listener
		// below does nothing.
		mPop.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					mPop.dismiss();
					return true;
				}
				return false;
			}
		});
		mPop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {

			}
		});
		return mPop;
	}

	@OnClick(R.id.supplier_detail_location)
	public void gotoMap() {
		// Only the latitude is checked; the longitude is passed on as it is, even when empty.
		if (supplierDetail != null
				&& !TextUtils.isEmpty(supplierDetail.getLatitude())) {
			Intent intent = new Intent(this, SupplierMapActivity.class);
			intent.putExtra("lat", supplierDetail.getLatitude());
			intent.putExtra("lon", supplierDetail.getLongtitude());
			startActivity(intent);
		}
	}

	@OnClick(R.id.supplier_detail_phone)
	public void callSupplierByPhone() {
		if (supplierDetail != null
				&& !TextUtils.isEmpty(supplierDetail.getSupplierPhone())) {
			ToastUtils.showTwoDialog(this, "是否立即拨打电话?", "取消", "确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The call is placed only after the user confirms. ACTION_CALL dials
							// with no further prompt and needs the call-phone permission. Once
							// startActivity returns, supplierId is passed to CallPhoneRequest.
							dialog.dismiss();
							Intent intent = new Intent(Intent.ACTION_CALL,
									Uri.parse("tel:"
											+ supplierDetail.getSupplierPhone()));
							startActivity(intent);
							CallPhoneRequest.sendToServer(supplierId);
						}
					});
		}
	}

	private void requestSupplierDetail() {
		// Shown again here so that a retry from the error view also goes back to the loading
		// state.
		progressLayout.showProgress();
		Bundle bundle = new Bundle();
		bundle.putString("supId", supplierId);
		// CommonUtils.buildParams turns the bundle holding supId into the query string.
		String url = "https://www.takeout.example/takeout/supplierService/getSupplierById?"
				+ CommonUtils.buildParams(bundle);
		LogUtils.i(SupplierDetailActivity.class, url);
		HttpUtils_2.get(url, new Callback<String>() {
			@Override
			public void onSuccess(String response) {
				// The content view is shown for every successful callback. A null body, or one
				// containing ErrorMessage, leaves the fields as laid out and keeps any earlier
				// supplierDetail.
				progressLayout.showContent();
				if (response != null && !response.contains("ErrorMessage")) {
					// Parsing runs in the callback, and supplierDetail is assigned before the view
					// updates are posted to the main thread.
					supplierDetail = XmlUtils.toBean(response,
							SupplierDetail.class);
					LogUtils.i(TAG,supplierDetail.getSupName()+"");
					MainThread.post(new Runnable() {
						@Override
						public void run() {
							supplierNameTxt.setText(supplierDetail.getSupName());
							suppplierTakeoutIntro.setText(supplierDetail
									.getSupIntro());

							LogUtils.e("在商家详细页",supplierDetail
                                    .getSupName()+"--SuppliersAdapter--"+supplierDetail
                                    .getImgUrl());
							TakeOutVolley
									.getImageLoader()
									.get(supplierDetail.getImgUrl(),
											ImageLoader.getImageListener(
													supplierIcon,
													R.drawable.default_icon_bg,
													R.drawable.default_icon_bg));
							// Whole-hour integer strings are formatted, e.g. "9" and "21" give
							// "09:00-21:00"; any other value is shown as it is.
							String time = getHour(supplierDetail.getStartTime()) + "-"
									+ getHour(supplierDetail.getEndTime());
							// A second opening period is appended on its own line when the flag is
							// "Y". For example, hours 9 to 14 and 17 to 21 give "09:00-14:00", a
							// line break, then "17:00-21:00".
							if (supplierDetail.getIsNeedSecondPeriod().equals(
									"Y")) {
								time += "\n"
										+ getHour(supplierDetail.getStartTime2()) + "-"
										+ getHour(supplierDetail.getEndTime2());
							}

							openAndCloseTimeTxt.setText(time);
							supplierPhoneTxt.setText(supplierDetail
									.getSupplierPhone());
							deliveryTxt.setText(getMoney(supplierDetail
									.getDeliveryFloat()));
							leastPriceTxt.setText(getMoney(supplierDetail
									.getLeastPrice()));
							locationTxt.setText(supplierDetail.getAddress());
							noticeTxt.setText(supplierDetail.getPostContent());
							// Each arrow is hidden when its section has no text, but the section's
							// tap toggle is still attached.
							if (TextUtils.isEmpty(supplierDetail
									.getPostContent())) {
								noticeArrowImg.setVisibility(View.GONE);
							} else {
								noticeArrowImg.setVisibility(View.VISIBLE);
							}

							if (TextUtils.isEmpty(supplierDetail.getSupIntro())) {
								supplierDescArrowImg.setVisibility(View.GONE);
							} else {
								supplierDescArrowImg
										.setVisibility(View.VISIBLE);
							}

							if (TextUtils.isEmpty(supplierDetail
									.getDeliveryDesc())) {
								takeOutDescArrowImg.setVisibility(View.GONE);
							} else {
								takeOutDescArrowImg
										.setVisibility(View.VISIBLE);
							}
							// The labels are prepended even when the text is empty, so an empty
							// intro still shows its label.
							supplierDesc.setText("商家简介:"
									+ supplierDetail.getSupIntro());
							takeOutDesc.setText("外卖简介:"
									+ supplierDetail.getDeliveryDesc());
							// The banner pages come from the photo list nested inside the detail's
							// photos object.
							adapter.appList(supplierDetail.getPhotos().getPhotos());
						}
					});
				}
			}

			@Override
			public void onError(VolleyError error) {
				progressLayout
						.showErrorView(new ProgressLayout.OnReloadBtnClickListener() {
							@Override
							public void onReloadBtnClick() {
								// Retrying calls the whole request again, which switches the
								// layout back to its progress view.
								requestSupplierDetail();
							}
						});

			}

		});
	}

	/**
	 * Returns the plain string "0", not the formatted resource, when the value is missing or not a
	 * number; a number is formatted through String.valueOf(double), so "5" becomes "5.0" and "12.5"
	 * stays "12.5".
	 */
	private String getMoney(String moneyStr) {
		String s = "0";
		try {
			double money = Double.parseDouble(moneyStr);
			s = ResUtils.getStringFormat(this, R.string.supplier_money,
					String.valueOf(money));
		} catch (NumberFormatException | NullPointerException e) {
		}
		return s;
	}

	/**
	 * A whole hour such as "9" as "09:00"; any other value as it is, and a missing one as "".
	 */
	private String getHour(String hourStr) {
		try {
			// Integer.parseInt rejects null with a NumberFormatException, so a null hour is caught
			// here as well.
			return String.format("%02d:00", Integer.parseInt(hourStr));
		} catch (NumberFormatException e) {
			return hourStr == null ? "" : hourStr;
		}
	}

	LoginDialogFragment dialog;
	private LoginDialogFragment.DialogClickListener dialogClickListener = new LoginDialogFragment.DialogClickListener() {
		@Override
		public void doPositiveClick() {
			// Request code 11 marks the result coming back from LoginActivity.
			IntentUtils.openActivityForResult(SupplierDetailActivity.this, LoginActivity.class, null, 11);
		}

		@Override
		public void doNegativeClick() {
			dialog.dismiss();
		}
	};
}
