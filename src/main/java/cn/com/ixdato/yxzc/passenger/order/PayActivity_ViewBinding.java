/*
 * Wires PayActivity's views and click handler for Butter Knife. The constructor looks up every
 * view in the inflated layout, assigns the annotated fields, and routes clicks on seven views to
 * PayActivity.onClick. It keeps each clickable view so that unbind can detach the listeners and
 * null the fields in one pass.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View viewLlCoupon;

  private View viewBtnPay;

  private View viewLlCost;

  private View viewLlAccount;

  private View viewLlCredit;

  private View viewLlAlipay;

  private View viewLlWechat;

  /**
   * Each required lookup throws if the id is missing from the layout or has the wrong type, so a
   * layout change fails at bind time rather than later.
   */
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    // The debouncing listener drops a quick repeated click before forwarding it to onClick, which
    // limits double submissions from the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.imgAccount = Utils.findRequiredViewAsType(source, R.id.img_account, "field 'imgAccount'", ImageView.class);
    target.imgCredit = Utils.findRequiredViewAsType(source, R.id.img_credit, "field 'imgCredit'", ImageView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cost, account, credit, alipay and wechat rows are only click targets, so no field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.ll_cost, "method 'onClick'");
    viewLlCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    viewLlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onClick'");
    viewLlCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the fields and listeners so the views no longer refer back to the activity. A second
   * call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvTotal = null;
    target.tvRoute = null;
    target.llCoupon = null;
    target.tvCoupon = null;
    target.tvAccount = null;
    target.imgAccount = null;
    target.imgCredit = null;
    target.imgAlipay = null;
    target.imgWechat = null;
    target.btnPay = null;

    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewLlCost.setOnClickListener(null);
    viewLlCost = null;
    viewLlAccount.setOnClickListener(null);
    viewLlAccount = null;
    viewLlCredit.setOnClickListener(null);
    viewLlCredit = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;

    this.target = null;
  }
}
