package com.pc.myappdemo.ui.order;

import com.pc.myappdemo.base.BaseActivity;

public class PayOrderActivity extends BaseActivity {
}
