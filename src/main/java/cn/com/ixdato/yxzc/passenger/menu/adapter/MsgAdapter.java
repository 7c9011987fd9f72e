package cn.com.ixdato.yxzc.passenger.menu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.entities.MsgInfo;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;
import cn.com.ixdato.yxzc.passenger.others.MessageActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.a.a.d_2;

public class MsgAdapter extends d_2<MsgInfo> {
    /**
     * Shows the full date and a 24-hour time, with Chinese year, month and day markers.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);

    public MsgAdapter(Context context, List<MsgInfo> datas) {
        super(context, datas, null);
    }

    /**
     * item is final so the click listener can still read its link after binding.
     */
    @Override
    public void a(org.a.a.b.d_2 holder, int position, int viewType, final MsgInfo item) {
        holder.a(R.id.tv_time, dateFormat.format(item.getCreateTime()));
        holder.a(R.id.tv_title, item.getTitle());
        holder.a(R.id.tv_content, item.getContent());
        // Status 1 shows the unread marker and status 2 hides it. Any other value leaves its
        // visibility as it was.
        if (item.getStatus() == 1) {
            holder.e(R.id.img_unread, View.VISIBLE);
        } else if (item.getStatus() == 2) {
            holder.e(R.id.img_unread, View.GONE);
        }
        holder.a(R.id.ll_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A message with a link opens its page, one without opens its detail (read there).
                if(item.getLinkUrl()!=null){
                    H5Activity.startTabWithUrl(b, 4, item.getLinkUrl());
                }else{
                    b.startActivity(new Intent(b, MessageActivity.class).putExtra("msgUuid", item.getUuid()));
                }
            }
        });
    }

    /**
     * There is a single row type, and every row uses item_msg.
     */
    @Override
    protected org.a.a.a_2<MsgInfo> c() {
        org.a.a.a_2<MsgInfo> itemSupport = new org.a.a.a_2<MsgInfo>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int viewType) {
                return R.layout.item_msg;
            }

            @Override
            public int a(int position, MsgInfo item) {
                return 0;
            }
        };
        return itemSupport;
    }

}
