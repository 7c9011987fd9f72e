/*
 * Binds the fragment's city RecyclerView by id and fails if it is missing; unbind clears the field
 * and the target, and throws IllegalStateException if called twice.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

public class AddressFrg_ViewBinding<T extends AddressFrg> implements Unbinder {
  protected T target;

  public AddressFrg_ViewBinding(T target, View source) {
    this.target = target;

    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCity = null;

    this.target = null;
  }
}
