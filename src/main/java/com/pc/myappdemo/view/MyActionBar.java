/*
 * Inflates a title bar layout into this RelativeLayout and takes the title from android:text and
 * the right button's text from android:hint in its XML attributes. By default the back button
 * finishes the hosting Activity, and the setters let callers replace each click action or change
 * the title.
 */
package com.pc.myappdemo.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.myappdemo.R;

/**
 * 标题栏：左边返回、中间标题、右边按钮。
 * 标题取 XML 的 android:text，右边按钮的文字取 android:hint（有 hint 才显示右边按钮）。
 */
public class MyActionBar extends RelativeLayout {

    /**
     * The order of this array sets the TypedArray indices read below: 0 is text and 1 is hint.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private TextView backView;
    private TextView titleView;
    private TextView rightView;

    public MyActionBar(Context context) {
        this(context, null);
    }

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this, true);
        backView = (TextView) findViewById(R.id.actionbar_back);
        titleView = (TextView) findViewById(R.id.actionbar_title);
        rightView = (TextView) findViewById(R.id.actionbar_right);
        // Applies the default color only when no background came from XML or a style; it is the
        // same color SideBar uses for its chosen letter.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFF7A1A);
        }
        // 48 dp in pixels, for example 144 px at density 3.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = a.getText(0);
        CharSequence right = a.getText(1);
        a.recycle();
        titleView.setText(title);
        // With an empty or missing hint, the right view's text and visibility stay as the inflated
        // layout sets them.
        if (!TextUtils.isEmpty(right)) {
            rightView.setText(right);
            rightView.setVisibility(VISIBLE);
        }

        // 没有设置返回监听时，返回即关闭当前 Activity
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the context is not itself an Activity, such as a wrapped
                // context.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Replaces the default finish-on-back listener rather than adding to it.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /** 右边按钮，可作为弹出菜单的锚点 */
    public View getRightView() {
        return rightView;
    }
}
