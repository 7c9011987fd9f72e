/*
 * Binds WalletActivity's title bar and its money and coupon text views. It also attaches one
 * debounced click listener to each of the five action views, and every listener forwards to the
 * single onClick that switches on the view id. Unbind nulls the three fields, removes all five
 * listeners with their references, and finally drops the target, so each binding can be unbound
 * once.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can reach the views whose listeners it set; the text views are stored
   * on the target instead.
   */
  private View rechargeView;
  private View creditView;
  private View couponView;
  private View invoiceView;
  private View companyView;

  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    View view;
    // Each required lookup fails at bind time if the layout lacks the id, and the message names
    // onClick as the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has
    // finished being handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onClick'");
    creditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    companyView = view;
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
    // A repeat call throws, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvMoney = null;
    target.tvCoupon = null;

    rechargeView.setOnClickListener(null);
    rechargeView = null;
    creditView.setOnClickListener(null);
    creditView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    companyView.setOnClickListener(null);
    companyView = null;

    this.target = null;
  }
}
