/*
 * Lists routes as checkable rows and keeps their checked state in a static SparseBooleanArray
 * indexed by position, which other code reads through getSelected. addRoutes appends a page and
 * resets every entry to unchecked. A row tap or selectAll changes entries, rebinds the list and
 * calls updateTotal, which reports the checked fares to InRouteActivity through showMoney. A row
 * tap also updates the activity's select-all state through setCheckAll. addRoutes has to run
 * before any row binds or selectAll is called, because selectedMap starts as null.
 */
package cn.com.ixdato.yxzc.passenger.wallet.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.entities.RouteInfo;
import cn.com.ixdato.yxzc.passenger.api.MoneyFormat;
import cn.com.ixdato.yxzc.passenger.wallet.InRouteActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

/**
 * 缴费行程
 */
public class InRouteAdapter extends SuperAdapter<RouteInfo> {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    /**
     * Static, so every instance and every caller of getSelected see the same map; its keys are
     * list positions.
     */
    private static SparseBooleanArray selectedMap;
    private InRouteActivity activity;
    private List<RouteInfo> routes;

    public InRouteAdapter(Context context, List<RouteInfo> routes) {
        super(context, routes, null);
        this.routes = routes;
        // The context must be an InRouteActivity; any other context fails this cast.
        this.activity = (InRouteActivity) context;
    }

    public static SparseBooleanArray getSelected() {
        return selectedMap;
    }

    /**
     * Sums getPayFare of the checked routes as a float. For example, checked fares 12.5 and 30
     * give 42.5, which is passed through MoneyFormat.round(total, 1).
     */
    private void updateTotal() {
        float total = 0;
        for (int i = 0; i < routes.size(); i++) {
            if (selectedMap.get(i)) {
                total += routes.get(i).getPayFare();
            }
        }
        activity.showMoney(String.valueOf(MoneyFormat.round(total, 1)));
    }

    public void addRoutes(List<RouteInfo> newRoutes) {
        routes.addAll(newRoutes);
        notifyDataSetHasChanged();
        // The map is rebuilt over the whole list, so earlier checks are lost on append: 10 routes
        // with 3 checked plus 10 new ones give 20 false entries and no fares in the total.
        selectedMap = new SparseBooleanArray();
        for (int i = 0; i < routes.size(); i++) {
            selectedMap.put(i, false);
        }
        updateTotal();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, RouteInfo route) {
        // Departure time is shown as month, day, hours and minutes.
        holder.setText(R.id.tv_time, dateFormat.format(route.getDeparTime()));
        holder.setText(R.id.tv_start, route.getOriginAddress());
        holder.setText(R.id.tv_end, route.getDestAddress());
        holder.setText(R.id.tv_money, route.getPayFare() + "");
        // Only order types 1, 2, 3, 5, 6 and 7 have labels. Type 4 or any other value clears
        // tv_type.
        if (route.getOrderType() == 1) {
            holder.setText(R.id.tv_type, "预约");
        } else if (route.getOrderType() == 2) {
            holder.setText(R.id.tv_type, "接机");
        } else if (route.getOrderType() == 3) {
            holder.setText(R.id.tv_type, "送机");
        } else if (route.getOrderType() == 5) {
            holder.setText(R.id.tv_type, "立即");
        } else if (route.getOrderType() == 6) {
            holder.setText(R.id.tv_type, "半日租");
        } else if (route.getOrderType() == 7) {
            holder.setText(R.id.tv_type, "日租");
        } else {
            holder.setText(R.id.tv_type, "");
        }

        // The checkbox is set from the map on every bind, so after notifyDataSetHasChanged it
        // matches the map; the click handler reads it to decide the new state.
        final CheckBox box = holder.getView(R.id.check_route);
        box.setChecked(selectedMap.get(position));
        holder.setOnClickListener(R.id.ll_inroute, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this position in the map rather than the checkbox itself; the rebind below
                // redraws the box.
                if (!box.isChecked()) {
                    selectedMap.put(position, true);
                } else {
                    selectedMap.put(position, false);
                }
                // setCheckAll(true) comes last only when every route is selected. The
                // first unselected route sets false and stops the loop.
                for (int i = 0; i < routes.size(); i++) {
                    if (!getSelected().get(i)) {
                        activity.setCheckAll(false);
                        break;
                    } else {
                        activity.setCheckAll(true);
                    }
                }
                notifyDataSetHasChanged();
                updateTotal();
            }
        });
    }

    /**
     * Sets every entry to isAll, rebinds the list and recomputes the total, so selectAll(false)
     * reports a total with no fares added.
     */
    public void selectAll(boolean isAll) {
        if (isAll) {
            for (int i = 0; i < routes.size(); i++) {
                selectedMap.put(i, true);
            }
        } else {
            for (int i = 0; i < routes.size(); i++) {
                selectedMap.put(i, false);
            }
        }
        notifyDataSetHasChanged();
        updateTotal();
    }

    @Override
    protected IMulItemViewType<RouteInfo> offerMultiItemViewType() {
        return new IMulItemViewType<RouteInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_inroute;
            }

            @Override
            public int getItemViewType(int position, RouteInfo item) {
                return 0;
            }
        };
    }

}
