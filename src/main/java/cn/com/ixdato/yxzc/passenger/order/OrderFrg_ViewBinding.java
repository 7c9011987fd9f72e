/*
 * Binds OrderFrg's views from a root view and sends clicks on four views to the fragment's single
 * onClick(View). Each field lookup fails when its id is missing or has the wrong type. The click
 * views are kept in private fields, so unbind can detach their listeners after the fragment's
 * fields are cleared. Unbind must run only once, because a second call throws
 * IllegalStateException.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.widge.TimeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderFrg_ViewBinding<T extends OrderFrg> implements Unbinder {
    protected T target;
    /**
     * Kept for unbind; img_emergency, img_location and img_tel have no field on the fragment, only
     * a click handler.
     */
    private View rlTipView;
    private View emergencyView;
    private View locationView;
    private View telView;

    /**
     * t is final because the click listeners capture it.
     */
    public OrderFrg_ViewBinding(final T t, View source) {
        this.target = t;
        t.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TimeView.class);
        t.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'",LinearLayout.class);
        t.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'",TextView.class);
        t.llRealdriver = Utils.findRequiredViewAsType(source, R.id.ll_realdriver, "field 'llRealdriver'",LinearLayout.class);
        t.llRoute = Utils.findRequiredViewAsType(source, R.id.ll_route, "field 'llRoute'",LinearLayout.class);
        t.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'",TextView.class);
        t.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'",TextView.class);
        t.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'",LinearLayout.class);
        t.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'",CircleImageView.class);
        t.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",TextView.class);
        t.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'",TextView.class);
        t.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'",TextView.class);
        t.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'",TextView.class);
        // rl_tip is both a bound field and a click source, so it is looked up once and then cast
        // to RelativeLayout.
        t.rlTip = Utils.castView(Utils.findRequiredView(source, R.id.rl_tip, "field 'rlTip' and method 'onClick'"), R.id.rl_tip, "field 'rlTip'",RelativeLayout.class);
        rlTipView = t.rlTip;
        // Each DebouncingOnClickListener drops rapid repeat taps and passes the rest to the same
        // onClick, which has to tell the views apart by the view it receives.
        rlTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        t.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'",TextView.class);
        // Looked up only for its click, but the lookup still fails if the id is missing from the
        // layout.
        emergencyView = Utils.findRequiredView(source, R.id.img_emergency, "method 'onClick'");
        emergencyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        locationView = Utils.findRequiredView(source, R.id.img_location, "method 'onClick'");
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        telView = Utils.findRequiredView(source, R.id.img_tel, "method 'onClick'");
        telView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.time = null;
        t.llTime = null;
        t.tvStatus = null;
        t.llRealdriver = null;
        t.llRoute = null;
        t.tvStart = null;
        t.tvEnd = null;
        t.llWait = null;
        t.imgHead = null;
        t.tvName = null;
        t.tvStar = null;
        t.tvCarno = null;
        t.tvCar = null;
        t.rlTip = null;
        t.tvTip = null;
        // Listeners are removed through the kept references, because t.rlTip has already been set
        // to null above.
        rlTipView.setOnClickListener(null);
        rlTipView = null;
        emergencyView.setOnClickListener(null);
        emergencyView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        telView.setOnClickListener(null);
        telView = null;
        this.target = null;
    }
}
