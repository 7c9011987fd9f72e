/*
 * Shows a searchable list of points in a RecyclerView and reports the one the user taps. The host
 * lets onCreateView inflate the layout first, then passes the full list to setPoints, which builds
 * a fresh PointAdapter holding a copy of it. filter narrows that copy through the adapter's
 * Filter, which always scans the full points list, so each query starts over instead of refining
 * the last result. A query that arrives before setPoints is kept in pendingQuery and applied once
 * the adapter exists, and a tapped row posts its name on the default EventBus.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.PointBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointFrg extends Fragment {
    private RecyclerView recyclerView;
    private TextView noResultView;

    private List<PointBean> points;

    // Before the points are set, the query is kept and applied in setPoints.
    public void filter(String filterText) {
        if (points == null) {
            pendingQuery = filterText.toLowerCase();
            return;
        }
        // An empty query returns here without touching the adapter, so the list keeps whatever the
        // previous filter left in it.
        if (!TextUtils.isEmpty(filterText)) {
            adapter.getFilter().filter(filterText.toLowerCase());
        }
    }

    private PointAdapter adapter;
    private String pendingQuery;

    /**
     * onCreateView must run first, because recyclerView is only assigned there. Each call replaces
     * the adapter and drops any earlier filtered state.
     */
    public void setPoints(List<PointBean> points) {
        this.points = points;
        adapter = new PointAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Applies a query that arrived before the points. filter has already lowercased it.
        if (pendingQuery != null) {
            adapter.getFilter().filter(pendingQuery);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_search_city, container, false);
        noResultView = view.findViewById(R.id.tv_no_result);
        recyclerView = view.findViewById(R.id.recy);
        return view;
    }

    private class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointViewHolder> implements Filterable {

        /**
         * This is the list actually shown. The constructor fills it from points and publishResults
         * replaces its contents, while points itself is never changed here.
         */
        private List<PointBean> items = new ArrayList<>();

        public PointAdapter() {
            super();
            items.clear();
            items.addAll(points);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(PointViewHolder holder, int position) {
            bindName(holder, position);
        }

        public void bindName(PointViewHolder holder, int position) {
            holder.nameView.setText(items.get(position).getName());
        }

        public PointViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_point, parent, false);
            final PointViewHolder holder = new PointViewHolder(view);
            // The name is read from the holder's TextView at click time rather than from a
            // captured position, so a recycled holder reports the row it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarEvent carEvent = new CarEvent();
                    // Code 2010 tags the event for subscribers, and the data is the plain name
                    // string.
                    carEvent.setCode(2010);
                    carEvent.setData(holder.nameView.getText().toString());
                    EventBus.getDefault().post(carEvent);
                    // The host activity closes right after the event is posted, which ends the
                    // pick.
                    getActivity().finish();
                }
            });
            return holder;
        }


        @Override
        public PointAdapter.PointViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return inflateViewHolder(viewGroup, i);
        }


        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    List<PointBean> pointList = new ArrayList<>();
                    for (PointBean point : points) {
                        if (point.getPinyin().startsWith(charSequence.toString()) || point.getName().contains(charSequence)) {
                            pointList.add(point);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.count = pointList.size();
                    results.values = pointList;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast holds because performFiltering always stores an ArrayList.
                    ArrayList<PointBean> pointList = (ArrayList<PointBean>) filterResults.values;
                    items.clear();
                    items.addAll(pointList);
                    // INVISIBLE hides the hint but keeps its space in the layout.
                    if (filterResults.count == 0) {
                        noResultView.setVisibility(View.VISIBLE);
                    } else {
                        noResultView.setVisibility(View.INVISIBLE);
                    }
                    // This runs on the main thread, so the RecyclerView can redraw from the
                    // replaced items here.
                    notifyDataSetChanged();
                }
            };
        }

        class PointViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;

            public PointViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
            }
        }
    }


}
