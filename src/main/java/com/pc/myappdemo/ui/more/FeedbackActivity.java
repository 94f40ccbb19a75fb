package com.pc.myappdemo.ui.more;

import com.pc.myappdemo.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
}
