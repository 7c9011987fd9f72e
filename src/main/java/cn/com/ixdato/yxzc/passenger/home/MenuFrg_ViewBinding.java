/*
 * Connects a MenuFrg instance to its inflated layout. The constructor looks up the avatar, name
 * and phone views and stores them in the fragment's fields, then gives each of the seven menu rows
 * a click listener that forwards to MenuFrg.onClick. Row views are also kept in fields so that
 * unbind can detach their listeners and clear every reference, after which the binding cannot be
 * reused.
 */
package cn.com.ixdato.yxzc.passenger.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MenuFrg_ViewBinding<T extends MenuFrg> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View viewPerson;

  private View viewRoute;

  private View viewWallet;

  private View viewInvite;

  private View viewMsg;

  private View viewService;

  private View viewSetting;

  public MenuFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the layout lacks the id or the
    // view has another type, so the layout and the fields must stay in step.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The same local view is reused for each row; its value is copied into the matching field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onClick'");
    viewPerson = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on a row reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_route, "method 'onClick'");
    viewRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onClick'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    viewSetting = view;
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
    // Calling unbind twice throws IllegalStateException here because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.tvPhone = null;

    // Listeners are removed before the row references are dropped, so the rows stop holding the
    // anonymous listeners that reference the fragment.
    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewRoute.setOnClickListener(null);
    viewRoute = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;

    this.target = null;
  }
}
