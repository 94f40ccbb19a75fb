/*
 * Base activity offering injectViews, which binds annotated fields and click handlers on the
 * activity itself.
 */
package com.pc.myappdemo.base;

import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Description: Activity基类
 */
public class BaseActivity extends FragmentActivity {

    /** 在setContentView之后绑定注解的控件 **/
    protected void injectViews() {
        ButterKnife.inject(this);
    }
}
