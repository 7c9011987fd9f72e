/*
 * Renders message list rows showing the creation time, title, content and an unread marker chosen
 * by status, all with the one item_msg layout. Tapping a row opens H5Activity with the message's
 * link when it has one. Otherwise it opens MessageActivity with the message uuid passed under
 * "msgUuid".
 */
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

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class MsgAdapter extends SuperAdapter<MsgInfo> {
    /**
     * Formats the year, month and day with their Chinese unit characters, followed by 24-hour
     * time; one instance serves every row this adapter binds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);

    public MsgAdapter(Context context, List<MsgInfo> datas) {
        super(context, datas, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, final MsgInfo item) {
        // getCreateTime is passed to format, so it must be a value SimpleDateFormat accepts, such
        // as a Date or a Number of epoch milliseconds.
        holder.setText(R.id.tv_time, dateFormat.format(item.getCreateTime()));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        // Status 1 shows the unread dot and status 2 hides it; any other value leaves whatever
        // visibility the reused holder already had.
        if (item.getStatus() == 1) {
            holder.setVisibility(R.id.img_unread, View.VISIBLE);
        } else if (item.getStatus() == 2) {
            holder.setVisibility(R.id.img_unread, View.GONE);
        }
        holder.setOnClickListener(R.id.ll_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A message with a link opens its page, one without opens its detail (read there).
                if(item.getLinkUrl()!=null){
                    H5Activity.startTabWithUrl(mContext, 4, item.getLinkUrl());
                }else{
                    mContext.startActivity(new Intent(mContext, MessageActivity.class).putExtra("msgUuid", item.getUuid()));
                }
            }
        });
    }

    @Override
    protected IMulItemViewType<MsgInfo> offerMultiItemViewType() {
        // Every row reports view type 0 and the item_msg layout, whatever its position.
        return new IMulItemViewType<MsgInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_msg;
            }

            @Override
            public int getItemViewType(int position, MsgInfo item) {
                return 0;
            }
        };
    }

}
