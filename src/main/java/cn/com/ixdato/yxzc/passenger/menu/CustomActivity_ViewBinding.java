/*
 * Connects CustomActivity's title and refresh fields to views in the inflated layout and routes
 * taps on the call and feedback rows to its onClick. The two row views are kept here only so that
 * unbind can detach their listeners. unbind then nulls every reference, and a second call throws
 * IllegalStateException.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class CustomActivity_ViewBinding<T extends CustomActivity> implements Unbinder {
  protected T target;

  private View llCallView;

  private View llFeedbackView;

  public CustomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or names a view of another type; the
    // quoted text only names the binding in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", LFRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    llCallView = view;
    // DebouncingOnClickListener drops repeat taps until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.refresh = null;

    llCallView.setOnClickListener(null);
    llCallView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;

    this.target = null;
  }
}
