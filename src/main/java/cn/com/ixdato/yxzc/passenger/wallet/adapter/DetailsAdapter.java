/*
 * Binds each wallet detail row of item_details: the creation time, the remark as the type text,
 * and the amount with a sign chosen by type. All rows use one layout and one view type.
 */
package cn.com.ixdato.yxzc.passenger.wallet.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.entities.DetailsInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class DetailsAdapter extends SuperAdapter<DetailsInfo> {

    /**
     * Formats creation times as month, day, hours and minutes, with no year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    public DetailsAdapter(Context context, List<DetailsInfo> lists) {
        super(context, lists, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, DetailsInfo details) {
        holder.setText(R.id.tv_time, dateFormat.format(details.getCreateTime()));
        // A null remark clears tv_type.
        if (details.getRemark() != null) {
            holder.setText(R.id.tv_type, details.getRemark());
        } else {
            holder.setText(R.id.tv_type, "");
        }
        // Only type 1 gets a plus sign; every other type, including unknown ones, shows a minus
        // before the amount.
        if (details.getType() == 1) {
            holder.setText(R.id.tv_money, "+" + details.getMoney());
        } else {
            holder.setText(R.id.tv_money, "-" + details.getMoney());
        }
    }

    @Override
    protected IMulItemViewType<DetailsInfo> offerMultiItemViewType() {
        return new IMulItemViewType<DetailsInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_details;
            }

            @Override
            public int getItemViewType(int position, DetailsInfo item) {
                return 0;
            }
        };
    }
}
