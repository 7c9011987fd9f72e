/*
 * Binds OrderActivity's title bar and map frame from a root view, failing if either id is missing
 * or has the wrong type; unbind clears both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
    protected T target;

    public OrderActivity_ViewBinding(T t, View source) {
        this.target = t;
        t.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",TitleBar.class);
        t.frameMap = Utils.findRequiredViewAsType(source, R.id.frame_map, "field 'frameMap'",FrameLayout.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.title = null;
        t.frameMap = null;
        this.target = null;
    }
}
