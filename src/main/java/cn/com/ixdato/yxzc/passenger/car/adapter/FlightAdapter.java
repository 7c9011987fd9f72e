/*
 * Shows each FlightInfo in a list row inflated from item_flight and writes only the flight text
 * into it. Every item reports view type 0, so all rows share one layout, and no click handling is
 * attached here.
 */
package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class FlightAdapter extends SuperAdapter<FlightInfo> {
    public FlightAdapter(Context mContext, List<FlightInfo> mDatas) {
        super(mContext, mDatas, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, FlightInfo item) {
        holder.setText(R.id.tv_flight, item.getFlight());
    }

    @Override
    protected IMulItemViewType<FlightInfo> offerMultiItemViewType() {
        return new IMulItemViewType<FlightInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_flight;
            }

            @Override
            public int getItemViewType(int position, FlightInfo item) {
                return 0;
            }
        };
    }
}
