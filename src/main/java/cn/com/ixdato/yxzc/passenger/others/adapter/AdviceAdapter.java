package cn.com.ixdato.yxzc.passenger.others.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.entities.AdviceInfo;

import java.util.List;

import org.a.a.d_2;

/**
 * Adapter for the feedback list. Every row uses the item_feedback layout, whatever the view type.
 */
public class AdviceAdapter extends d_2<AdviceInfo> {
    public AdviceAdapter(Context context, List<AdviceInfo> mData) {
        super(context, mData, null);
    }

    @Override
    protected org.a.a.a_2<AdviceInfo> c() {
        return new org.a.a.a_2<AdviceInfo>() {

            @Override
            public int a(int viewType) {
                return R.layout.item_feedback;
            }

            @Override
            public int a(int viewType, AdviceInfo data) {
                return 0;
            }

            @Override
            public int a() {
                return 0;
            }
        };
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int viewType, int layoutPosition, AdviceInfo adviceInfo) {
        holder.a(R.id.tv_content, adviceInfo.getContent());
        // The state label is shown only for status 2
        if (adviceInfo.getStatus() == 2) {
            holder.e(R.id.tv_state, 0);
        } else {
            // The values 0 and 8 are the same as View.VISIBLE and View.GONE. Rows with any status
            // other than 2 take this branch, including 0 when the status was never set.
            holder.e(R.id.tv_state, 8);
        }
    }
}
