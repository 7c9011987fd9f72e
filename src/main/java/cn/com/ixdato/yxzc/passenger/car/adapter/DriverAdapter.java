/*
 * Shows DriverInfo entries in rows built from item_select, with name, plate number and a vehicle
 * class label. A tap on a row posts a CarEvent with code 3010 that carries the tapped DriverInfo
 * on the default EventBus. Further pages can be appended through addItems.
 */
package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;

public class DriverAdapter extends SuperAdapter<DriverInfo> {
    /**
     * Holds the list that the constructor received and also handed to the superclass, so addItems
     * grows the data the rows are drawn from.
     */
    private List<DriverInfo> items;

    public DriverAdapter(Context mContext, List<DriverInfo> mDatas) {
        super(mContext, mDatas, null);
        items = mDatas;
    }

    /**
     * Appends the new entries at the end of the existing list, then calls notifyDataSetHasChanged
     * so the list redraws with them.
     */
    public void addItems(List<DriverInfo> datas){
        items.addAll(datas);
        notifyDataSetHasChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final DriverInfo item) {
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_carno, item.getCarNo());

        // Level types 1 to 3 map to vehicle class labels. Any other value clears the label.
        if (item.getLevelType() == 1) {
            holder.setText(R.id.tv_type, "经济七座");
        } else if (item.getLevelType() == 2) {
            holder.setText(R.id.tv_type, "商务七座");
        } else if (item.getLevelType() == 3) {
            holder.setText(R.id.tv_type, "商务五座");
        } else {
            holder.setText(R.id.tv_type, "");
        }
        // The listener is set on ll_select inside the row rather than on the whole row. The tapped
        // item is captured as final, so each row posts its own DriverInfo.
        holder.setOnClickListener(R.id.ll_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarEvent event = new CarEvent();
                event.setCode(3010);
                event.setData(item);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    protected IMulItemViewType<DriverInfo> offerMultiItemViewType() {
        return new IMulItemViewType<DriverInfo>() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select;
            }

            @Override
            public int getItemViewType(int position, DriverInfo item) {
                return 0;
            }
        };
    }
}
