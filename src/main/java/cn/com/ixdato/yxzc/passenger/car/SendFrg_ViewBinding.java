/*
 * Binds the views of a layout to the fields of a SendFrg-typed target and sends clicks on a fixed
 * set of those views to the target's single onClick method. The constructor looks up each id in
 * the source view, casts it to the field's widget type and stores it on the target. For clickable
 * ids it also keeps the view in a private field of this binder and attaches a debouncing listener.
 * unbind undoes all of this: it nulls the target's fields, detaches every stored listener and
 * drops the target, and it may run only once per binder.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

/**
 * T is bounded by SendFrg so the widget fields and onClick can be reached on the target without
 * casts, and a subclass of SendFrg can be bound through this same code.
 */
public class SendFrg_ViewBinding<T extends SendFrg> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each of these View fields holds a view that was given a click listener. It is kept only so
   * unbind can remove that listener; views that are only displayed have no such field.
   */
  private View tvStartView;

  private View tvEndView;

  private View imgType1View;

  private View imgType2View;

  private View imgType3View;

  private View tvType1View;

  private View tvType2View;

  private View tvType3View;

  private View tvChangeView;

  private View llPaytypeView;

  private View btnNextView;

  private View llFlightView;

  private View llTimeView;

  private View llPassView;

  private View llAttachView;

  private View llDriverView;

  private View imgFeeView;

  /**
   * Every lookup here is required. If an id is missing from source, or its view is not of the
   * class named, the Utils call fails with an error that quotes the description string. The layout
   * must therefore contain all of these ids before the binder is built.
   */
  public SendFrg_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvFlight = Utils.findRequiredViewAsType(source, R.id.tv_flight, "field 'tvFlight'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Scratch reference reused for each clickable view: the view is found once, cast for the
    // target field, saved in its View field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // Every listener forwards to the same target.onClick, so onClick has to tell the views apart
    // by the view it is passed. DebouncingOnClickListener drops a second tap that arrives before
    // clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.tvAttach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tvAttach'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_type1, "field 'imgType1' and method 'onClick'");
    target.imgType1 = Utils.castView(view, R.id.img_type1, "field 'imgType1'", ImageView.class);
    imgType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type2, "field 'imgType2' and method 'onClick'");
    target.imgType2 = Utils.castView(view, R.id.img_type2, "field 'imgType2'", ImageView.class);
    imgType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type3, "field 'imgType3' and method 'onClick'");
    target.imgType3 = Utils.castView(view, R.id.img_type3, "field 'imgType3'", ImageView.class);
    imgType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onClick'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onClick'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onClick'");
    target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_paytype, "field 'llPaytype' and method 'onClick'");
    target.llPaytype = Utils.castView(view, R.id.ll_paytype, "field 'llPaytype'", LinearLayout.class);
    llPaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_flight through img_fee are click targets only. The target gets no field for them, which
    // is why their description string names just the method.
    view = Utils.findRequiredView(source, R.id.ll_flight, "method 'onClick'");
    llFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass, "method 'onClick'");
    llPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attach, "method 'onClick'");
    llAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "method 'onClick'");
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fee, "method 'onClick'");
    imgFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the null check and all the clears below work on one
    // reference.
    T target = this.target;
    // A second unbind throws here, before it can call setOnClickListener on the View fields that
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the target's widget references so the target no longer holds on to the view hierarchy
    // after unbinding.
    target.tvFlight = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvPass = null;
    target.tvAttach = null;
    target.tvDriver = null;
    target.imgType1 = null;
    target.imgType2 = null;
    target.imgType3 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvTotal = null;
    target.tvCoupon = null;
    target.tvChange = null;
    target.tvPaytype = null;
    target.llPaytype = null;
    target.tvHint = null;
    target.llMoney = null;
    target.btnNext = null;

    // Removes each listener before dropping the view. A later click on a view that is still on
    // screen therefore cannot reach onClick on a target whose widget fields are now null.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    imgType1View.setOnClickListener(null);
    imgType1View = null;
    imgType2View.setOnClickListener(null);
    imgType2View = null;
    imgType3View.setOnClickListener(null);
    imgType3View = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvType3View.setOnClickListener(null);
    tvType3View = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    llPaytypeView.setOnClickListener(null);
    llPaytypeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llFlightView.setOnClickListener(null);
    llFlightView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llPassView.setOnClickListener(null);
    llPassView = null;
    llAttachView.setOnClickListener(null);
    llAttachView = null;
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    imgFeeView.setOnClickListener(null);
    imgFeeView = null;

    // Clearing the target last is what makes the guard at the top fire on a repeat call.
    this.target = null;
  }
}
