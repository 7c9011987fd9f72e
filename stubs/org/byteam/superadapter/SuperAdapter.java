/*
 * Binds a list the caller keeps to a RecyclerView, with an optional header at position 0 that uses
 * the reserved type Integer.MIN_VALUE. Row types and layouts come from the constructor's
 * IMulItemViewType, or from offerMultiItemViewType() on first use. The data index is the position
 * minus the header count, but onBind and clicks receive the adapter position itself. A click
 * listener reaches only rows bound after it is set.
 */
package org.byteam.superadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * Stand-in for the SuperAdapter library's RecyclerView adapter (the library is not served by the
 * registries here). It keeps the caller's list by reference, so rows the caller adds show after
 * notifyDataSetHasChanged(). Subclasses bind rows in onBind(...) and give their layouts in
 * offerMultiItemViewType(); an optional header view comes first, and positions handed on count it.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    private static final int HEADER = Integer.MIN_VALUE;

    protected Context mContext;
    private final List<T> data;
    private IMulItemViewType<T> types;
    private OnItemClickListener itemClickListener;
    private View header;

    public SuperAdapter(Context context, List<T> data, IMulItemViewType<T> types) {
        this.mContext = context;
        this.data = data;
        this.types = types;
    }

    /** Binds one row: its holder, view type, layout position (the header counts) and item. */
    public abstract void onBind(SuperViewHolder holder, int viewType, int position, T item);

    protected IMulItemViewType<T> offerMultiItemViewType() {
        return null;
    }

    private IMulItemViewType<T> types() {
        if (types == null) {
            types = offerMultiItemViewType();
        }
        return types;
    }

    public Context getContext() {
        return mContext;
    }

    /** The list changed: show it again. */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        header = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private int offset() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return offset() + (data == null ? 0 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < offset()) {
            return HEADER;
        }
        int index = position - offset();
        return types().getItemViewType(index, data.get(index));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new SuperViewHolder(header);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(types().getLayoutId(viewType), parent, false);
        return new SuperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, int position) {
        if (position < offset()) {
            return;
        }
        final int layoutPosition = position;
        final int viewType = holder.getItemViewType();
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, viewType, layoutPosition);
                }
            });
        }
        onBind(holder, viewType, layoutPosition, data.get(position - offset()));
    }
}
