package cn.com.ixdato.yxzc.passenger.wallet.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.entities.InHistoryInfo;

import com.cynemex.library.util.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.a.a.a_2;
import org.a.a.d_2;

public class InHistoryAdapter extends d_2<InHistoryInfo> {

    /**
     * Month and day only, with no year or time.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    public InHistoryAdapter(Context context, List<InHistoryInfo> lists) {
        super(context, lists, null);
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int holderType, int position, InHistoryInfo history) {
        holder.a(R.id.tv_time, dateFormat.format(history.getCreateTime()));
        holder.a(R.id.tv_money, "金额：￥" + history.getMoney());
        holder.a(R.id.tv_title, "抬头：" + history.getHeader());
        // The mobile number is passed through PhoneUtil.maskMobile before display. The recipient
        // name is shown unchanged.
        holder.a(R.id.tv_content, "收件人：" + history.getRecipient() + " " + PhoneUtil.maskMobile(history.getMobile()));
        // Only statuses 0 and 1 have labels. Any other value leaves tv_state untouched.
        if (history.getStatus() == 0) {
            holder.a(R.id.tv_state, "审核中");
        } else if (history.getStatus() == 1) {
            holder.a(R.id.tv_state, "已审核");
        }
    }

    @Override
    protected a_2<InHistoryInfo> c() {
        return new a_2<InHistoryInfo>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int position) {
                return R.layout.item_history;
            }

            @Override
            public int a(int position, InHistoryInfo notice) {
                return 0;
            }
        };
    }
}
