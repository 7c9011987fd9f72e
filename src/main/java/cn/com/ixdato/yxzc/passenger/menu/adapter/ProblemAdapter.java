package cn.com.ixdato.yxzc.passenger.menu.adapter;

import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.entities.ProblemInfo;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;

import java.util.List;

import org.a.a.d_2;

/**
 * List of help topics. Tapping a row opens its link in H5Activity.
 */
public class ProblemAdapter extends d_2<ProblemInfo> {

    public ProblemAdapter(Context context, List<ProblemInfo> datas) {
        super(context, datas, null);
    }

    /**
     * item is final so the click listener can read its link when the row is tapped.
     */
    @Override
    public void a(org.a.a.b.d_2 holder, int position, int viewType, final ProblemInfo item) {
        holder.a(R.id.tv_problem, item.getTitle());
        holder.a(R.id.ll_problem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.startTabWithUrl(h(), 3, item.getLinkUrl());
            }
        });

    }

    /**
     * Every method returns a constant, so all rows share one view type and use item_problem.
     */
    @Override
    protected org.a.a.a_2<ProblemInfo> c() {
        org.a.a.a_2<ProblemInfo> itemSupport = new org.a.a.a_2<ProblemInfo>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int viewType) {
                return R.layout.item_problem;
            }

            @Override
            public int a(int position, ProblemInfo item) {
                return 0;
            }
        };
        return itemSupport;
    }

}
