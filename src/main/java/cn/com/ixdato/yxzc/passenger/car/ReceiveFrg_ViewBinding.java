/*
 * Connects a ReceiveFrg to its inflated layout. The constructor looks up each view by id in
 * source, stores most of them in fields of the target, and gives the tappable ones a debounced
 * listener that forwards to the single target.onClick. unbind reverses this: it nulls the target's
 * view fields, removes every listener it set and drops its own references, after which the binding
 * is spent. The constructor needs the layout to exist already, and unbind may run only once,
 * because a second call throws.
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

public class ReceiveFrg_ViewBinding<T extends ReceiveFrg> implements Unbinder {
  /**
   * Kept so that unbind can clear the target's fields. unbind sets it to null at the very end, and
   * that null is how a repeated call is detected.
   */
  protected T target;

  /**
   * The private View fields hold each view that got a listener so unbind can remove it. For views
   * with no field on the target, these are the only references.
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
   * The target's view fields are assigned directly from this class, so none of them can be private
   * in ReceiveFrg.
   */
  public ReceiveFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up the id and casts in one step. If the view is missing or has another type, the call
    // throws an exception whose message includes the quoted description, so a layout without
    // tv_flight fails at bind time.
    target.tvFlight = Utils.findRequiredViewAsType(source, R.id.tv_flight, "field 'tvFlight'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the typed field and the listener. findRequiredView fetches the View,
    // castView types it for the field, and the untyped reference goes to tvStartView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // has handled the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick with the tapped view, so ReceiveFrg can tell
        // sources apart only through v, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.tvAttach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tvAttach'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    // The icon and the label of each type (imgType1 and tvType1, and so on) are separate views
    // with their own listeners, so a tap on either one reaches onClick.
    view = Utils.findRequiredView(source, R.id.img_type1, "field 'imgType1' and method 'onClick'");
    target.imgType1 = Utils.castView(view, R.id.img_type1, "field 'imgType1'", ImageView.class);
    imgType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type2, "field 'imgType2' and method 'onClick'");
    target.imgType2 = Utils.castView(view, R.id.img_type2, "field 'imgType2'", ImageView.class);
    imgType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type3, "field 'imgType3' and method 'onClick'");
    target.imgType3 = Utils.castView(view, R.id.img_type3, "field 'imgType3'", ImageView.class);
    imgType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onClick'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onClick'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onClick'");
    target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    // The whole llPaytype row is the click source, while tvPaytype above is bound only for
    // display.
    view = Utils.findRequiredView(source, R.id.ll_paytype, "field 'llPaytype' and method 'onClick'");
    target.llPaytype = Utils.castView(view, R.id.ll_paytype, "field 'llPaytype'", LinearLayout.class);
    llPaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // btnNext is bound both as a Button field on the target and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for clicks: the description names just the method, and no
    // target field receives them.
    view = Utils.findRequiredView(source, R.id.ll_flight, "method 'onClick'");
    llFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass, "method 'onClick'");
    llPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attach, "method 'onClick'");
    llAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "method 'onClick'");
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgFee is the last click source, and together with the views above it makes up the full set
    // that unbind must detach.
    view = Utils.findRequiredView(source, R.id.img_fee, "method 'onClick'");
    imgFeeView = view;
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

    // Nulling these stops the fragment from holding the views after the binding is released.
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

    // Removing the listeners also releases the anonymous listener objects, each of which captured
    // target.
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

    // After this the binding holds nothing, and any further unbind throws the
    // IllegalStateException above.
    this.target = null;
  }
}
