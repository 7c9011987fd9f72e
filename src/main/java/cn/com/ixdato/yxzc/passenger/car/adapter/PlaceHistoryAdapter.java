/*
 * Lists saved HistoryBean places by name and address. A tap on a row turns the saved place back
 * into an AMap PoiItem and posts it on the default EventBus, with the request code given at
 * construction as the event code. That same code also decides whether the hosting activity is
 * finished after posting.
 */
package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.HistoryBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;

public class PlaceHistoryAdapter extends SuperAdapter<HistoryBean> {
    /**
     * Sent back as the CarEvent code. Whenever this code is neither 2007 nor 2008, the click
     * handler casts the Context to Activity in order to finish it, so callers must then pass an
     * Activity.
     */
    private int requestCode;
    private Context context;

    public PlaceHistoryAdapter(Context mContext, List<HistoryBean> mDatas, int requestCode) {
        super(mContext, mDatas, null);
        this.requestCode = requestCode;
        this.context = mContext;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, final HistoryBean history) {
        holder.setText(R.id.tv_add, history.getName());
        holder.setText(R.id.tv_format, history.getAddress());
        holder.setOnClickListener(R.id.ll_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the same PoiItem type that PoiAdapter posts, so subscribers receive one
                // payload type whether the place came from a search or from history. The stored
                // district string fills the first constructor argument, and the saved latitude and
                // longitude become the point.
                PoiItem poiItem = new PoiItem(history.getDistrict(), new LatLonPoint(history.getLatPoint(), history.getLonPoint()), history.getName(), history.getAddress());
                CarEvent event = new CarEvent();
                event.setCode(requestCode);
                event.setData(poiItem);
                EventBus.getDefault().post(event);
                // Request codes 2007 and 2008 keep the current screen open
                if (requestCode != 2007 && requestCode != 2008) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    protected IMulItemViewType<HistoryBean> offerMultiItemViewType() {
        return new IMulItemViewType<HistoryBean>() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_place;
            }

            @Override
            public int getItemViewType(int position, HistoryBean item) {
                return 0;
            }
        };
    }
}
