/*
 * Binds CoverFrg's layout: the constructor looks up the address label and the four trip buttons
 * and assigns them to the fragment's fields. It also routes clicks on those buttons and on the
 * locate icon to CoverFrg.onClick. unbind reverses this by nulling the fields, removing the
 * listeners and dropping the target, and it can run only once.
 */
package cn.com.ixdato.yxzc.passenger.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

public class CoverFrg_ViewBinding<T extends CoverFrg> implements Unbinder {
  protected T target;

  /**
   * Views are kept here only so unbind can detach their click listeners; the locate icon has no
   * field on the fragment.
   */
  private View viewLlOrder;

  private View viewLlPickup;

  private View viewLlRent;

  private View viewLlNow;

  private View viewImgLocation;

  public CoverFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent from the layout, so every one of these views
    // must exist in it.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    viewLlOrder = view;
    // ButterKnife's debouncing listener; all five views forward to the same onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickup, "field 'llPickup' and method 'onClick'");
    target.llPickup = Utils.castView(view, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    viewLlPickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rent, "field 'llRent' and method 'onClick'");
    target.llRent = Utils.castView(view, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    viewLlRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_now, "field 'llNow' and method 'onClick'");
    target.llNow = Utils.castView(view, R.id.ll_now, "field 'llNow'", LinearLayout.class);
    viewLlNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click handler is wired here; the fragment keeps no reference to this image.
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onClick'");
    viewImgLocation = view;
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
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAdd = null;
    target.llOrder = null;
    target.llPickup = null;
    target.llRent = null;
    target.llNow = null;

    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlPickup.setOnClickListener(null);
    viewLlPickup = null;
    viewLlRent.setOnClickListener(null);
    viewLlRent = null;
    viewLlNow.setOnClickListener(null);
    viewLlNow = null;
    viewImgLocation.setOnClickListener(null);
    viewImgLocation = null;

    this.target = null;
  }
}
