/*
 * Binds DetailsActivity's title, list and empty-state fields by id and nulls them on unbind. There
 * are no click listeners, so unbind has only fields to clear, and it throws if called a second
 * time.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
    protected T target;

    public DetailsActivity_ViewBinding(T target, View view){
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", LFRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.refresh = null;
        target.llEmpty = null;
        this.target = null;
    }
}
