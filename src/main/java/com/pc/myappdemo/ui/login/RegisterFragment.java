/*
 * Collects a phone number and a password for sign-up, checks both locally, and hands them to the
 * host activity through OnRegistListener instead of calling the server itself. The host activity
 * has to implement that interface, because onAttach casts it to the listener type. The view fields
 * are filled by the view injector, whose listeners call the click handlers here. A license link
 * opens MoreWebActivity with a title and a page address passed as extras.
 */
package com.pc.myappdemo.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseFragment;
import com.pc.myappdemo.ui.MatchUtils;
import com.pc.myappdemo.ui.more.MoreWebActivity;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ResUtils;

public class RegisterFragment extends BaseFragment {

	public static RegisterFragment getInstance() {
		RegisterFragment f = new RegisterFragment();
		return f;
	}

	@InjectView(R.id.reg_input_phone)
	EditText phoneEdit;
	@InjectView(R.id.reg_input_password)
	EditText pwdEdit;
	@InjectView(R.id.reg_btn)
	Button regBtn;
	@InjectView(R.id.reg_license_tv)
	TextView licenseTv;
	
	OnRegistListener mListener;

	/**
	 * Implemented by the host activity; it receives the password as typed, not hashed.
	 */
	public interface OnRegistListener {
		void onSubmitRegMsg(String account, String password);
	}

	// 当前activity调用
	public void onAttach(Activity context) {
		super.onAttach(context);
		this.mListener = (OnRegistListener) context;
	};

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@OnClick(R.id.reg_btn)
	@Optional
	public void submitRegMsg() {
		String phoneStr = phoneEdit.getText().toString();
		// Checks run in order and return at the first failure, so only one field shows an error
		// per tap.
		if(!MatchUtils.isMobileNumber(phoneStr)) {
			phoneEdit.setError(ResUtils.getString(activity, R.string.error_phone_number));
			return;
		}
		
		String pwdStr = pwdEdit.getText().toString();
		// Only length is checked: "abc12" (5 characters) is rejected, "abc123" (6) passes.
		if(pwdStr.length() < 6) {
			pwdEdit.setError(ResUtils.getString(activity, R.string.error_pwd_least_6));
			return;
		}
		
		LogUtils.i(RegisterValidFragment.class, "注册的账号：" + phoneStr);
		// The listener only ever sees a phone number that passed isMobileNumber and a password of
		// six or more characters.
		if (mListener != null) {
			mListener.onSubmitRegMsg(phoneStr, pwdStr);
		}
	}
	
	@OnClick(R.id.reg_license_tv)
	@Optional
	public void onLicense() {
		Intent goLicense = new Intent();
		goLicense.setClass(activity, MoreWebActivity.class);
		goLicense.putExtra("web_title", "用户协议");
		goLicense.putExtra("web_url", "https://www.takeout.example/takeout/newwechat/iosAgreement");
		startActivity(goLicense);
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fg_reg_1;
	}


}
