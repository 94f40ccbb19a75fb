package com.pc.myappdemo.ui.login;

import com.pc.myappdemo.base.BaseActivity;

public class LoginActivity extends BaseActivity {
}
