/*
 * Binds CreditActivity's title field and routes clicks on tv_empty to onClick(View), passing the
 * clicked view so the activity's switch can read its id. unbind clears the field and the listener,
 * and throws if called twice.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
    protected T target;
    private View emptyView;

    public CreditActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        // The activity keeps no field for this view, so it is looked up only to attach the
        // listener. The reference is kept so that unbind can detach the listener.
        emptyView = Utils.findRequiredView(view, R.id.tv_empty, "method 'onClick'");
        emptyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;


        emptyView.setOnClickListener(null);
        emptyView = null;

        this.target = null;
    }
}
