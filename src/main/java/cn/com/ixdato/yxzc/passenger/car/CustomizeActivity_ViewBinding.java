/*
 * Binds CustomizeActivity's title, its three input fields and the next button from source. The
 * button's clicks go through a debouncing listener to the activity's onClick. unbind reverses this
 * once: it nulls the fields, removes the listener and clears target, and calling it again throws.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.MyEditText;
import com.cynemex.library.widget.TitleBar;

public class CustomizeActivity_ViewBinding<T extends CustomizeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the button's listener without another lookup.
   */
  private View viewBtnNext;

  public CustomizeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.etContract = Utils.findRequiredViewAsType(source, R.id.et_contract, "field 'etContract'", MyEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
    target.etNeed = Utils.findRequiredViewAsType(source, R.id.et_need, "field 'etNeed'", EditText.class);
    // Found once as a plain view and then cast, so the same view serves both the field and the
    // listener. A missing id throws with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    target.etContract = null;
    target.etPhone = null;
    target.etNeed = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // Clearing target last makes the null check at the top of unbind fail on any later call.
    this.target = null;
  }
}
