/*
 * Draws one circle per page of the attached ViewPager as a row centered in the view, filling the
 * circle of the current page and outlining the rest. The page listener keeps currentPage in step
 * with page selections and redraws. The page count is read from the pager's adapter each time the
 * view measures or draws.
 */
package com.pc.myappdemo.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图圆点指示器：每页一个圆点，当前页实心
 */
public class CirclePageIndicator extends View {

    private ViewPager viewPager;
    private int currentPage;
    private final float radius;
    private final float gap;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A 3 dp radius and a 6 dp gap; at density 2 these are 6 px and 12 px.
        radius = 3 * density;
        gap = 6 * density;
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches the listener from any previous pager so that pager no longer moves this
        // indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        currentPage = pager.getCurrentItem();
        // Remeasures because the width depends on the new pager's page count.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        // Without a pager or adapter the count is 0, which measures to the padding plus 2 px and
        // draws nothing.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Example: 4 pages at density 2 give 4 * 12 + 3 * 12 = 84, plus padding and 2 px; Math.max
        // keeps a zero count from subtracting a gap.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight() + 2;
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * gap;
        // Starts the row so the total dot width sits centered between the paddings.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + radius + i * (2 * radius + gap);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
