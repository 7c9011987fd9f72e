/*
 * Looks up MsgActivity's title, refresh and llEmpty views by id and fails with
 * IllegalStateException if any is missing or of the wrong type. unbind nulls the three fields
 * again. No clicks are bound, and a second unbind also throws.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class MsgActivity_ViewBinding<T extends MsgActivity> implements Unbinder {
  protected T target;

  public MsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", LFRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.refresh = null;
    target.llEmpty = null;

    this.target = null;
  }
}
