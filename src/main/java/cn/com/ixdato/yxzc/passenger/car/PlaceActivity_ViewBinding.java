/*
 * Connects PlaceActivity's annotated fields to views in its layout and sends clicks on five views
 * to target.onClick. unbind undoes both. The constructor finds each required view by id and casts
 * it to the field's type, and for clickable views it keeps the view in a field so unbind can
 * detach its listener. Bindings can be cleared once; a second unbind throws.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

public class PlaceActivity_ViewBinding<T extends PlaceActivity> implements Unbinder {
  /**
   * Cleared by unbind. A null target is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These five fields hold the clicked views only so unbind can remove their listeners.
   */
  private View view2131558539;

  private View view2131558534;

  private View view2131558546;

  private View view2131558547;

  private View view2131558542;

  /**
   * source is the root searched for each id. The Utils lookups throw if an id is missing or the
   * view is not of the field's type, and the message names the field and method.
   */
  public PlaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131558539 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding. onClick then switches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_place, "field 'etPlace' and method 'onClick'");
    target.etPlace = Utils.castView(view, R.id.et_place, "field 'etPlace'", EditText.class);
    view2131558542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    view2131558546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onClick'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view2131558547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'imgCompany'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llPlace = Utils.findRequiredViewAsType(source, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvPlace = Utils.findRequiredViewAsType(source, R.id.rv_place, "field 'rvPlace'", RecyclerView.class);
    target.frameCity = Utils.findRequiredViewAsType(source, R.id.frame_city, "field 'frameCity'", FrameLayout.class);
    // img_back has no field, so only its click is bound; onClick finishes the activity for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131558534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPoint = null;
    target.tvCity = null;
    target.etPlace = null;
    target.llHome = null;
    target.llCompany = null;
    target.imgHome = null;
    target.imgCompany = null;
    target.tvHome = null;
    target.tvCompany = null;
    target.llPlace = null;
    target.rvHistory = null;
    target.rvPlace = null;
    target.frameCity = null;

    // Removing the listeners drops the references they hold to the target.
    view2131558539.setOnClickListener(null);
    view2131558539 = null;
    view2131558542.setOnClickListener(null);
    view2131558542 = null;
    view2131558546.setOnClickListener(null);
    view2131558546 = null;
    view2131558547.setOnClickListener(null);
    view2131558547 = null;
    view2131558534.setOnClickListener(null);
    view2131558534 = null;

    this.target = null;
  }
}
