/*
 * Binds SettingActivity's title bar and switch into its fields and sends clicks on the address and
 * about rows to its onClick. It keeps those two row views so that unbind can detach their
 * listeners and drop every reference it holds.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.SwitchView;
import com.cynemex.library.widget.TitleBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The views that carry click handlers are kept here because unbind must clear their listeners;
   * views that are only written into target fields need no such reference.
   */
  private View addressView;
  private View aboutView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.switchMsg = Utils.findRequiredViewAsType(source, R.id.switch_msg, "field 'switchMsg'", SwitchView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    addressView = view;
    // Both rows forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    aboutView = view;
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
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.switchMsg = null;

    addressView.setOnClickListener(null);
    addressView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    this.target = null;
  }
}
