/*
 * Wires BookingActivity's layout to the activity. The constructor looks up each required view in
 * source and stores it in the activity's fields. Every clickable view gets a debouncing listener
 * that forwards to target.onClick. The private view fields keep each clickable view so unbind can
 * detach its listener later. That includes the five clickable views (ll_time, ll_pass, ll_attach,
 * ll_driver, img_fee) that have no activity field. unbind is meant to run once after binding: it
 * nulls the activity fields, clears the listeners and drops target, and a second call throws.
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

import com.cynemex.library.widget.TitleBar;

public class BookingActivity_ViewBinding<T extends BookingActivity> implements Unbinder {
  /**
   * Held until unbind, where it is set to null; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each viewXxx field keeps the exact view a listener was attached to, so unbind can set that
   * listener back to null without another lookup in the layout.
   */
  private View viewTvStart;

  private View viewTvEnd;

  private View viewImgType1;

  private View viewImgType2;

  private View viewImgType3;

  private View viewTvType1;

  private View viewTvType2;

  private View viewTvType3;

  private View viewTvChange;

  private View viewLlPaytype;

  private View viewBtnNext;

  private View viewLlTime;

  private View viewLlPass;

  private View viewLlAttach;

  private View viewLlDriver;

  private View viewImgFee;

  /**
   * Every lookup here is required: if an id is missing from source, Utils throws. Its message
   * names the field or method, for example "field 'tvStart' and method 'onClick'", so the broken
   * binding can be found. target is final because every anonymous listener below captures it.
   */
  public BookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the single found view is
    // cast, stored in the activity, kept in a viewXxx field and given its listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    // castView checks the found view against TextView, so a layout that puts another widget type
    // under tv_start fails here during binding rather than later inside the activity.
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once. All listeners call the same
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.tvAttach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tvAttach'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_type1, "field 'imgType1' and method 'onClick'");
    target.imgType1 = Utils.castView(view, R.id.img_type1, "field 'imgType1'", ImageView.class);
    viewImgType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type2, "field 'imgType2' and method 'onClick'");
    target.imgType2 = Utils.castView(view, R.id.img_type2, "field 'imgType2'", ImageView.class);
    viewImgType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type3, "field 'imgType3' and method 'onClick'");
    target.imgType3 = Utils.castView(view, R.id.img_type3, "field 'imgType3'", ImageView.class);
    viewImgType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onClick'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onClick'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    viewTvType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onClick'");
    target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
    viewTvType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views: found and type-checked, but given no listener and no viewXxx field.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_paytype, "field 'llPaytype' and method 'onClick'");
    target.llPaytype = Utils.castView(view, R.id.ll_paytype, "field 'llPaytype'", LinearLayout.class);
    viewLlPaytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five ids from here on have no field in the activity. They are found only to receive the
    // listener, and each view is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass, "method 'onClick'");
    viewLlPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attach, "method 'onClick'");
    viewLlAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "method 'onClick'");
    viewLlDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fee, "method 'onClick'");
    viewImgFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Order matters: the activity fields are nulled first, then listeners are detached from the
   * stored views. target is dropped last, so a repeated call fails the null check at the top.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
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
    target.llMoney = null;
    target.llPaytype = null;
    target.tvPaytype = null;
    target.tvHint = null;
    target.btnNext = null;

    // Clearing the listener removes the anonymous object that captures target, so this view no
    // longer refers to the activity once unbind finishes.
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewImgType1.setOnClickListener(null);
    viewImgType1 = null;
    viewImgType2.setOnClickListener(null);
    viewImgType2 = null;
    viewImgType3.setOnClickListener(null);
    viewImgType3 = null;
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewTvType3.setOnClickListener(null);
    viewTvType3 = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewLlPaytype.setOnClickListener(null);
    viewLlPaytype = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewLlPass.setOnClickListener(null);
    viewLlPass = null;
    viewLlAttach.setOnClickListener(null);
    viewLlAttach = null;
    viewLlDriver.setOnClickListener(null);
    viewLlDriver = null;
    viewImgFee.setOnClickListener(null);
    viewImgFee = null;

    this.target = null;
  }
}
