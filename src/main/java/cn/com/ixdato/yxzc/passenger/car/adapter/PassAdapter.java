package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;

import java.util.List;

import org.a.a.a_2;
import org.a.a.d_2;

/**
 * Shows each passenger's name and mobile number in an item_pass row. No click listener is attached
 * here.
 */
public class PassAdapter extends d_2<PassBean> {
    public PassAdapter(Context mContext, List<PassBean> mDatas) {
        super(mContext, mDatas, null);
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int itemLayoutId, int position, PassBean bean) {
        holder.a(R.id.tv_name, bean.getName());
        holder.a(R.id.tv_phone, bean.getMobile());
    }

    @Override
    protected a_2<PassBean> c() {
        return new a_2<PassBean>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int viewType) {
                return R.layout.item_pass;
            }

            @Override
            public int a(int position, PassBean item) {
                return 0;
            }
        };
    }
}
