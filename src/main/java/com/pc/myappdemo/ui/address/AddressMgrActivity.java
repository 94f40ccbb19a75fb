package com.pc.myappdemo.ui.address;

import com.pc.myappdemo.base.BaseActivity;

public class AddressMgrActivity extends BaseActivity {
}
