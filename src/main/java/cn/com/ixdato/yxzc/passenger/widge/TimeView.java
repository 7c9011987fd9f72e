/*
 * Shows an elapsed time as mm:ss and, while timing, adds one second per second by reposting a
 * Runnable on the view's own queue. setTime sets the count and redraws, startTiming schedules the
 * first tick once, and stopTiming removes the pending one.
 */
package cn.com.ixdato.yxzc.passenger.widge;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 计时：mm:ss，每秒加一
 */
public class TimeView extends AppCompatTextView {
    private int seconds;
    private boolean timing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            show();
            postDelayed(this, 1000);
        }
    };

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int seconds) {
        this.seconds = seconds;
        show();
    }

    public void startTiming() {
        if (!timing) {
            timing = true;
            postDelayed(tick, 1000);
        }
    }

    public void stopTiming() {
        timing = false;
        removeCallbacks(tick);
    }

    private void show() {
        // Minutes are not capped at 59 or 99: 3725 seconds shows as 62:05.
        setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
