/*
 * Lists problem entries by title using the item_problem layout. Tapping a row opens H5Activity
 * with that entry's link URL, passing 3 where MsgAdapter passes 4.
 */
package cn.com.ixdato.yxzc.passenger.menu.adapter;

import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.entities.ProblemInfo;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class ProblemAdapter extends SuperAdapter<ProblemInfo> {

    public ProblemAdapter(Context context, List<ProblemInfo> datas) {
        super(context, datas, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, final ProblemInfo item) {
        holder.setText(R.id.tv_problem, item.getTitle());
        // The listener is set again on every bind and captures the final item, so a reused row
        // always opens the link of the entry it currently shows.
        holder.setOnClickListener(R.id.ll_problem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.startTabWithUrl(getContext(), 3, item.getLinkUrl());
            }
        });

    }

    @Override
    protected IMulItemViewType<ProblemInfo> offerMultiItemViewType() {
        // Every position reports view type 0 with item_problem, so one layout serves all rows.
        return new IMulItemViewType<ProblemInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_problem;
            }

            @Override
            public int getItemViewType(int position, ProblemInfo item) {
                return 0;
            }
        };
    }

}
