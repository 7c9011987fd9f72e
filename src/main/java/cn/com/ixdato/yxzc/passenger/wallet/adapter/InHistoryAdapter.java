/*
 * Binds each history row of item_history from an InHistoryInfo: the creation date as month and
 * day, the amount, the header and recipient text, and the mobile number passed through
 * PhoneUtil.maskMobile. The status picks the review label. All rows use one layout and one view
 * type.
 */
package cn.com.ixdato.yxzc.passenger.wallet.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.entities.InHistoryInfo;

import com.cynemex.library.util.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class InHistoryAdapter extends SuperAdapter<InHistoryInfo> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    public InHistoryAdapter(Context context, List<InHistoryInfo> lists) {
        super(context, lists, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, InHistoryInfo history) {
        holder.setText(R.id.tv_time, dateFormat.format(history.getCreateTime()));
        holder.setText(R.id.tv_money, "金额：￥" + history.getMoney());
        holder.setText(R.id.tv_title, "抬头：" + history.getHeader());
        // The recipient and the masked mobile are joined by a single space on the same line.
        holder.setText(R.id.tv_content, "收件人：" + history.getRecipient() + " " + PhoneUtil.maskMobile(history.getMobile()));
        // Status 0 shows 审核中 and status 1 shows 已审核; any other value leaves tv_state with whatever
        // text the holder already had.
        if (history.getStatus() == 0) {
            holder.setText(R.id.tv_state, "审核中");
        } else if (history.getStatus() == 1) {
            holder.setText(R.id.tv_state, "已审核");
        }
    }

    @Override
    protected IMulItemViewType<InHistoryInfo> offerMultiItemViewType() {
        return new IMulItemViewType<InHistoryInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_history;
            }

            @Override
            public int getItemViewType(int position, InHistoryInfo item) {
                return 0;
            }
        };
    }
}
