/*
 * Second sign-up step: takes the phone and password from its arguments, asks the server to send an
 * SMS code, and then submits the phone, the MD5 of the password and the entered code to create the
 * account. Each code request starts a CountDownTextHelper countdown on the request button. The
 * countdown is stopped on a network error, on a successful registration and on detach. A reply
 * containing "Customer" is stored as the user's info, and the activity closes with
 * RESULT_REG_SUCCESS. Any other reply is parsed as a MsgResult and its result is shown.
 */
package com.pc.myappdemo.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseFragment;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserInfo;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.request.AccountMgrRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.CountDownTextHelper;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.MD5Utils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入短信验证码
 */
public class RegisterValidFragment extends BaseFragment {

	/**
	 * onAttach reads these two keys back from getArguments(), so instances should come from here.
	 */
	public static RegisterValidFragment getInstance(String telPhone, String password) {
		RegisterValidFragment f = new RegisterValidFragment();
		Bundle b = new Bundle();
		b.putString("telphone", telPhone);
		b.putString("pwd", password);
		f.setArguments(b);
		return f;
	}
	
	ProgressDialog progressDialog;
	@InjectView(R.id.valid_input_code)
	EditText codeEt;
	@InjectView(R.id.valid_code_btn)
	TextView regCodeBtn;
	@InjectView(R.id.reg_code_submit)
	Button regCodeSubmit;
	String phone = "";
	String pwd = "";
	
	/**
	 * Holds the countdown from the latest code request so that onError, a successful registration
	 * and onDetach can stop it; it is null until the first request.
	 */
	CountDownTextHelper helper = null;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.phone = getArguments().getString("telphone");
		this.pwd = getArguments().getString("pwd");
	}
	
	@OnClick(R.id.valid_code_btn)
	@Optional
	public void onGetValidCode(){
		requestRegisterCode();
	}
	
	@OnClick(R.id.reg_code_submit)
	@Optional
	public void onSubmitRegCode(){
		// Only emptiness is checked here; whether the code is right is left to the server.
		if(TextUtils.isEmpty(codeEt.getText()))
			codeEt.setError("验证码不能为空");
		else {
			showLoginProgress();
			submitToRequest();
		}
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fg_reg_valid;
	}
	
	private void requestRegisterCode() {
		// The request is asynchronous: the countdown below starts at once, before any reply, and
		// onError may stop it later.
		AccountMgrRequest.getValidNumber(phone, "ca", new Callback<MsgResult>() {
			@Override
			public void onSuccess(MsgResult response) {
				if(response!=null){
					// A non-success message is only logged; the countdown keeps running.
					if(!response.getMessage().equals("success")) {
						LogUtils.i(RegisterValidFragment.class, "获取验证码失败");
					}
				}
			}
			@Override
			public void onError(VolleyError error) {
				ToastUtils.show(activity, "获取验证码失败，网络异常");
				if (helper != null) helper.stop();
			}
		});
		
		helper = new CountDownTextHelper(regCodeBtn, "获取验证码", 60, 1);
		helper.setOnFinishListener(new CountDownTextHelper.OnFinishListener() {
			@Override
			public void finish() {
				LogUtils.i(RegisterValidFragment.class, "完成获取操作");
				// regCodeBtn is null once the injector's reset has run, so the check avoids
				// touching a cleared field.
				if (regCodeBtn!=null) regCodeBtn.setBackgroundResource(R.drawable.login_valid_btn_normal);
			}
		});
		helper.start();
		// The disabled-looking background marks the countdown; the finish listener above puts back
		// the normal one.
		regCodeBtn.setBackgroundResource(R.drawable.login_valid_btn_unable);
	}
	
	public void setSmsCode(String content){
		codeEt.setText(content);
	}
	
	private void submitToRequest() {
		Map<String, String> params = new HashMap<String, String>();
		// cityId is sent only when the stored last city has an id.
		if(LocationStorage.getInstance().getLastCity(activity).getId() != null) {
			params.put("cityId", LocationStorage.getInstance().getLastCity(activity).getId());
		}
		params.put("telephone", phone);
		params.put("password", MD5Utils.md5(pwd));
		params.put("vnum", codeEt.getText().toString());
		
		HttpUtils_2.post("https://www.takeout.example/takeout/customerService/createAccount", params, new Callback<String>() {   
			@Override
			public void onError(VolleyError error) {
				LogUtils.i(RegisterValidFragment.class, "网络异常");
				hideLoginProgress();
			}

			@Override
			public void onSuccess(String response) {
				hideLoginProgress();
				LogUtils.i(RegisterValidFragment.class, "登录成功" + response.toString());
				// Success is detected by the reply text containing Customer, and the whole reply
				// is then saved as the user's info.
				if(response.contains("Customer")) {					
					UserMananger.writeUserInfo(activity, response);
					UserInfo userInfo = UserMananger.getUserInfo(activity);
					LogUtils.i(RegisterValidFragment.class, userInfo.toString());
					ToastUtils.show(activity, "注册成功");
					if(helper!=null){
						helper.stop();
					}
					finishReg();
				}
				else {
					MsgResult accountResult = XmlUtils.toBean(response, MsgResult.class);
					ToastUtils.show(activity, accountResult.getResult());
				}
			}
		});
	}
	
	public void finishReg() {
		activity.setResult(Consts.RESULT_REG_SUCCESS);
		activity.finish();
	}
	
	/**
	 * 显示登录进度 
	 */
	private void showLoginProgress() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在提交注册信息....");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * 隐藏登录进度
	 */
	private void hideLoginProgress() {
		// Repeated calls are harmless: after the first dismiss the field is null and later calls
		// do nothing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	public void onDetach() {
		// Stopping here keeps the countdown from updating the button after the fragment leaves its
		// activity.
		if(helper!=null){
			helper.stop();
		}
		super.onDetach();
	}
}
