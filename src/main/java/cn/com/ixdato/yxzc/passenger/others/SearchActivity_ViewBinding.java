/*
 * Binds SearchActivity's title, search field, button, result list and empty-result text. It routes
 * button clicks through a debouncing listener to the activity's no-argument onClick. unbind clears
 * the fields and the listener.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener from the button.
     */
    private View btnSearchView;

    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the activity's handler takes no
                // arguments.
                target.onClick();
            }
        });
        target.rvCarno = Utils.findRequiredViewAsType(source, R.id.rv_carno, "field 'rvCarno'", RecyclerView.class);
        target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.etSearch = null;
        target.btnSearch = null;
        target.rvCarno = null;
        target.tvCarno = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the released activity.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;

        this.target = null;
    }

}
