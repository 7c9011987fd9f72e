package cn.com.ixdato.yxzc.passenger.wallet.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.entities.DetailsInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.a.a.a_2;
import org.a.a.d_2;

public class DetailsAdapter extends d_2<DetailsInfo> {

    /**
     * Month, day and 24-hour time, with no year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    public DetailsAdapter(Context context, List<DetailsInfo> lists) {
        super(context, lists, null);
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int holderType, int position, DetailsInfo details) {
        holder.a(R.id.tv_time, dateFormat.format(details.getCreateTime()));
        // A null remark clears tv_type.
        if (details.getRemark() != null) {
            holder.a(R.id.tv_type, details.getRemark());
        } else {
            holder.a(R.id.tv_type, "");
        }
        // Only type 1 gets "+". Every other type, including unknown ones, is shown with "-" before
        // the amount.
        if (details.getType() == 1) {
            holder.a(R.id.tv_money, "+" + details.getMoney());
        } else {
            holder.a(R.id.tv_money, "-" + details.getMoney());
        }
    }

    @Override
    protected a_2<DetailsInfo> c() {
        return new a_2<DetailsInfo>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int position) {
                return R.layout.item_details;
            }

            @Override
            public int a(int position, DetailsInfo notice) {
                return 0;
            }
        };
    }
}
