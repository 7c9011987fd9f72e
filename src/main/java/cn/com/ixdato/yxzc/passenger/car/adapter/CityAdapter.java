/*
 * Shows each CityInfo in a list row inflated from item_city and writes only the city name into it.
 * Every item reports view type 0, so all rows share that single layout.
 */
package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.CityInfo;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class CityAdapter extends SuperAdapter<CityInfo> {
    public CityAdapter(Context mContext, List<CityInfo> mDatas) {
        super(mContext, mDatas, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CityInfo item) {
        // No click listener is set on the row, so selecting a city is not handled by this adapter.
        holder.setText(R.id.tv_city, item.getName());
    }

    @Override
    protected IMulItemViewType<CityInfo> offerMultiItemViewType() {
        return new IMulItemViewType<CityInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_city;
            }

            @Override
            public int getItemViewType(int position, CityInfo item) {
                return 0;
            }
        };
    }
}
