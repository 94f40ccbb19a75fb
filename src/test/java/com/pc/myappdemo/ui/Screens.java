package com.pc.myappdemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.R;

import java.util.ArrayList;
import java.util.List;

/** What the tests of the list screens share: the home screen in 北京, reading, tapping and scrolling lists. */
abstract class Screens extends AppTest {

    /** The app started in 北京 at the usual fix, with its home screen loaded. */
    Activity home() throws Exception {
        storeCity("1", "北京", "Y");
        setFix(39.915, 116.404);
        Activity main = launch();
        waitFor(() -> main.findViewById(R.id.fragment_main_home_restaurant) != null
                && main.findViewById(R.id.fragment_main_home_restaurant).isShown());
        return main;
    }

    /** The first line (the name) of every data row, as the rows show when scrolled to. */
    static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = lv.getAdapter();
        for (int i = lv.getHeaderViewsCount(); i < adapter.getCount() - lv.getFooterViewsCount(); i++)
            names.add(text(adapter.getView(i, null, lv)).split("\n")[0]);
        return names;
    }

    /** The whole text of the data row that starts with the name. */
    static String row(ListView lv, String name) {
        return text(rowView(lv, name));
    }

    /** The row that starts with the name: the one on screen, or as it shows when scrolled to. */
    static View rowView(ListView lv, String name) {
        for (int c = 0; c < lv.getChildCount(); c++)
            if (text(lv.getChildAt(c)).startsWith(name + "\n"))
                return lv.getChildAt(c);
        int i = names(lv).indexOf(name);
        if (i < 0)
            fail(name + " not in " + names(lv));
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    static void tap(ListView lv, String name) {
        int position = names(lv).indexOf(name) + lv.getHeaderViewsCount();
        lv.performItemClick(rowView(lv, name), position, lv.getAdapter().getItemId(position));
    }

    static void waitRows(ListView lv, int count) throws InterruptedException {
        waitFor(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == count);
    }

    /** The list's "加载更多" footer (PtrListView), shown while another page can be loaded. */
    static TextView footer(ListView lv) {
        return lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).findViewById(R.id.ptr_footer_txt);
    }

    /** Scrolls the list to its last row, as a finger does. */
    static void scrollToEnd(ListView lv) {
        for (int i = 0; i < 100 && lv.getLastVisiblePosition() < lv.getAdapter().getCount() - 1; i++)
            lv.scrollListBy(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Pulls the list down from its top and lets go. */
    static void pull(ListView lv) {
        lv.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int y = 70; y <= 600; y += 20)
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 600, 0));
    }

    /** The activity that {@code from} started last must be {@code cls}; its intent. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
