package me.leefeng.lfrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for the pull-to-refresh list LFRecyclerView (not served by the registries here): a
 * vertical RecyclerView that asks its listener for more when scrolled to the end, while load-more
 * is on and no load is running.
 */
public class LFRecyclerView extends RecyclerView {

    public interface LFRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private LFRecyclerViewListener listener;
    private boolean loadMore = true;
    private boolean loading;
    private String footText;

    public LFRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1) && loadMore && !loading && listener != null) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLFRecyclerViewListener(LFRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Refresh can't be switched on here: there is no pull gesture, and onRefresh is never called.
     */
    public void setRefresh(boolean refresh) {
    }

    /**
     * The text is only stored here, not shown as a footer.
     */
    public void setFootText(String footText) {
        this.footText = footText;
    }

    public String getFootText() {
        return footText;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /** Load-more done. */
    public void stopLoadMore() {
        loading = false;
    }

    /** Refresh done. */
    public void stopRefresh(boolean success) {
        loading = false;
    }

    /** No refresh time line. */
    public void hideTimeView() {
    }
}
