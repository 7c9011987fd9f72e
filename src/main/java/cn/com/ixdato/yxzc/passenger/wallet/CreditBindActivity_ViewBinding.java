/*
 * Binds CreditBindActivity's title, number field and next button, and sends clicks on both the
 * next button and the bank-list view to onClick(View). The next button is found once and used
 * twice, as the btnNext field and as a click source. unbind nulls the three fields and detaches
 * both listeners; a second call throws.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class CreditBindActivity_ViewBinding<T extends CreditBindActivity> implements Unbinder {
    protected T target;
    private View nextView;
    private View bankListView;

    public CreditBindActivity_ViewBinding(final T target, View view) {

        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        target.etNumber = Utils.findRequiredViewAsType(view, R.id.et_number, "field 'etNumber'", EditText.class);
        View view1 = Utils.findRequiredView(view, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        // castView checks that the view already found is a Button, throwing otherwise, instead of
        // looking it up again.
        target.btnNext = Utils.castView(view1, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The bank-list view has no field in the activity, so only the listener is attached, and
        // the view is kept so that unbind can detach it.
        bankListView = Utils.findRequiredView(view, R.id.tv_bank_list, "method 'onClick'");
        bankListView.setOnClickListener(new DebouncingOnClickListener() {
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
        target.etNumber = null;
        target.btnNext = null;

        nextView.setOnClickListener(null);
        nextView = null;
        bankListView.setOnClickListener(null);
        bankListView = null;

        this.target = null;
    }
}
