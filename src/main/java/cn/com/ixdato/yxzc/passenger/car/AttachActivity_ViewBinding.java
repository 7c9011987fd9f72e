/*
 * Binds the title bar, the service list and the total label to AttachActivity's fields by id, and
 * fails if any of them is missing or has the wrong type. unbind nulls the three fields and the
 * target, and a second call throws IllegalStateException.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class AttachActivity_ViewBinding<T extends AttachActivity> implements Unbinder {
  protected T target;

  public AttachActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.rvAttach = Utils.findRequiredViewAsType(source, R.id.rv_attach, "field 'rvAttach'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.rvAttach = null;
    target.tvTotal = null;

    this.target = null;
  }
}
