package me.leefeng.lfrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for the pull-to-refresh list LFRecyclerView (not served by the registries here).
 */
public class LFRecyclerView extends RecyclerView {

    public interface LFRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public LFRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
