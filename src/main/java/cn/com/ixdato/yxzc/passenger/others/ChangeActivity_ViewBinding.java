/*
 * Binds ChangeActivity's title bar and the icon and text views of the home and company rows into
 * its fields. Clicks on both rows are forwarded to target.onClick, which tells them apart by view
 * id. unbind undoes the field assignments and listeners once; calling it again throws
 * IllegalStateException because target is already null.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class ChangeActivity_ViewBinding<T extends ChangeActivity> extends Object implements Unbinder {

    protected T target;
    private View homeView;
    private View companyView;


    /**
     * Every lookup is required: a missing id or wrong view type throws here with the quoted
     * description, before the activity uses any field.
     */
    public ChangeActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        target.imgHome = Utils.findRequiredViewAsType(view, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.imgCompany = Utils.findRequiredViewAsType(view, R.id.img_company, "field 'imgCompany'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        homeView = Utils.findRequiredView(view, R.id.ll_home, "method 'onClick'");
        // The debouncing listener keeps rapid repeat taps from reaching onClick.
        homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        companyView = Utils.findRequiredView(view, R.id.ll_company, "method 'onClick'");
        companyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.imgHome = null;
        target.tvHome = null;
        target.imgCompany = null;
        target.tvCompany = null;

        // Listeners are detached before the references are cleared, so a stray click after unbind
        // does not reach the activity.
        homeView.setOnClickListener(null);
        homeView = null;
        companyView.setOnClickListener(null);
        companyView = null;

        // The null target is what makes a repeated unbind throw.
        this.target = null;
    }
}
