/*
 * Attaches the views of a NowActivity layout to the activity's fields and sends their clicks to
 * its onClick method. The constructor looks up each view by id in the source view and casts it to
 * the field's type. For thirteen of the views it also installs a debouncing click listener that
 * passes the clicked view to target.onClick. unbind reverses this: it nulls the activity's fields,
 * detaches every listener it set and drops its own references, and it may run only once per
 * binding.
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

public class NowActivity_ViewBinding<T extends NowActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is nulled at the end of unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each View field below holds the same object that received a click listener, so unbind can
   * still remove that listener after the activity's own field has been set to null.
   */
  private View startView;

  private View endView;

  private View imgType1View;

  private View imgType2View;

  private View imgType3View;

  private View tvType1View;

  private View tvType2View;

  private View tvType3View;

  private View llPaytypeView;

  private View imgFeeView;

  private View tvChangeView;

  private View btnNextView;

  private View llPassView;

  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids makes the
   * constructor throw instead of leaving a field null; the description string names the field or
   * method that needed the view.
   */
  public NowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // tv_start is both a field and a click target, so the view is looked up once, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so that method has to tell the views apart
        // by the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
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
    // Views without a click handler are found and cast in a single call and need no reference of
    // their own here.
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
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
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_fee, "field 'imgFee' and method 'onClick'");
    target.imgFee = Utils.castView(view, R.id.img_fee, "field 'imgFee'", ImageView.class);
    imgFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_pass only has a click handler and fills no activity field, which is why unbind clears
    // only its listener.
    view = Utils.findRequiredView(source, R.id.ll_pass, "method 'onClick'");
    llPassView = view;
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
    // A second call finds target already null and throws rather than dereferencing view references
    // that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvName = null;
    target.tvTel = null;
    target.imgType1 = null;
    target.imgType2 = null;
    target.imgType3 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvPaytype = null;
    target.llPaytype = null;
    target.tvHint = null;
    target.tvTotal = null;
    target.imgFee = null;
    target.tvCoupon = null;
    target.tvChange = null;
    target.llMoney = null;
    target.btnNext = null;

    // Listeners are removed after the fields are cleared; this works because these references are
    // separate from the activity's fields.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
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
    llPaytypeView.setOnClickListener(null);
    llPaytypeView = null;
    imgFeeView.setOnClickListener(null);
    imgFeeView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llPassView.setOnClickListener(null);
    llPassView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
