/*
 * Turns a ViewPager into a carousel driven by one main-looper Handler. startAutoScroll stores the
 * delay and posts a task that moves to the next page and then posts itself again, and
 * stopAutoScroll removes that task.
 */
package com.pc.myappdemo.view.vp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动轮播的 ViewPager：每隔 delayMillis 翻到下一页，最后一页之后回到第一页
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int delayMillis;

    /**
     * Posts itself again after every run, even with no adapter or no pages, so the cycle keeps
     * going until stopAutoScroll removes it.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // Wraps to page 0 after the last page: with 3 pages, index 2 becomes (2+1)%3 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, delayMillis);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(int delayMillis) {
        this.delayMillis = delayMillis;
        // Removing any pending run first keeps repeated calls from starting a second chain.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayMillis);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }
}
