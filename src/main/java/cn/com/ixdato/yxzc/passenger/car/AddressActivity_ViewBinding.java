/*
 * Binds AddressActivity's views by id and sends clicks on the city label, the text field and the
 * back button to its onClick. Each click goes through a DebouncingOnClickListener, which drops
 * clicks that come in quick succession. The constructor fails if a required view is missing or has
 * the wrong type. unbind undoes this work: it nulls the view fields, detaches the three listeners
 * and drops the target, and a second call throws IllegalStateException.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listeners set here.
   */
  private View cityView;
  private View placeView;
  private View backView;

  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvPlace = Utils.findRequiredViewAsType(source, R.id.rv_place, "field 'rvPlace'", RecyclerView.class);
    target.frameCity = Utils.findRequiredViewAsType(source, R.id.frame_city, "field 'frameCity'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_place, "field 'etPlace' and method 'onClick'");
    target.etPlace = Utils.castView(view, R.id.et_place, "field 'etPlace'", EditText.class);
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPlace = null;
    target.frameCity = null;
    target.tvCity = null;
    target.etPlace = null;

    cityView.setOnClickListener(null);
    cityView = null;
    placeView.setOnClickListener(null);
    placeView = null;
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
