/*
 * Connects FlightActivity's annotated fields to views in a given root view and routes clicks on
 * the ll_time row to the activity's onClick. The constructor fills each field by id, so a missing
 * view or a wrong view type fails at bind time. unbind clears every field and the click listener
 * and can be called only once.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

/**
 * Holds the activity until unbind so it can clear the fields it set.
 */
public class FlightActivity_ViewBinding<T extends FlightActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it registered.
     */
    private View timeView;

    public FlightActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.etFlight = Utils.findRequiredViewAsType(source, R.id.et_flight, "field 'etFlight'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.rvFlight = Utils.findRequiredViewAsType(source, R.id.rv_flight, "field 'rvFlight'", RecyclerView.class);

        timeView = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps before they reach onClick, so the date
        // picker is not opened twice.
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.etFlight = null;
        target.tvTime = null;
        target.tvHistory = null;
        target.rvFlight = null;

        timeView.setOnClickListener(null);
        timeView = null;

        this.target = null;
    }
}
