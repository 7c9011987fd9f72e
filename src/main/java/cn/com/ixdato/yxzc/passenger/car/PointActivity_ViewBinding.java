/*
 * Binds PointActivity's four fields to views in its layout and sets no click listeners. A missing
 * or mistyped view throws while binding. unbind nulls the fields and clears target, so calling it
 * again throws IllegalStateException.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import me.yokeyword.indexablerv.IndexableLayout;

public class PointActivity_ViewBinding<T extends PointActivity> implements Unbinder {
  protected T target;

  /**
   * source is the layout root searched for each id, and every view is required.
   */
  public PointActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.searchView = null;
    target.indexableLayout = null;
    target.progress = null;

    this.target = null;
  }
}
