package org.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the list-adapter library's RecyclerView adapter, under the names the app calls
 * (the library is not served by the registries here). It keeps the caller's list by reference, so
 * rows the caller adds show after b(). Subclasses bind rows in a(...) and give their layouts in
 * c(); an optional header view comes first, and positions handed on count it.
 */
public abstract class d_2<T> extends RecyclerView.Adapter<org.a.a.b.d_2> {
    private static final int HEADER = Integer.MIN_VALUE;

    protected Context b;
    private final List<T> data;
    private a_2<T> types;
    private b_2 itemClickListener;
    private View header;

    public d_2(Context context, List<T> data, a_2<T> types) {
        this.b = context;
        this.data = data;
        this.types = types;
    }

    /** Binds one row: its holder, view type, layout position (the header counts) and item. */
    public abstract void a(org.a.a.b.d_2 holder, int viewType, int position, T item);

    protected a_2<T> c() {
        return null;
    }

    private a_2<T> types() {
        if (types == null) {
            types = c();
        }
        return types;
    }

    public Context h() {
        return b;
    }

    /** The list changed: show it again. */
    public void b() {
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

    public void setOnItemClickListener(b_2 listener) {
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
        return types().a(index, data.get(index));
    }

    @Override
    public org.a.a.b.d_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new org.a.a.b.d_2(header);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(types().a(viewType), parent, false);
        return new org.a.a.b.d_2(view);
    }

    @Override
    public void onBindViewHolder(final org.a.a.b.d_2 holder, int position) {
        if (position < offset()) {
            return;
        }
        final int layoutPosition = position;
        final int viewType = holder.getItemViewType();
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.a(v, viewType, layoutPosition);
                }
            });
        }
        a(holder, viewType, layoutPosition, data.get(position - offset()));
    }
}
