/*
 * Lets a user set a new password after phone verification. The phone and verification code arrive
 * as fragment arguments, and the two password fields are checked locally. A GET request then sends
 * the phone, the MD5 of the new password and the code to the reset service. On a success message a
 * toast is shown and the activity finishes; otherwise the server's result text is shown. A
 * non-cancelable progress dialog covers the request and is dismissed in either callback.
 */
package com.pc.myappdemo.ui.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseFragment;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.net.MainThread;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.MD5Utils;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;

public class ResetPwdFragment extends BaseFragment {
	ProgressDialog progressDialog;
	@InjectView(R.id.reset_pwd_new)
	EditText newPwdEt;
	@InjectView(R.id.reset_pwd_new_2)
	EditText newPwdEt2;
	@InjectView(R.id.submit_reset_pwd_btn)
    Button submit_reset_pwd_btn;
	
	String phone = "";
	String vnum = "";
	
	/**
	 * These keys are the ones onActivityCreated reads back into phone and vnum.
	 */
	public static ResetPwdFragment getInstance(String telPhone, String validCode) {
		ResetPwdFragment f = new ResetPwdFragment();
		Bundle b = new Bundle();
		b.putString("telphone", telPhone);
		b.putString("validCode", validCode);
		f.setArguments(b);
		return f;
	}
	
	/**
	 * phone and vnum stay empty strings until this runs.
	 */
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		phone = getArguments().getString("telphone");
		vnum = getArguments().getString("validCode");
	}


	@Override
	protected int getFragmentLayout() {
		return R.layout.activity_login_pwd_reset;
	}
	
	@OnClick(R.id.submit_reset_pwd_btn)
	@Optional
	public void submitRestPwd() {
		// Checks run in order and stop at the first failure: emptiness, then the six-character
		// minimum, then equality. For example, "abc123" and "abc124" both pass the length checks
		// but fail the match, which marks the second field.
		if(TextUtils.isEmpty(newPwdEt.getText())) {
			newPwdEt.setError(ResUtils.getString(activity, R.string.error_pwd_not_null));
			return;
		}
		if(TextUtils.isEmpty(newPwdEt2.getText())) {
			newPwdEt2.setError(ResUtils.getString(activity, R.string.error_pwd_not_null));
			return;
		}
		
		String pwdStr = newPwdEt.getText().toString();
		if(pwdStr.length() < 6) {
			newPwdEt.setError(ResUtils.getString(activity, R.string.error_pwd_least_6));
			return;
		}
		
		String pwdStr2 = newPwdEt2.getText().toString();
		if(pwdStr2.length() < 6) {
			newPwdEt2.setError(ResUtils.getString(activity, R.string.error_pwd_least_6));
			return;
		}
		
		if(!pwdStr.equals(pwdStr2)) {
			newPwdEt2.setError(ResUtils.getString(activity, R.string.error_pwd_not_equal));
			return;
		}
		
		requestResetPwd();
	}
	
	public void requestResetPwd() {
		Bundle param = new Bundle();
		param.putString("telephone", phone);
		param.putString("password", MD5Utils.md5(newPwdEt.getText().toString()));
		param.putString("vnum", vnum);
		
		// CommonUtils.buildParams puts the parameters into the query string, so the hashed
		// password travels in the URL.
		String url = "https://www.takeout.example/takeout/customerService/resetPassword?" + CommonUtils.buildParams(param);
		
		showProgress("正在重置密码...");
		HttpUtils_2.get(url, new Callback<String>() {
			@Override
			public void onSuccess(String response) {
				hideProgress();
				
				// A success message closes the screen, and the toast asks the user to log in again
				// with the new password.
				MsgResult accountResult = XmlUtils.toBean(response, MsgResult.class);
				if(accountResult.getMessage().equals("success")) {
					MainThread.post(new Runnable() {
						@Override
						public void run() {
							ToastUtils.show(activity, "密码重置成功，请重新登录");
							activity.finish();
						}
					});
				}
				else {
					LogUtils.i(RegisterValidFragment.class, "获取验证码失败");
					ToastUtils.show(activity, accountResult.getResult());
				}
			}

			@Override
			public void onError(VolleyError error) {
				hideProgress();
				ToastUtils.show(activity, "密码重置失败，网络异常");
			}
			
		});
	}
	
	/**
	 * 显示进度 
	 */
	private void showProgress(String msg) {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * 隐藏进度
	 */
	private void hideProgress() {
		// Called once per request from either callback, paired with showProgress in
		// requestResetPwd.
		progressDialog.dismiss();
		progressDialog = null;
	}
}
