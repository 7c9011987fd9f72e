/*
 * Ties a RentActivity to its views. The constructor finds each view by id in source, assigns typed
 * references to the target's fields, and attaches a debounced listener that passes every tap to
 * target.onClick with the tapped view. The untyped references to tapped views stay in private
 * fields so that unbind can later detach their listeners. unbind nulls the target's fields,
 * detaches the listeners and finally forgets the target, so a second unbind throws instead of
 * running again.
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

import com.cynemex.library.widget.AddSubView;

public class RentActivity_ViewBinding<T extends RentActivity> implements Unbinder {
  /**
   * Non-null from construction until the last step of unbind; the null check at the top of unbind
   * relies on that.
   */
  protected T target;

  /**
   * One field per view that received a listener, held only so unbind can clear it. Views bound
   * purely for clicks, such as img_back, have no other reference in this class.
   */
  private View tvDailyView;

  private View tvHalfView;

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

  private View imgBackView;

  private View llTimeView;

  private View llPassView;

  private View llDriverView;

  private View imgFeeView;

  /**
   * The fields written on target must be reachable from this class in the same package. If any id
   * below is absent from source, construction stops with an exception that carries the matching
   * description.
   */
  public RentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvDaily and tvHalf are both typed fields and click sources, so one findRequiredView result
    // is cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_daily, "field 'tvDaily' and method 'onClick'");
    target.tvDaily = Utils.castView(view, R.id.tv_daily, "field 'tvDaily'", TextView.class);
    tvDailyView = view;
    // The debounce is shared across debounced listeners: after one tap is accepted, others are
    // dropped until the main thread has processed it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Like every listener in this constructor, it forwards to the one onClick, which must use
        // v to tell sources apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_half, "field 'tvHalf' and method 'onClick'");
    target.tvHalf = Utils.castView(view, R.id.tv_half, "field 'tvHalf'", TextView.class);
    tvHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // line1 and line2 are plain ImageView fields with no listener, so no private View is kept for
    // them.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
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
    // addSubView is typed to the library's AddSubView, so binding fails if the layout declares
    // that id with another class. It gets no listener.
    target.addSubView = Utils.findRequiredViewAsType(source, R.id.addSubView, "field 'addSubView'", AddSubView.class);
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
    // llMoney is a display-only field, while llPaytype just below is both a field and a click
    // source.
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_paytype, "field 'llPaytype' and method 'onClick'");
    target.llPaytype = Utils.castView(view, R.id.ll_paytype, "field 'llPaytype'", LinearLayout.class);
    llPaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // btnNext gets both a Button field on the target and a click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back and the rows after it are bound only for clicks: the description names just
    // onClick, and no target field is set.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_driver, "method 'onClick'");
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_fee is the final click source and the last view unbind detaches.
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

    // Cleared in the order they were bound, with addSubView between tvType2 and tvType3. The order
    // does not matter, since each line only nulls one field.
    target.tvDaily = null;
    target.tvHalf = null;
    target.line1 = null;
    target.line2 = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvPass = null;
    target.tvDriver = null;
    target.imgType1 = null;
    target.imgType2 = null;
    target.imgType3 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.addSubView = null;
    target.tvType3 = null;
    target.tvTotal = null;
    target.tvCoupon = null;
    target.tvChange = null;
    target.llMoney = null;
    target.llPaytype = null;
    target.tvPaytype = null;
    target.tvHint = null;
    target.btnNext = null;

    // Each listener is detached before its view reference is dropped, which also releases the
    // listener objects that captured target.
    tvDailyView.setOnClickListener(null);
    tvDailyView = null;
    tvHalfView.setOnClickListener(null);
    tvHalfView = null;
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
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llPassView.setOnClickListener(null);
    llPassView = null;
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    imgFeeView.setOnClickListener(null);
    imgFeeView = null;

    // Cleared last, so every step above still has the target it needs.
    this.target = null;
  }
}
