/*
 * Shows events as rows with a title, an introduction and a picture loaded by Glide. Tapping a row
 * opens the event's jump link in H5Activity. The click listener captures the EventInfo for that
 * row, so each row opens its own link.
 */
package cn.com.ixdato.yxzc.passenger.others.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;
import cn.com.ixdato.yxzc.passenger.others.entities.EventInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class EventAdapter extends SuperAdapter<EventInfo> {
    public EventAdapter(Context context, List<EventInfo> mData) {
        super(context, mData, null);
    }

    @Override
    protected IMulItemViewType<EventInfo> offerMultiItemViewType() {
        return new IMulItemViewType<EventInfo>() {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_event;
            }

            @Override
            public int getItemViewType(int position, EventInfo data) {
                return 0;
            }

            @Override
            public int getViewTypeCount() {
                return 0;
            }
        };
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final EventInfo eventInfo) {
        holder.setText(R.id.tv_title, eventInfo.getName());
        holder.setText(R.id.tv_content, eventInfo.getIntroduce());
        ImageView imageView = holder.getView(R.id.img_event);
        // empty_logo shows while the picture loads, so a recycled row does not show a blank image
        // meanwhile.
        Glide.with(mContext).load(eventInfo.getPicture()).placeholder(R.mipmap.empty_logo).into(imageView);
        holder.setOnClickListener(R.id.ll_event, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a null link stops the tap. An empty string still passes and is handed to
                // H5Activity.
                if (eventInfo.getJumpLink() != null) {
                    // The fixed value 5 goes to startTabWithUrl along with the link.
                    H5Activity.startTabWithUrl(mContext, 5, eventInfo.getJumpLink());
                }
            }
        });
    }
}
