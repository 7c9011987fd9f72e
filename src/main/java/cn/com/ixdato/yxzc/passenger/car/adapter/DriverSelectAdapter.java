/*
 * Shows the drivers a passenger has picked as rows that each offer a remove action. A row shows
 * the driver's name, plate number and a seat label taken from the level type. Tapping remove
 * changes the shared list, tells the host DriverActivity the driver's uuid and then refreshes the
 * list. Every row uses a single layout and view type.
 */
package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.DriverActivity;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class DriverSelectAdapter extends SuperAdapter<DriverInfo> {

    /**
     * Holds the list given to the constructor so the click handler can remove entries from it.
     */
    private List<DriverInfo> drivers;

    public DriverSelectAdapter(Context context, List<DriverInfo> drivers) {
        // The third argument is null, so layouts and view types come from offerMultiItemViewType
        // below.
        super(context, drivers, null);
        this.drivers = drivers;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final DriverInfo item) {
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_carno, item.getCarNo());

        // Level types 1 to 3 map to fixed seat labels. Any other value clears tv_type.
        if (item.getLevelType() == 1) {
            holder.setText(R.id.tv_type, "经济七座");
        } else if (item.getLevelType() == 2) {
            holder.setText(R.id.tv_type, "商务七座");
        } else if (item.getLevelType() == 3) {
            holder.setText(R.id.tv_type, "商务五座");
        } else {
            holder.setText(R.id.tv_type, "");
        }

        // Every row gets the red minus icon and the remove label, because each listed driver is
        // already selected.
        holder.setImageResource(R.id.img_btn, R.drawable.selector_btn_minus_red);
        holder.setText(R.id.tv_select, "移除");
        holder.setOnClickListener(R.id.ll_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row at the index it was bound with, then tells the host by uuid. The
                // cast needs mContext to be a DriverActivity.
                drivers.remove(position);
                ((DriverActivity) mContext).removeDriver(item.getUuid());
                // Refreshing rebinds the remaining rows so that each click handler captures its
                // new index; a stale position would remove the wrong driver.
                notifyDataSetHasChanged();
            }
        });
    }

    @Override
    protected IMulItemViewType<DriverInfo> offerMultiItemViewType() {
        // One view type only: getItemViewType always returns 0 and every row inflates item_select.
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
