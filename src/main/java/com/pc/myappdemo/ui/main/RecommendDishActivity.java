package com.pc.myappdemo.ui.main;

import com.pc.myappdemo.base.BaseActivity;

public class RecommendDishActivity extends BaseActivity {
}
