/*
 * Binds InDetailsActivity's views by id into its fields. It also sends clicks on the commit button
 * and the city row to the activity's onClick, through ButterKnife's debouncing listener. The
 * constructor does all lookups and wiring at once. unbind undoes them: it nulls the target's
 * fields, detaches both listeners and drops the target, so a binding can be unbound only once.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class InDetailsActivity_ViewBinding<T extends InDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the city row's listener, because the city row has no field on
     * the target.
     */
    private View viewCity;

    private View viewCommit;

    public InDetailsActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        target.tvCity = Utils.findRequiredViewAsType(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etHeader = Utils.findRequiredViewAsType(view, R.id.et_header, "field 'etHeader'", EditText.class);
        target.etRecipient = Utils.findRequiredViewAsType(view, R.id.et_recipient, "field 'etRecipient'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(view, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etFormat = Utils.findRequiredViewAsType(view, R.id.et_format, "field 'etFormat'", EditText.class);
        // Looked up once as a plain View, so the same instance serves both as the btnCommit field
        // and as the click source kept in viewCommit.
        View commit = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(commit, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        viewCommit = commit;
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCity = Utils.findRequiredView(view, R.id.ll_city, "method 'onClick'");
        viewCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails with
        // IllegalStateException instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.tvCity = null;
        target.etHeader = null;
        target.etRecipient = null;
        target.etTel = null;
        target.etFormat = null;
        target.btnCommit = null;
        target.tvMoney = null;

        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewCity.setOnClickListener(null);
        viewCity = null;

        this.target = null;
    }
}
