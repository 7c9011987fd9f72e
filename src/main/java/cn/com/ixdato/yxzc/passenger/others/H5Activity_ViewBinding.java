/*
 * Binds H5Activity's title bar into its title field. unbind clears that field and the target, and
 * throws IllegalStateException if called a second time.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.widget.TitleBar;

public class H5Activity_ViewBinding<T extends H5Activity> extends Object implements Unbinder {

    protected T target;



    public H5Activity_ViewBinding(T target, View view) {
        this.target = target;

        // Throws with the quoted field name if the layout has no TitleBar with this id.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.title = null;

        this.target = null;
    }
}
