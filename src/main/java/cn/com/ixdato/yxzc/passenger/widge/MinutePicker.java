/*
 * Lets the user pick 10 to 120 minutes in steps of 10 on one wheel of the shared three-wheel
 * dialog, and reports the choice to a listener. build fills the labels, sets up the wheel and
 * hides the other two wheels. Both buttons close the dialog, but only 确定 reports a value.
 */
package cn.com.ixdato.yxzc.passenger.widge;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wheel.WheelView;
import cn.com.ixdato.yxzc.passenger.wheel.adapter.ArrayWheelAdapter;

/**
 * 航班到达后多少分钟上车：10 到 120 分钟，默认 30
 */
public class MinutePicker implements View.OnClickListener {

    public interface MinuteListener {
        void onMinuteSelected(int minutes);
    }

    private final Context context;
    private Dialog dialog;
    private WheelView wheel;
    private MinuteListener listener;
    private final String[] texts = new String[12];

    public MinutePicker(Context context) {
        this.context = context;
    }

    public MinutePicker build() {
        dialog = TimePickerDialog.wheelDialog(context, this);
        for (int i = 0; i < texts.length; i++) {
            // Item i reads (i + 1) * 10 minutes: index 0 is 10分钟 and index 11 is 120分钟.
            texts[i] = (i + 1) * 10 + "分钟";
        }
        wheel = dialog.findViewById(R.id.id_item1);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(context, texts));
        // Must follow setViewAdapter, because the wheel ignores indexes while it has no adapter.
        // Index 2 is 30分钟.
        wheel.setCurrentItem(2);
        dialog.findViewById(R.id.id_item2).setVisibility(View.GONE);
        dialog.findViewById(R.id.id_item3).setVisibility(View.GONE);
        return this;
    }

    public MinutePicker setListener(MinuteListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.tv_confirm && listener != null) {
            // Maps the index back to minutes: index 2 gives (2 + 1) * 10 = 30.
            listener.onMinuteSelected((wheel.getCurrentItem() + 1) * 10);
        }
    }
}
