/*
 * Draws the 28 index letters in equal vertical slots and maps a touch's y position to one of them.
 * While a finger is down or moving, each change of slot calls the listener, shows the letter in
 * the optional TextView and sets choose, which onDraw reads to highlight that letter. Lifting or
 * cancelling clears choose and hides the TextView.
 */
package com.pc.myappdemo.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条："#"（定位城市）、"*"（热门城市）和 A-Z。
 * 按下或滑动时回调所在字母，并在 setTextView 给的 TextView 中显示该字母，抬起后隐藏。
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"#", "*", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * Index of the highlighted letter, or -1 when no letter is touched.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Example: 560 px of content height gives 20 px slots and a text size of min(16, 14 sp in
        // pixels).
        float slot = height / (float) LETTERS.length;
        float maxSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(Math.min(slot * 0.8f, maxSize));
        paint.setTextAlign(Paint.Align.CENTER);
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(0xFF, 0x7A, 0x1A) : Color.GRAY);
            paint.setFakeBoldText(i == choose);
            // Centers the text vertically in slot i: ascent is negative, so subtracting (ascent +
            // descent) / 2 moves the baseline down from the slot center.
            float y = getPaddingTop() + slot * i + slot / 2f - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (height <= 0) {
                    return true;
                }
                // Example: with height 560, top padding 0 and y 45, the result is 45 / 560 * 28 =
                // 2.25, so index 2 and letter "A"; the clamp maps touches above or below the bar
                // to "#" or "Z".
                int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // The listener fires only when the slot changes, not on every move event.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Returning true for DOWN keeps the MOVE and UP events of the gesture coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                invalidate();
                return true;
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
