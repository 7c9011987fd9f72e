/*
 * Connects LoginActivity's fields and click handling to the views in its layout. The constructor
 * looks up each required view, stores the four that take clicks, and gives each a debouncing
 * listener that forwards to onClick. unbind reverses this by nulling the activity's fields and
 * detaching the listeners.
 */
package cn.com.ixdato.yxzc.passenger.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners.
   */
  private View view2131558489;

  private View view2131558491;

  private View view2131558493;

  private View view2131558494;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the ID, and the description string names the
    // field or method in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vertify, "field 'tvVertify' and method 'onClick'");
    target.tvVertify = Utils.castView(view, R.id.tv_vertify, "field 'tvVertify'", TextView.class);
    view2131558491 = view;
    // The debouncing listener ignores a tap that follows another before the main thread has moved
    // on, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVertify = Utils.findRequiredViewAsType(source, R.id.et_vertify, "field 'etVertify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131558493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    view2131558489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view2131558494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.tvVertify = null;
    target.etVertify = null;
    target.btnLogin = null;

    view2131558491.setOnClickListener(null);
    view2131558491 = null;
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558489.setOnClickListener(null);
    view2131558489 = null;
    view2131558494.setOnClickListener(null);
    view2131558494 = null;

    this.target = null;
  }
}
