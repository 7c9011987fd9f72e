/*
 * Shows each PassBean in a list row inflated from item_pass, filling a name field and a phone
 * field from the bean's name and mobile. Every item reports view type 0, so all rows share one
 * layout, and rows get no click listener from this adapter.
 */
package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class PassAdapter extends SuperAdapter<PassBean> {
    public PassAdapter(Context mContext, List<PassBean> mDatas) {
        super(mContext, mDatas, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, PassBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_phone, bean.getMobile());
    }

    @Override
    protected IMulItemViewType<PassBean> offerMultiItemViewType() {
        return new IMulItemViewType<PassBean>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_pass;
            }

            @Override
            public int getItemViewType(int position, PassBean item) {
                return 0;
            }
        };
    }
}
