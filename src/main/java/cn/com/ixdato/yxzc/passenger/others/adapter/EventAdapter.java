package cn.com.ixdato.yxzc.passenger.others.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;
import cn.com.ixdato.yxzc.passenger.others.entities.EventInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import org.a.a.d_2;

/**
 * Adapter for the event list. Every row uses the item_event layout and opens the event's jump link
 * when tapped.
 */
public class EventAdapter extends d_2<EventInfo> {
    public EventAdapter(Context context, List<EventInfo> mData) {
        super(context, mData, null);
    }

    @Override
    protected org.a.a.a_2<EventInfo> c() {
        return new org.a.a.a_2<EventInfo>() {

            @Override
            public int a(int viewType) {
                return R.layout.item_event;
            }

            @Override
            public int a(int viewType, EventInfo data) {
                return 0;
            }

            @Override
            public int a() {
                return 0;
            }
        };
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int viewType, int layoutPosition, final EventInfo eventInfo) {
        holder.a(R.id.tv_title, eventInfo.getName());
        holder.a(R.id.tv_content, eventInfo.getIntroduce());
        ImageView imageView = (ImageView) holder.c(R.id.img_event);
        Glide.with(this.b).load(eventInfo.getPicture()).placeholder(R.mipmap.empty_logo).into(imageView);
        holder.a(R.id.ll_event, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping an event with a null jump link does nothing. An empty but non-null link
                // still goes on to H5Activity.
                if (eventInfo.getJumpLink() != null) {
                    H5Activity.startTabWithUrl(EventAdapter.this.b, 5, eventInfo.getJumpLink());
                }
            }
        });
    }
}
