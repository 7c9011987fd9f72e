/*
 * Connects MessageActivity's annotated fields to their views, then releases them. The constructor
 * looks up each of the four views in source with a type check, and unbind sets those fields and
 * the target back to null.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {

    protected T target;

    public MessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, and the message
        // names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of nulling fields of an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;

        this.target = null;
    }
}
