/*
 * Binds PlaceFrg's rvCity to rv_city in the fragment's root view and clears it on unbind. A
 * missing view throws while binding, and a second unbind throws.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

public class PlaceFrg_ViewBinding<T extends PlaceFrg> implements Unbinder {
  protected T target;

  public PlaceFrg_ViewBinding(T target, View source) {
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
