/*
 * Binds RoDetailsActivity's annotated fields to the views in source, and wires its two click
 * targets, the details row and the phone icon, to the activity's onClick. unbind undoes both. The
 * constructor stores the target first and looks up each view by id with a type check. It keeps the
 * two clickable views in fields so their listeners can be removed later.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apmem.tools.layouts.FlowLayout;

public class RoDetailsActivity_ViewBinding<T extends RoDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listener; the activity's own field for this row is
     * cleared separately.
     */
    private View llDetailsView;
    /**
     * The activity has no field for the phone icon, so this is the only reference to it.
     */
    private View imgTelView;

    /**
     * Runs when the activity calls ButterKnife.bind(this) in onCreate. Any required view that is
     * missing from the layout or has the wrong class throws, and the message names the field or
     * method.
     */
    public RoDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llFlight = Utils.findRequiredViewAsType(source, R.id.ll_flight, "field 'llFlight'", LinearLayout.class);
        target.imgFlight = Utils.findRequiredViewAsType(source, R.id.img_flight, "field 'imgFlight'", ImageView.class);
        target.tvFlight = Utils.findRequiredViewAsType(source, R.id.tv_flight, "field 'tvFlight'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
        target.tvAttach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tvAttach'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.imgTrip = Utils.findRequiredViewAsType(source, R.id.img_trip, "field 'imgTrip'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.ratingEva = Utils.findRequiredViewAsType(source, R.id.rating_eva, "field 'ratingEva'", RatingBar.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The row is looked up once as a plain View, then cast for the field. The same instance
        // carries both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.ll_details, "field 'llDetails' and method 'onClick'");
        target.llDetails = Utils.castView(view, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        llDetailsView = view;
        // The debouncing listener ignores a click that comes right after another, then hands the
        // view to the activity, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.imgGoto = Utils.findRequiredViewAsType(source, R.id.img_goto, "field 'imgGoto'", ImageView.class);
        target.llEva = Utils.findRequiredViewAsType(source, R.id.ll_eva, "field 'llEva'", LinearLayout.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
        target.tvEva = Utils.findRequiredViewAsType(source, R.id.tv_eva, "field 'tvEva'", TextView.class);
        // Reuses the local variable. This view is needed only for its click, which the message
        // describes as method 'onClick'.
        view = Utils.findRequiredView(source, R.id.img_tel, "method 'onClick'");
        imgTelView = view;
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
        // Unbinding twice throws here instead of failing later on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.tvTime = null;
        target.llFlight = null;
        target.imgFlight = null;
        target.tvFlight = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvPass = null;
        target.tvAttach = null;
        target.tvDriver = null;
        target.imgTrip = null;
        target.imgHead = null;
        target.tvStar = null;
        target.tvName = null;
        target.tvCarno = null;
        target.tvCar = null;
        target.ratingEva = null;
        target.tvMoney = null;
        target.llDetails = null;
        target.tvContent = null;
        target.imgGoto = null;
        target.llEva = null;
        target.flow = null;
        target.tvEva = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach an
        // activity whose fields are null.
        llDetailsView.setOnClickListener(null);
        llDetailsView = null;
        imgTelView.setOnClickListener(null);
        imgTelView = null;

        // Cleared last; a null target is what the check above treats as already released.
        this.target = null;
    }
}
