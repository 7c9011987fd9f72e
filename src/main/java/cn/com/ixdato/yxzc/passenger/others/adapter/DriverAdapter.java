/*
 * Lists drivers by car number and name, and turns a tap on a row into a pick. The chosen
 * DriverInfo is posted as a CarEvent on the default EventBus, and the hosting Activity then
 * closes. The two ints given to the constructor travel with each pick: allowAssignOtherDriver is
 * written onto the chosen driver, and sourceType becomes the event code, so a listener can tell
 * which request the pick answers.
 */
package cn.com.ixdato.yxzc.passenger.others.adapter;

import android.app.Activity;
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
     * Copied onto whichever DriverInfo is tapped, just before the event is posted.
     */
    private int allowAssignOtherDriver;
    /**
     * Sent as the CarEvent code on every pick from this adapter.
     */
    private int sourceType;

    public DriverAdapter(Context context, List<DriverInfo> mData, int sourceType, int allowAssignOtherDriver) {
        super(context, mData, null);
        this.sourceType = sourceType;
        this.allowAssignOtherDriver = allowAssignOtherDriver;
    }

    @Override
    protected IMulItemViewType<DriverInfo> offerMultiItemViewType() {
        return new IMulItemViewType<DriverInfo>() {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_carno;
            }

            @Override
            public int getItemViewType(int position, DriverInfo data) {
                return 0;
            }

            @Override
            public int getViewTypeCount() {
                return 0;
            }
        };
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final DriverInfo driverInfo) {
        holder.setText(R.id.tv_carno, driverInfo.getCarNo());
        holder.setText(R.id.tv_name, driverInfo.getUserName());
        holder.setOnClickListener(R.id.ll_carno, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This writes into the DriverInfo held in the adapter's own list, so the item
                // keeps the flag after the tap.
                driverInfo.setAllowAssignOtherDriver(DriverAdapter.this.allowAssignOtherDriver);
                CarEvent event = new CarEvent();
                event.setCode(DriverAdapter.this.sourceType);
                event.setData(driverInfo);
                // The event is posted before finish(). The cast below needs the adapter to be
                // built with an Activity as its context, or the tap throws ClassCastException.
                EventBus.getDefault().post(event);
                ((Activity) mContext).finish();
            }
        });
    }
}
