package org.a.a.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the list-adapter library's row holder, under the names the app calls (the library
 * is not served by the registries here): a = set text / click listener, b = text colour,
 * c = image resource / find view, d = find view / background resource, e = visibility.
 */
public class d_2 extends RecyclerView.ViewHolder {

    public d_2(View itemView) {
        super(itemView);
    }

    public d_2 a(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public d_2 a(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public d_2 b(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
        return this;
    }

    public d_2 c(int viewId, int resId) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(resId);
        return this;
    }

    public View c(int viewId) {
        return itemView.findViewById(viewId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T d(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public d_2 d(int viewId, int resId) {
        itemView.findViewById(viewId).setBackgroundResource(resId);
        return this;
    }

    public d_2 e(int viewId, int visibility) {
        itemView.findViewById(viewId).setVisibility(visibility);
        return this;
    }
}
