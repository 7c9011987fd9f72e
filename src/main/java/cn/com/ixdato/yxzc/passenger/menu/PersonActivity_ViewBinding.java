/*
 * Wires PersonActivity's seven view fields to the inflated layout and sends taps on the avatar,
 * male, female, phone and logout views to its single onClick, which tells them apart by view id.
 * Each clickable view is also held here so that unbind can remove its listener. unbind nulls the
 * fields, detaches all five listeners and clears target, after which a second call throws
 * IllegalStateException.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonActivity_ViewBinding<T extends PersonActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the avatar's click listener; the male, female, phone and
   * logout fields below serve the same purpose.
   */
  private View imgAvatarView;

  private View imgMaleView;

  private View imgFemaleView;

  private View tvPhoneView;

  private View llLogoutView;

  public PersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // Views that are both a field and a click target are found once, cast to the field's type and
    // then given the listener. castView throws if the view has another type, and the quoted text
    // names the binding in that error.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    imgAvatarView = view;
    // Each listener is a DebouncingOnClickListener, which drops repeat taps until the main thread
    // has handled the first one, then forwards the tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_male, "field 'imgMale' and method 'onClick'");
    target.imgMale = Utils.castView(view, R.id.img_male, "field 'imgMale'", ImageView.class);
    imgMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_female, "field 'imgFemale' and method 'onClick'");
    target.imgFemale = Utils.castView(view, R.id.img_female, "field 'imgFemale'", ImageView.class);
    imgFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The logout row has no field in the activity, so it is stored only here, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    llLogoutView = view;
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

    target.title = null;
    target.imgAvatar = null;
    target.etName = null;
    target.imgMale = null;
    target.imgFemale = null;
    target.tvPhone = null;
    target.etEmail = null;

    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    imgMaleView.setOnClickListener(null);
    imgMaleView = null;
    imgFemaleView.setOnClickListener(null);
    imgFemaleView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;

    this.target = null;
  }
}
