/*
 * Lets the user pick a departure time no earlier than the next 10-minute mark, using day, hour and
 * minute wheels on a shared bottom-sheet dialog. build fixes that earliest time, fills seven day
 * labels from its date and sets up the wheels. After that, any change of day or hour trims the
 * hour and minute wheels, so nothing earlier is offered. onClick adds hourFrom and minuteFrom back
 * to the wheel indexes to get the real time, then reports it in three formats.
 */
package cn.com.ixdato.yxzc.passenger.widge;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wheel.OnWheelChangedListener;
import cn.com.ixdato.yxzc.passenger.wheel.WheelView;
import cn.com.ixdato.yxzc.passenger.wheel.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 出发时间：日期（7 天）、小时、分钟（10 分钟一档）三个滚轮，只给出从下一个 10 分钟整点起的时间。确定后回调
 * 显示用 "MM月dd日 HH:mm"、接口用 "yyyy-MM-dd HH:mm" 和 "yyyyMMddHHmm"
 */
public class TimePickerDialog implements View.OnClickListener, OnWheelChangedListener {

    public interface DateTimeListener {
        void onTimeSelected(String display, String server, String compact);
    }

    private final Context context;
    private Dialog dialog;
    private WheelView days;
    private WheelView hours;
    private WheelView minutes;
    private DateTimeListener listener;
    private final String[] dayTexts = new String[7];
    /** The earliest time offered: the next 10-minute mark. */
    private Calendar first;
    /** The hour and the 10-minute slot that the hour and minute wheels start at. */
    private int hourFrom;
    private int minuteFrom;

    public TimePickerDialog(Context context) {
        this.context = context;
    }

    /**
     * The bottom sheet with three wheels and 取消 / 确定 that the pickers share.
     */
    static Dialog wheelDialog(Context context, View.OnClickListener buttons) {
        Dialog dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(R.layout.dialog_time);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Both buttons go to the same listener, which tells them apart by id.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(buttons);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(buttons);
        return dialog;
    }

    public TimePickerDialog build() {
        dialog = wheelDialog(context, this);
        first = Calendar.getInstance();
        // Moves to the next whole 10-minute mark, never the current one. At 14:37 it adds 3 to
        // give 14:40, and at 14:40 it adds 10 to give 14:50. Seconds are kept, but no format shows
        // them.
        first.add(Calendar.MINUTE, 10 - first.get(Calendar.MINUTE) % 10);
        // Cloned so the day labels can advance without moving first. For example, at 23:55 first
        // becomes 00:00 the next day, and the labels start from that day.
        Calendar day = (Calendar) first.clone();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        for (int i = 0; i < dayTexts.length; i++) {
            dayTexts[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        days = wheel(R.id.id_item1, dayTexts);
        hours = wheel(R.id.id_item2, marks(0, 24, 1));
        minutes = wheel(R.id.id_item3, marks(0, 6, 10));
        // Applies the trim once for the starting day. The listeners are added only afterwards, so
        // this first pass triggers none of them.
        offerFromFirst();
        days.addChangingListener(this);
        hours.addChangingListener(this);
        return this;
    }

    private static String[] marks(int from, int count, int step) {
        // Labels are i * step for i from from up to count - 1. For example, marks(0, 6, 10) gives
        // 00 to 50, and marks(14, 24, 1) gives 14 to 23.
        String[] texts = new String[count - from];
        for (int i = from; i < count; i++) {
            texts[i - from] = String.format(Locale.CHINA, "%02d", i * step);
        }
        return texts;
    }

    /**
     * On the first day the hours start at the first time's hour, and in that hour the minutes at
     * its slot; the chosen hour and minute stay where they are still offered.
     */
    private void offerFromFirst() {
        // Reads the chosen hour and minute as real values before the wheels are rebuilt, because
        // their indexes lose meaning once the start changes. For example, index 2 with hourFrom 14
        // is hour 16.
        int hour = hourFrom + hours.getCurrentItem();
        int minute = minuteFrom + minutes.getCurrentItem();
        hourFrom = days.getCurrentItem() == 0 ? first.get(Calendar.HOUR_OF_DAY) : 0;
        hours.setViewAdapter(new ArrayWheelAdapter<>(context, marks(hourFrom, 24, 1)));
        // Keeps the same real hour, or moves up to the first offered hour if that hour is gone.
        // This can fire the hours listener and re-enter this method, which reads the same real
        // values and so leaves the result unchanged.
        hours.setCurrentItem(Math.max(hour, hourFrom) - hourFrom);
        boolean firstHour = days.getCurrentItem() == 0 && hours.getCurrentItem() == 0;
        // Minutes are trimmed only in the first offered hour of the first day. With first at
        // 14:40, minuteFrom is 4, so only 40 and 50 are offered.
        minuteFrom = firstHour ? first.get(Calendar.MINUTE) / 10 : 0;
        minutes.setViewAdapter(new ArrayWheelAdapter<>(context, marks(minuteFrom, 6, 10)));
        minutes.setCurrentItem(Math.max(minute, minuteFrom) - minuteFrom);
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Only day and hour changes arrive here. The minute wheel has no listener, because picking
        // a minute never changes what is offered.
        offerFromFirst();
    }

    private WheelView wheel(int id, String[] items) {
        WheelView wheel = dialog.findViewById(id);
        wheel.setVisibility(View.VISIBLE);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(context, items));
        return wheel;
    }

    public TimePickerDialog setListener(DateTimeListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissed for either button; only 确定 with a listener set goes on to report.
        dialog.dismiss();
        if (v.getId() != R.id.tv_confirm || listener == null) {
            return;
        }
        // Adds the day index to first's date, so months roll over correctly. For example, with
        // first at 14:40, day 0, hour index 0 and minute index 1 give 14:50.
        Calendar time = (Calendar) first.clone();
        time.add(Calendar.DAY_OF_MONTH, days.getCurrentItem());
        time.set(Calendar.HOUR_OF_DAY, hourFrom + hours.getCurrentItem());
        time.set(Calendar.MINUTE, (minuteFrom + minutes.getCurrentItem()) * 10);
        // The same instant goes out three times: as display text, as a dashed server form and as a
        // compact form without separators.
        listener.onTimeSelected(new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(time.getTime()),
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time.getTime()),
                new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA).format(time.getTime()));
    }
}
