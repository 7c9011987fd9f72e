/*
 * Renders trip rows with the departure time, origin, destination, a status label and colour, and
 * an order-type label, all in item_route. The same mainStatus that picks the label also picks what
 * a tap opens: statuses 1 to 3 open OrderActivity, 4 opens PayActivity, and every other value
 * opens RoDetailsActivity.
 */
package cn.com.ixdato.yxzc.passenger.menu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.entities.RouteInfo;
import cn.com.ixdato.yxzc.passenger.order.OrderActivity;
import cn.com.ixdato.yxzc.passenger.order.PayActivity;
import cn.com.ixdato.yxzc.passenger.others.RoDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class RouteAdapter extends SuperAdapter<RouteInfo> {
    /**
     * Shows the month and day with their unit characters plus 24-hour time; no year is displayed.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    public RouteAdapter(Context context, List<RouteInfo> datas) {
        super(context, datas, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, final RouteInfo item) {
        // getDeparTime is passed to format, so it must be a value SimpleDateFormat accepts, such
        // as a Date or a Number of epoch milliseconds.
        holder.setText(R.id.tv_date, dateFormat.format(item.getDeparTime()));
        holder.setText(R.id.tv_start, item.getOriginAddress());
        // A null destination shows 未设置 in its place instead of being passed to setText.
        if (item.getDestAddress() == null) {
            holder.setText(R.id.tv_end, "未设置");
        } else {
            holder.setText(R.id.tv_end, item.getDestAddress());
        }
        // Statuses 1 to 4 use the colour #00b5e6 and statuses 5 and 6 use #a8abaf. A value outside
        // 1 to 6 sets neither text nor colour, so a reused holder keeps the label from its earlier
        // row.
        if (item.getMainStatus() == 1 || item.getMainStatus() == 2) {
            holder.setText(R.id.tv_state, "未出发");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#00b5e6"));
        } else if (item.getMainStatus() == 3) {
            holder.setText(R.id.tv_state, "进行中");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#00b5e6"));
        } else if (item.getMainStatus() == 4) {
            holder.setText(R.id.tv_state, "待支付");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#00b5e6"));
        } else if (item.getMainStatus() == 5) {
            holder.setText(R.id.tv_state, "已完成");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#a8abaf"));
        } else if (item.getMainStatus() == 6) {
            holder.setText(R.id.tv_state, "已取消");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#a8abaf"));
        }

        // Order types 1, 2, 3, 5, 6 and 7 have labels; type 4 or any other value leaves tv_type as
        // the reused holder last had it.
        if (item.getOrderType() == 1) {
            holder.setText(R.id.tv_type, "预约");
        } else if (item.getOrderType() == 2) {
            holder.setText(R.id.tv_type, "接机");
        } else if (item.getOrderType() == 3) {
            holder.setText(R.id.tv_type, "送机");
        } else if (item.getOrderType() == 5) {
            holder.setText(R.id.tv_type, "立即");
        } else if (item.getOrderType() == 6) {
            holder.setText(R.id.tv_type, "半日租");
        } else if (item.getOrderType() == 7) {
            holder.setText(R.id.tv_type, "日租");
        }

        holder.setOnClickListener(R.id.ll_route, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, status 4 shows 待支付 in the list and a tap passes the uuid to
                // PayActivity, while 5 and 6 fall through to RoDetailsActivity.
                if (item.getMainStatus() == 1 || item.getMainStatus() == 2 || item.getMainStatus() == 3) {
                    OrderActivity.start(getContext(), false, item.getUuid());
                } else if (item.getMainStatus() == 4) {
                    PayActivity.start(getContext(), item.getUuid());
                } else {
                    RoDetailsActivity.start(getContext(), item.getUuid());
                }

            }
        });
    }

    @Override
    protected IMulItemViewType<RouteInfo> offerMultiItemViewType() {
        // Every position reports view type 0 with item_route, so one layout serves all rows.
        return new IMulItemViewType<RouteInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_route;
            }

            @Override
            public int getItemViewType(int position, RouteInfo item) {
                return 0;
            }
        };
    }

}
