/*
 * Binds OverActivity's title bar and four text views from a root view; each lookup fails when its
 * id is missing or has the wrong type.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class OverActivity_ViewBinding<T extends OverActivity> implements Unbinder {
    protected T target;

    public OverActivity_ViewBinding(T t, View source) {
        this.target = t;
        t.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",TitleBar.class);
        t.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'",TextView.class);
        t.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'",TextView.class);
        t.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'",TextView.class);
        t.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'",TextView.class);
    }

    /**
     * Clears all five fields and the target; a second call throws IllegalStateException, so this
     * must run exactly once for each binding.
     */
    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.title = null;
        t.tvMoney = null;
        t.tvOver = null;
        t.tvWait = null;
        t.tvRule = null;
        this.target = null;
    }
}
