/*
 * Wires the EvaActivity layout into the activity. The constructor finds the nine annotated views,
 * each lookup throwing if the id is missing or names a view of another type, and sends commit
 * button clicks to onClick through a debounced listener. unbind clears the fields and the
 * listener, and may be called only once.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apmem.tools.layouts.FlowLayout;

public class EvaActivity_ViewBinding<T extends EvaActivity> implements Unbinder {
  protected T target;

  private View commitView;

  public EvaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.ratingSocre = Utils.findRequiredViewAsType(source, R.id.rating_socre, "field 'ratingSocre'", RatingBar.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.etEva = Utils.findRequiredViewAsType(source, R.id.et_eva, "field 'etEva'", EditText.class);
    // The commit button is looked up once and used both as the bound field, after a type-checked
    // cast, and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    // The debounced listener passes the tapped view on, so onClick can switch on its id.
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCarno = null;
    target.tvCar = null;
    target.ratingSocre = null;
    target.flow = null;
    target.etEva = null;
    target.btnCommit = null;

    // commitView is kept so the listener can still be detached here after btnCommit is nulled.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
