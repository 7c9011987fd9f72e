package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo;

import java.util.List;

import org.a.a.a_2;
import org.a.a.d_2;

/**
 * Shows each flight string in an item_flight row. No click listener is attached here, so choosing
 * a flight is handled outside this adapter.
 */
public class FlightAdapter extends d_2<FlightInfo> {
    public FlightAdapter(Context mContext, List<FlightInfo> mDatas) {
        super(mContext, mDatas, null);
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int itemLayoutId, int position, FlightInfo item) {
        holder.a(R.id.tv_flight, item.getFlight());
    }

    @Override
    protected a_2<FlightInfo> c() {
        return new a_2<FlightInfo>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int viewType) {
                return R.layout.item_flight;
            }

            @Override
            public int a(int position, FlightInfo item) {
                return 0;
            }
        };
    }
}
