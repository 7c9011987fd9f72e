/*
 * Attaches the PassActivity layout's five views to the activity's fields and sends clicks on
 * ll_contract and ll_account to its onClick. A missing id makes the constructor throw. unbind
 * nulls the fields, removes both listeners and may be called only once.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.MyEditText;
import com.cynemex.library.widget.TitleBar;

public class PassActivity_ViewBinding<T extends PassActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener; these two views have no activity field.
   */
  private View contractView;

  private View accountView;

  public PassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
    target.tvMyphone = Utils.findRequiredViewAsType(source, R.id.tv_myphone, "field 'tvMyphone'", TextView.class);
    target.rvPass = Utils.findRequiredViewAsType(source, R.id.rv_pass, "field 'rvPass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners share onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    accountView = view;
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
    // Calling unbind again throws instead of touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.etPass = null;
    target.etPhone = null;
    target.tvMyphone = null;
    target.rvPass = null;

    contractView.setOnClickListener(null);
    contractView = null;
    accountView.setOnClickListener(null);
    accountView = null;

    // Nulling target last marks the binding as released.
    this.target = null;
  }
}
