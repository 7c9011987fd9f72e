/*
 * Binds each AdviceInfo in the list to the item_feedback layout, filling its content text and
 * showing or hiding a state label. One layout serves every position, and nothing here reacts to
 * taps.
 */
package cn.com.ixdato.yxzc.passenger.others.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.entities.AdviceInfo;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class AdviceAdapter extends SuperAdapter<AdviceInfo> {
    public AdviceAdapter(Context context, List<AdviceInfo> mData) {
        super(context, mData, null);
    }

    @Override
    protected IMulItemViewType<AdviceInfo> offerMultiItemViewType() {
        return new IMulItemViewType<AdviceInfo>() {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_feedback;
            }

            @Override
            public int getItemViewType(int position, AdviceInfo data) {
                return 0;
            }

            @Override
            public int getViewTypeCount() {
                return 0;
            }
        };
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AdviceInfo adviceInfo) {
        // The content is set again on every bind, so a recycled row never keeps text from an
        // earlier item.
        holder.setText(R.id.tv_content, adviceInfo.getContent());
        // The state label is shown only for status 2
        if (adviceInfo.getStatus() == 2) {
            // 0 is View.VISIBLE.
            holder.setVisibility(R.id.tv_state, 0);
        } else {
            // 8 is View.GONE, so for other statuses the label takes no space at all rather than
            // leaving a blank gap.
            holder.setVisibility(R.id.tv_state, 8);
        }
    }
}
