/*
 * Shows a bottom-anchored sheet for one supplier that offers either sharing (Weibo, WeChat chat,
 * WeChat moments) or reporting one of four kinds of error, chosen by the "popupWindowType" extra.
 * onCreate reads the supplier id and SupplierDetail from the intent, obtains the share image
 * (downloaded on a worker thread, or a bundled icon), binds views and listeners, and registers the
 * Weibo API. A share tap builds the message from supplierDetail, supId and SHARE_URL, then
 * finishes the activity. An error tap posts the tapped label through FeedbackRequest and shows a
 * progress dialog until the callback. Weibo results arrive through onNewIntent, or through
 * onCreate when restored, and onResponse shows them as toasts.
 */
package com.pc.myappdemo.ui.suppliers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.models.supplierdetails.SupplierDetail;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.FeedbackRequest;
import com.pc.myappdemo.share.WeixinShareManager;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implementing IWeiboHandler.Response lets the activity pass itself to handleWeiboResponse, which
 * then calls onResponse.
 */
public class SupplierShareActivity extends Activity implements IWeiboHandler.Response{

	@InjectView(R.id.supplier_detail_share_layout)
	LinearLayout shareLayout;
	@InjectView(R.id.supplier_detail_error_layout)
	LinearLayout errorLayout;
	@InjectView(R.id.supplier_detail_share_sina)
	TextView shareToWeibo;
	@InjectView(R.id.supplier_detail_share_weixin)
	TextView shareToWeixin;
	@InjectView(R.id.supplier_detail_share_weixin_friend)
	TextView shareToWeixinFriend;
	@InjectView(R.id.supplier_detail_error_shop)
	TextView errorShopTxt;
	@InjectView(R.id.supplier_detail_error_address)
	TextView errorAddressTxt;
	@InjectView(R.id.supplier_detail_error_phone)
	TextView errorPhoneTxt;
	@InjectView(R.id.supplier_detail_error_menu)
	TextView errorMenuTxt;
	@InjectView(R.id.supplier_detail_cancel)
	TextView cancelBtn;

	/**
	 * Image attached to the Weibo message. It is the bundled icon, or whatever getBitmap returned,
	 * which is null on failure.
	 */
	private Bitmap bitmap;

	ProgressDialog progressDialog;
	/**
	 * 分享的链接地址
	 */
	private static final String SHARE_URL = "https://www.takeout.example/takeout/newwechat/shopDish?supId=";
	/**
	 * Appended to SHARE_URL to form the share link, and sent with error reports.
	 */
	private String supId;
	private SupplierDetail supplierDetail;
	/**
	 * Stream of the image download in progress, assigned inside getBitmap.
	 */
	private InputStream is = null;
	// 微博分享的对象
	private IWeiboShareAPI  mWeiboShareAPI = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bottom gravity, combined with full width and wrapped height below, makes the window sit
		// as a sheet at the bottom of the screen.
		getWindow().setGravity(Gravity.BOTTOM);
		setContentView(R.layout.activity_supplier_detail_more_share);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ButterKnife.inject(this);
		supId = getIntent().getStringExtra("supplierId");
		// The intent must carry "supplier_detail", because the next check calls getImgUrl on it
		// and would throw a NullPointerException.
		supplierDetail = (SupplierDetail) getIntent().getSerializableExtra("supplier_detail");
		
		String type = getIntent().getStringExtra("popupWindowType");
		// 有图片地址时在后台线程下载图片，否则使用默认图标
		if (supplierDetail.getImgUrl()!=null&&!"".equals(supplierDetail.getImgUrl())) {
			Handler handler = new Handler(){

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
				}
				
			};
			new Thread(){

				@Override
				public void run() {
					bitmap = getBitmap(supplierDetail.getImgUrl());
					handler.sendEmptyMessage(0);
				}
				
			}.start();
		}else{
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		}
		
		
		// Any other value, including a missing extra, shows the share layout.
		if("popup_error".equals(type)){
			shareLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}else{
			shareLayout.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
		}
		shareToWeibo.setOnClickListener(shareListener);
		shareToWeixin.setOnClickListener(shareListener);
		shareToWeixinFriend.setOnClickListener(shareListener);
		
		errorShopTxt.setOnClickListener(errorListener);
		errorAddressTxt.setOnClickListener(errorListener);
		errorPhoneTxt.setOnClickListener(errorListener);
		errorMenuTxt.setOnClickListener(errorListener);
		
		// registerApp runs before any handleWeiboResponse call, so the API is set up before a
		// result is parsed.
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		mWeiboShareAPI.registerApp();
		// On recreation from saved state, the launching intent is handed to the Weibo API, so a
		// result it carries reaches onResponse.
		if (savedInstanceState != null) {
			mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no child view consumed reach here, such as taps outside the controls,
		// and each one closes the sheet.
		finish();
		return true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A running instance receives the Weibo result as a new intent; handleWeiboResponse
		// dispatches it to onResponse.
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

	@OnClick(R.id.supplier_detail_cancel)
	public void calcelBtnClick(){
		finish();
	}
	
	private View.OnClickListener errorListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// The report text is the label the user tapped, so the server receives exactly the
			// wording shown on screen.
			switch(v.getId()){
			case R.id.supplier_detail_error_shop:
				reportError(errorShopTxt.getText().toString());
				break;
			case R.id.supplier_detail_error_address:
				reportError(errorAddressTxt.getText().toString());
				break;
			case R.id.supplier_detail_error_phone:
				reportError(errorPhoneTxt.getText().toString());
				break;
			case R.id.supplier_detail_error_menu:
				reportError(errorMenuTxt.getText().toString());
				break;
			}
		}
		
	};
	
	/**
	 * 点击分享图标监听器 。0为微信，1为微信朋友圈
	 */
	private View.OnClickListener shareListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.supplier_detail_share_sina:
				// Weibo gets text and image, without a webpage object.
				sendMultiMessage(true, true, false);
				break;
			case R.id.supplier_detail_share_weixin:
				sharewWinxin(WeixinShareManager.WEIXIN_SHARE_TYPE_TALK);
				break;
			case R.id.supplier_detail_share_weixin_friend:
				sharewWinxin(WeixinShareManager.WEIXIN_SHARE_TYPE_FRIENDS);
				break;
			}
			// Runs after every share branch, even when WeChat is not installed.
			finish();
		}
	};

	public void showProgress(String msg){
		// Each call creates a new dialog; it is not cancelable, so the user waits for the request
		// callback.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	public void hideProgress(){
		// The null check and reset make a second call do nothing.
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	private void reportError(String error){
		showProgress("正在提交错误信息....");
		FeedbackRequest.reportError(error, supId, UserMananger.getUserId(this), LocationStorage.getInstance().getCityId(), 
				new Callback<String>() {
				@Override
				public void onSuccess(String response) {
					hideProgress();
					MsgResult result = XmlUtils.toBean(response, MsgResult.class);
					// Only a message exactly equal to "success" closes the sheet; anything else
					// shows a failure toast and leaves it open for another try.
					if(result.getMessage().equals("success")){
						ToastUtils.show("提交成功");
						finish();
					}else{
						ToastUtils.show("提交失败");
					}
				}
				@Override
				public void onError(VolleyError error) {
					hideProgress();
					ToastUtils.show("提交失败,请检查网络连接是否正常");
				}
		});
	}
	
	private void sharewWinxin(int shareType){
		WeixinShareManager wsm = WeixinShareManager.getInstance(this);
		// Without WeChat installed, only a toast is shown and nothing is sent.
		if (!wsm.isWXInstalled()){
			ToastUtils.show("未安装微信客户端");
  		}else{
  			if(supplierDetail!=null){
   				String title = supplierDetail.getSupName();
   				String content = supplierDetail.getSupIntro();
   				// A null or empty intro is replaced by a fixed slogan.
   				if(TextUtils.isEmpty(content)){
   					content="叫外卖，用点送";
   				}
   				// The link is SHARE_URL followed by supId; for supId "42" it ends in "supId=42".
   				wsm.shareByWeixin(wsm.new ShareContentWebpage(title,content,
   						SHARE_URL+supId,R.drawable.share),shareType);	
  			}
  		}
	}
	@Override
	protected void onDestroy() {
		// Clears the view fields before the activity is torn down.
		ButterKnife.reset(this);
		super.onDestroy();
	}
	
	@Override
	public void onResponse(BaseResponse baseResponse) {
		// Any errCode other than these three produces no toast.
		switch (baseResponse.errCode) {
		case WBConstants.ErrorCode.ERR_OK:
			Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();			
			break;
		case WBConstants.ErrorCode.ERR_CANCEL:
			Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
			break;
		case WBConstants.ErrorCode.ERR_FAIL:
			Toast.makeText(this, "分享失败," + "错误信息: " + baseResponse.errMsg,
						Toast.LENGTH_LONG).show();
			break;
		}
	}
	/**
	 * 创建图片消息对象。
	 * 
	 * @return 图片消息对象。
	 */
	private ImageObject getImageObj() {
		ImageObject imageObject = new ImageObject();
		// Wraps the current bitmap; a null bitmap gives an image object without an image.
		imageObject.setImageObject(this.bitmap);
		return imageObject;
	}

	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 * @param hasText    分享的内容是否有文本
	 * @param hasImage   分享的内容是否有图片
	 * @param hasWebpage 分享的内容是否有网页
	 */
	private void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebpage){
		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		if (hasText) {
			weiboMessage.textObject = getTextObj();
		}
		if (hasImage) {
			weiboMessage.imageObject = getImageObj();
		}
		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		// 3. 发送请求消息到微博，唤起微博分享界面
		mWeiboShareAPI.sendRequest(this, request);
	}
	
	/**
	 * 第三方应用发送单条消息到微博，唤起微博分享界面。
	 */
	private void sendSingleMessage(boolean hasText, boolean hasImage, boolean hasWebpage) {
		// 1. 初始化微博的分享消息
		WeiboMessage weiboMessage = new WeiboMessage();
		if(hasText){
			weiboMessage.mediaObject = getTextObj();
		}
		// mediaObject holds one object, so when both flags are set the webpage object replaces the
		// text.
		if(hasWebpage){
			weiboMessage.mediaObject = getWebpageObj();
		}
		// 2. 初始化从第三方到微博的消息请求
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		mWeiboShareAPI.sendRequest(this, request);
	}
	
	/**
	 * 创建文本消息对象。
	 * 
	 * @return 文本消息对象。
	 */
	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		// For name "A" and address "B", the text is the greeting with "A", then "B", then the link
		// built from SHARE_URL and supId, then the tag.
		textObject.text = "来看看我发现的新美食：“"+supplierDetail.getSupName()+"”，"
				+ "点击下单："+supplierDetail.getAddress()+"。>>>"+SHARE_URL+ supId+"（通过#点送#分享）";
		return textObject;
	}

	/**
	 * 网页消息对象，目前未实现。
	 *
	 * @return 总是 null。
	 */
	private WebpageObject getWebpageObj() {
		return null;
	}
	
    /**
     * Blocking download that runs on the worker thread started in onCreate. It returns null when
     * the URL is malformed, the connection fails, or BitmapFactory cannot decode the stream.
     */
    public Bitmap getBitmap(String imageUrl){
    	Bitmap mBitmap = null;
		try {
			URL url = new URL(imageUrl);
           HttpURLConnection conn = (HttpURLConnection)url.openConnection();
           is = conn.getInputStream();
           mBitmap = BitmapFactory.decodeStream(is);
           is.close();
           conn.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mBitmap;
    }
}
