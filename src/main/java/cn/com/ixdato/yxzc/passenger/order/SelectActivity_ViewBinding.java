/*
 * Binds SelectActivity's title bar and recycler view for Butter Knife. It sets no click listeners,
 * so unbind only clears fields.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SelectActivity_ViewBinding<T extends SelectActivity> implements Unbinder {
  protected T target;

  public SelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.rvSelect = null;

    this.target = null;
  }
}
