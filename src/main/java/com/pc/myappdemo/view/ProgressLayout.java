/*
 * A FrameLayout with three stacked children, a content frame, a loading view and an error view,
 * and each show method leaves exactly one of them visible. The constructor adds all three directly
 * through super.addView. After that, the addView override sends every other child into the content
 * frame, including children inflated from XML. The error view's reload button calls whatever
 * listener the latest showErrorView call stored.
 */
package com.pc.myappdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pc.myappdemo.R;

/**
 * 加载中 / 内容 / 加载失败 三种状态切换的布局。XML 中的子 View 即内容，
 * 它们被放进内部的内容容器，加载视图和失败视图由本类自己加上。
 */
public class ProgressLayout extends FrameLayout {

    private FrameLayout contentView;
    private View progressView;
    private View errorView;
    private OnReloadBtnClickListener reloadListener;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout content = new FrameLayout(context);
        // Inflated with this as parent but not attached, so the views get this layout's layout
        // params, which are reused when they are added below.
        progressView = inflater.inflate(R.layout.view_progress_loading, this, false);
        errorView = inflater.inflate(R.layout.view_progress_error, this, false);
        progressView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        errorView.findViewById(R.id.progress_layout_reload_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; when none is set, or null was passed to
                // showErrorView, clicks do nothing.
                if (reloadListener != null) {
                    reloadListener.onReloadBtnClick();
                }
            }
        });
        // Index -1 appends; the content frame goes first so the loading and error views draw over
        // it.
        super.addView(content, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(progressView, -1, progressView.getLayoutParams());
        super.addView(errorView, -1, errorView.getLayoutParams());
        contentView = content;
    }

    /** 其余子 View（XML 里的或之后加入的）都是内容，放入内容容器 */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Before contentView is assigned, children go to this frame itself.
        if (contentView == null) {
            super.addView(child, index, params);
        } else {
            contentView.addView(child, index, params);
        }
    }

    /** 显示加载中，隐藏内容 */
    public void showProgress() {
        contentView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
    }

    /** 只显示内容 */
    public void showContent() {
        progressView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
    }

    /** 显示加载失败，点击“重新加载”回调 listener */
    public void showErrorView(OnReloadBtnClickListener listener) {
        reloadListener = listener;
        contentView.setVisibility(GONE);
        progressView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public interface OnReloadBtnClickListener {
        void onReloadBtnClick();
    }
}
