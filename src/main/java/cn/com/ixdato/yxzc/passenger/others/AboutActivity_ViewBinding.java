/*
 * Connects AboutActivity to its layout. The constructor looks up the title bar and the version
 * label into the activity's fields. It also attaches a click listener to each of the five action
 * rows, and every listener forwards to target.onClick, which switches on the view id. The row
 * views are kept in fields so that unbind can detach their listeners. unbind may run only once,
 * because it clears target and throws if called again.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends Object implements Unbinder {

    protected T target;
    private View updateView;
    private View callView;
    private View webView;
    private View wechatView;
    private View termsView;


    /**
     * Each lookup throws with the quoted field or method description if the id is missing from the
     * layout or the view has the wrong type.
     */
    public AboutActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
        target.tvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        updateView = Utils.findRequiredView(view, R.id.ll_update, "method 'onClick'");
        // DebouncingOnClickListener filters out rapid repeat taps before they reach onClick.
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        callView = Utils.findRequiredView(view, R.id.ll_call, "method 'onClick'");
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        webView = Utils.findRequiredView(view, R.id.ll_web, "method 'onClick'");
        webView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        wechatView = Utils.findRequiredView(view, R.id.ll_wechat, "method 'onClick'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        termsView = Utils.findRequiredView(view, R.id.ll_terms, "method 'onClick'");
        termsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing below work on one reference.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.tvVersion = null;

        // Listeners are removed before the references are dropped, so a click can no longer reach
        // the unbound activity.
        updateView.setOnClickListener(null);
        updateView = null;
        callView.setOnClickListener(null);
        callView = null;
        webView.setOnClickListener(null);
        webView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        termsView.setOnClickListener(null);
        termsView = null;

        // A null target marks the binding as spent; a second unbind throws.
        this.target = null;
    }
}
