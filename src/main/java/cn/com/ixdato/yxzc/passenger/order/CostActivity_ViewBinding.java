/*
 * Wires the CostActivity layout into the activity. The constructor looks up the four annotated
 * views and puts a debounced click listener on the rule row that calls onClick, and unbind undoes
 * both.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class CostActivity_ViewBinding<T extends CostActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the rule row.
   */
  private View ruleView;

  public CostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or names a view of another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", RecyclerView.class);
    target.imgLevelType = Utils.findRequiredViewAsType(source, R.id.img_levelType, "field 'imgLevelType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvTotal = null;
    target.rvCost = null;
    target.imgLevelType = null;

    ruleView.setOnClickListener(null);
    ruleView = null;

    this.target = null;
  }
}
