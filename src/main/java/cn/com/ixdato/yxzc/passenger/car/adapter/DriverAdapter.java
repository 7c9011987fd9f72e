package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import java.util.List;

import org.a.a.a_2;
import org.a.a.d_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Lists drivers to pick from. addItems appends to the same list passed to the constructor, so the
 * caller's list grows as well.
 */
public class DriverAdapter extends d_2<DriverInfo> {
    private List<DriverInfo> items;

    public DriverAdapter(Context mContext, List<DriverInfo> mDatas) {
        super(mContext, mDatas, null);
        items = mDatas;
    }

    public void addItems(List<DriverInfo> datas){
        items.addAll(datas);
        b();
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int itemLayoutId, final int position, final DriverInfo item) {
        holder.a(R.id.tv_name, item.getUserName());
        holder.a(R.id.tv_carno, item.getCarNo());

        // Level types 1 to 3 map to vehicle class labels. Any other value clears the label.
        if (item.getLevelType() == 1) {
            holder.a(R.id.tv_type, "经济七座");
        } else if (item.getLevelType() == 2) {
            holder.a(R.id.tv_type, "商务七座");
        } else if (item.getLevelType() == 3) {
            holder.a(R.id.tv_type, "商务五座");
        } else {
            holder.a(R.id.tv_type, "");
        }
        holder.a(R.id.ll_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers on the default EventBus match code 3010 to recognise this pick and
                // receive the whole DriverInfo.
                CarEvent event = new CarEvent();
                event.setCode(3010);
                event.setData(item);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    protected a_2<DriverInfo> c() {
        return new a_2<DriverInfo>() {
            @Override
            public int a() {
                return 1;
            }

            @Override
            public int a(int viewType) {
                return R.layout.item_select;
            }

            @Override
            public int a(int position, DriverInfo item) {
                return 0;
            }
        };
    }
}
