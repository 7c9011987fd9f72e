/*
 * Binds CompanyActivity's four view fields to the views with matching ids inside the given root
 * view, and clears them again on unbind. The constructor must run after the layout is set, because
 * each lookup throws when an id is missing or the view has another type.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class CompanyActivity_ViewBinding<T extends CompanyActivity> implements Unbinder {
    protected T target;
    public CompanyActivity_ViewBinding(T target,View view){
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(view, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    }
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.tvMoney = null;
        target.tvCompany = null;
        target.tvLimit = null;

        this.target = null;
    }
}
