/*
 * Binds AdviceActivity's title bar, input field, submit button, feedback container and list into
 * its fields. Clicks on the submit button are routed to target.onClick. unbind nulls all of those
 * fields, detaches the listener and throws if called a second time.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class AdviceActivity_ViewBinding<T extends AdviceActivity> extends Object implements Unbinder {

    protected T target;
    private View submitView;


    public AdviceActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        target.etAdvice = Utils.findRequiredViewAsType(view, R.id.et_advice, "field 'etAdvice'", EditText.class);
        // The submit button is looked up once and serves both as the btnAdvice field and as the
        // click source, so both refer to the same view.
        submitView = Utils.findRequiredView(view, R.id.btn_advice, "field 'btnAdvice' and method 'onClick'");
        // castView throws with the given description if the view is not a Button.
        target.btnAdvice = Utils.castView(submitView, R.id.btn_advice, "field 'btnAdvice'", Button.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llFeedback = Utils.findRequiredViewAsType(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", LFRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.etAdvice = null;
        target.btnAdvice = null;
        target.llFeedback = null;
        target.refresh = null;

        // The listener is detached before the reference is dropped, so later clicks cannot reach
        // the unbound activity.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
