/*
 * Binds DriverActivity's title, driver list and car-number text from source; no click listeners
 * are attached here. unbind nulls those three fields and clears target, and it throws if called a
 * second time.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class DriverActivity_ViewBinding<T extends DriverActivity> implements Unbinder {
  protected T target;

  public DriverActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and type-checked; a missing id or a wrong widget type throws with
    // the field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
    target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.rvDriver = null;
    target.tvCarno = null;

    // Clearing target last makes the null check at the top of unbind fail on any repeated call.
    this.target = null;
  }
}
