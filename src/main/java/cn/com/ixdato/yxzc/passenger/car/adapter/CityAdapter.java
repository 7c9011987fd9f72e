package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.CityInfo;

import java.util.List;

import org.a.a.a_2;
import org.a.a.d_2;

/**
 * Shows each city's name in an item_city row. No click listener is attached here, so picking a
 * city is handled by whoever owns the list.
 */
public class CityAdapter extends d_2<CityInfo> {
    public CityAdapter(Context mContext, List<CityInfo> mDatas) {
        super(mContext, mDatas, null);
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int itemLayoutId, int position, CityInfo item) {
        holder.a(R.id.tv_city, item.getName());
    }

    @Override
    protected a_2<CityInfo> c() {
        return new a_2<CityInfo>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int viewType) {
                return R.layout.item_city;
            }

            @Override
            public int a(int position, CityInfo item) {
                return 0;
            }
        };
    }
}
