/*
 * Looks up the title bar, list and empty-state layout for RouteActivity, writes them into its
 * fields, and clears those fields again on unbind.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class RouteActivity_ViewBinding<T extends RouteActivity> implements Unbinder {
  protected T target;

  public RouteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails here with the
    // field named in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", LFRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.refresh = null;
    target.llEmpty = null;

    this.target = null;
  }
}
