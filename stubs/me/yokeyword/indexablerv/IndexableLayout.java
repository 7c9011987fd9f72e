package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the indexed list's view (the indexablerecyclerview library is not served by the registries here): entries under A-Z letter rows. */
public class IndexableLayout extends FrameLayout {
    private final RecyclerView list;
    private IndexableAdapter<?> adapter;
    private final List<Object> rows = new ArrayList<>();

    /**
     * No side letter bar is drawn here, unlike the library's view.
     */
    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return rows.get(position) instanceof String ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                if (row instanceof String) {
                    adapter.onBindTitleViewHolder(holder, (String) row);
                    return;
                }
                final int current = (Integer) row;
                adapter.onBindContentViewHolder(holder, adapter.sorted.get(current));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter.clickListener != null) {
                            adapter.clickListener.onItemClick(v, adapter.originals.get(current), current, adapter.sorted.get(current));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        refresh();
    }

    void refresh() {
        rows.clear();
        String letter = null;
        for (int i = 0; i < adapter.pinyins.size(); i++) {
            String pinyin = adapter.pinyins.get(i);
            // Any first character that is not a letter gets its own title row here, ordered by
            // character code; the library gathers such entries under one "#" row.
            String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (!first.equals(letter)) {
                letter = first;
                rows.add(letter);
            }
            rows.add(i);
        }
        if (list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
