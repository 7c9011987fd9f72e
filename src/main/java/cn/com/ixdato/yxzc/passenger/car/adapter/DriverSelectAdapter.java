package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.DriverActivity;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;

import java.util.List;

/**
 * Shows the selected drivers. Each row has a minus button that drops that driver from the
 * selection.
 */
public class DriverSelectAdapter extends org.a.a.d_2<DriverInfo> {

    private List<DriverInfo> drivers;

    public DriverSelectAdapter(Context context, List<DriverInfo> drivers) {
        super(context, drivers, null);
        this.drivers = drivers;
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int pos, final int index, final DriverInfo item) {
        holder.a(R.id.tv_name, item.getUserName());
        holder.a(R.id.tv_carno, item.getCarNo());

        // Level types 1 to 3 map to fixed seat labels. Any other value clears tv_type.
        if (item.getLevelType() == 1) {
            holder.a(R.id.tv_type, "经济七座");
        } else if (item.getLevelType() == 2) {
            holder.a(R.id.tv_type, "商务七座");
        } else if (item.getLevelType() == 3) {
            holder.a(R.id.tv_type, "商务五座");
        } else {
            holder.a(R.id.tv_type, "");
        }

        holder.c(R.id.img_btn, R.drawable.selector_btn_minus_red);
        holder.a(R.id.tv_select, "移除");
        holder.a(R.id.ll_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row at the index it was bound with, then tells the host by uuid. The
                // cast needs b to be a DriverActivity.
                drivers.remove(index);
                ((DriverActivity) b).removeDriver(item.getUuid());
                b();
            }
        });
    }

    @Override
    protected org.a.a.a_2<DriverInfo> c() {
        // There is one view type: every position uses item_select and type 0.
        return new org.a.a.a_2<DriverInfo>() {
            @Override
            public int a() {
                return 1;
            }

            @Override
            public int a(int position) {
                return R.layout.item_select;
            }

            @Override
            public int a(int pos, DriverInfo item) {
                return 0;
            }
        };
    }
}
