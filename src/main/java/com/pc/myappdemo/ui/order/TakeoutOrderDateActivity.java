/*
 * Lets the user pick a delivery slot and returns it to the caller. onCreate builds the day list
 * from the ChargeType extra, checks the first day and fills its times. Tapping a day calls
 * showTimes, which rebuilds the shared times list in place and notifies timesAdapter. Tapping a
 * time joins the checked day and the time, sets that as the result and finishes.
 */
package com.pc.myappdemo.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.InjectView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.cart.ChargeType;
import com.pc.myappdemo.utils.Consts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 选择送达时间：左边是支付方式可选的日期（从今天起 SupportDate 天），右边是所选日期从 StartTime 到 EndTime、
 * 每隔 TimeFrame 分钟的时间（今天只列还没过去的），选中后以 "yyyy-MM-dd HH:mm" 返回
 */
public class TakeoutOrderDateActivity extends BaseActivity {
    @InjectView(R.id.takeout_date_days) ListView daysLv;
    @InjectView(R.id.takeout_date_times) ListView timesLv;

    private ChargeType chargeType;
    private final List<String> days = new ArrayList<>();
    private final List<String> times = new ArrayList<>();
    private ArrayAdapter<String> timesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_order_date);
        injectViews();
        // The "charge_type" extra is required, because the loop below dereferences it.
        chargeType = (ChargeType) getIntent().getSerializableExtra("charge_type");

        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // SupportDate is a count of days starting today, so a value of 3 lists today, tomorrow and
        // the day after.
        for (int i = 0; i < Integer.parseInt(chargeType.getSupportDate()); i++) {
            days.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        daysLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        daysLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, days));
        daysLv.setOnItemClickListener((parent, view, position, id) -> showTimes(position));
        timesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, times);
        timesLv.setAdapter(timesAdapter);
        timesLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("takeout_time", days.get(daysLv.getCheckedItemPosition()) + " " + times.get(position));
            setResult(Consts.RESULT_CHARGETYPE_TIME, data);
            finish();
        });
        // Checking row 0 before any tap keeps getCheckedItemPosition valid when a time is picked
        // without touching the day list.
        daysLv.setItemChecked(0, true);
        showTimes(0);
    }

    private void showTimes(int day) {
        times.clear();
        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int frame = Integer.parseInt(chargeType.getTimeFrame());
        // Example: StartTime 09:00 (540), EndTime 21:00 (1260) and TimeFrame 30 give 25 slots;
        // EndTime is included because the test is <=.
        for (int m = minutes(chargeType.getStartTime()); m <= minutes(chargeType.getEndTime()); m += frame) {
            // Later days list every slot. Today keeps only slots strictly after now, so at 10:15
            // (615) the list starts at 10:30, not 10:15.
            if (day > 0 || m > nowMinutes) {
                times.add(String.format(Locale.CHINA, "%02d:%02d", m / 60, m % 60));
            }
        }
        timesAdapter.notifyDataSetChanged();
    }

    /**
     * Converts "H:mm" to minutes since midnight, so "9:05" gives 545. A string with no colon makes
     * parts[1] throw.
     */
    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
