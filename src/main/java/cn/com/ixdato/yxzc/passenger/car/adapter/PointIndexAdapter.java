/*
 * Supplies the two kinds of rows that an indexed RecyclerView list from the indexablerv library
 * asks for: title rows showing an index label from item_index, and content rows showing a
 * PointBean's name from item_point. Each create method inflates its layout and wraps it in a small
 * holder that caches the TextView. The matching bind method casts the holder back and sets the
 * text, so the create and bind methods must stay paired by row kind.
 */
package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.PointBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class PointIndexAdapter extends IndexableAdapter<PointBean> {
    private LayoutInflater inflater;

    public PointIndexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating against parent without attaching lets the layout's own size parameters apply,
        // while RecyclerView adds the view to the list itself.
        View view = inflater.inflate(R.layout.item_index, parent, false);
        return new IndexHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PointBean entity) {
        // The cast relies on the library binding content rows only with holders made by
        // onCreateContentViewHolder. A title holder arriving here would throw ClassCastException.
        NameHolder nameHolder = (NameHolder) holder;
        nameHolder.nameView.setText(entity.getName());
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexHolder indexHolder = (IndexHolder) holder;
        indexHolder.indexView.setText(indexTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_point, parent, false);
        return new NameHolder(view);
    }

    /**
     * Caches the tv_index TextView so each title bind avoids a findViewById lookup.
     */
    private class IndexHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        private IndexHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the tv_name TextView for content rows in the same way.
     */
    private class NameHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        private NameHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
