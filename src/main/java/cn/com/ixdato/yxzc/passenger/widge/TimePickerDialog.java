package cn.com.ixdato.yxzc.passenger.widge;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wheel.WheelView;
import cn.com.ixdato.yxzc.passenger.wheel.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 出发时间：日期（今天起 7 天）、小时、分钟（10 分钟一档）三个滚轮。确定后回调
 * 显示用 "MM月dd日 HH:mm"、接口用 "yyyy-MM-dd HH:mm" 和 "yyyyMMddHHmm"
 */
public class TimePickerDialog implements View.OnClickListener {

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
    private final String[] hourTexts = new String[24];
    private final String[] minuteTexts = new String[6];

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
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(buttons);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(buttons);
        return dialog;
    }

    public TimePickerDialog build() {
        dialog = wheelDialog(context, this);
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        for (int i = 0; i < dayTexts.length; i++) {
            dayTexts[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < hourTexts.length; i++) {
            hourTexts[i] = String.format(Locale.CHINA, "%02d", i);
        }
        for (int i = 0; i < minuteTexts.length; i++) {
            minuteTexts[i] = String.format(Locale.CHINA, "%02d", i * 10);
        }
        days = wheel(R.id.id_item1, dayTexts);
        hours = wheel(R.id.id_item2, hourTexts);
        minutes = wheel(R.id.id_item3, minuteTexts);
        Calendar now = Calendar.getInstance();
        hours.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minutes.setCurrentItem(Math.min(now.get(Calendar.MINUTE) / 10 + 1, minuteTexts.length - 1));
        return this;
    }

    private WheelView wheel(int id, String[] items) {
        WheelView wheel = (WheelView) dialog.findViewById(id);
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
        dialog.dismiss();
        if (v.getId() != R.id.tv_confirm || listener == null) {
            return;
        }
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days.getCurrentItem());
        time.set(Calendar.HOUR_OF_DAY, hours.getCurrentItem());
        time.set(Calendar.MINUTE, minutes.getCurrentItem() * 10);
        listener.onTimeSelected(new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(time.getTime()),
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time.getTime()),
                new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA).format(time.getTime()));
    }
}
