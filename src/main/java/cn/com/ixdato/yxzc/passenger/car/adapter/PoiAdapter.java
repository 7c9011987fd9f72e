/*
 * Lists AMap search results with title and snippet and lets further pages be appended through
 * addItems. A tap on a row always posts a CarEvent that carries the request code and the tapped
 * PoiItem. For request codes other than 2007 and 2008, the tap first records the place in the
 * LitePal HistoryBean table and trims that table, then finishes the hosting activity after
 * posting. This table is the data that PlaceHistoryAdapter displays.
 */
package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.HistoryBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class PoiAdapter extends SuperAdapter<PoiItem> {
    private int requestCode;
    private Context context;
    /**
     * The list passed to the constructor and to the superclass, kept so addItems can append to the
     * data the rows are drawn from.
     */
    private List<PoiItem> items;

    public PoiAdapter(Context mContext, List<PoiItem> mDatas, int requestCode) {
        super(mContext, mDatas, null);
        this.requestCode = requestCode;
        this.context = mContext;
        items = mDatas;
    }

    /**
     * Appends a further page of results after the current ones and redraws the list. Existing rows
     * keep their positions.
     */
    public void addItems(List<PoiItem> datas) {
        items.addAll(datas);
        notifyDataSetHasChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, final PoiItem poiItem) {
        holder.setText(R.id.tv_add, poiItem.getTitle());
        holder.setText(R.id.tv_format, poiItem.getSnippet());
        holder.setOnClickListener(R.id.ll_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestCode != 2007 && requestCode != 2008) {
                    HistoryBean history = new HistoryBean();
                    history.setName(poiItem.getTitle());
                    history.setAddress(poiItem.getSnippet());
                    // Province, city and area names are joined with no separator. For example,
                    // "A", "B" and "C" are stored as "ABC".
                    history.setDistrict(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                    // When the item has no point, the latitude and longitude setters are skipped,
                    // so the stored row keeps whatever values HistoryBean starts with.
                    if (poiItem.getLatLonPoint() != null) {
                        history.setLatPoint(poiItem.getLatLonPoint().getLatitude());
                        history.setLonPoint(poiItem.getLatLonPoint().getLongitude());
                    }
                    // LitePal's saveIfNotExist inserts only when no row matches name = title.
                    // Tapping the same place twice therefore leaves one row, and a different place
                    // with the same title is not stored.
                    history.saveIfNotExist("name = ?", poiItem.getTitle());

                    //历史表中最多添加10条记录，否则删除最早录入的一条
                    int count = DataSupport.count(HistoryBean.class);
                    // The count is taken after the insert. With 10 rows already stored, a new
                    // place makes the count 11, so one row is deleted and 10 remain. At most one
                    // row is removed per tap.
                    if (count > 10) {
                        HistoryBean first = DataSupport.findFirst(HistoryBean.class);
                        first.delete();
                    }
                }
                // The event is posted before finish, so it is sent while the picking activity is
                // still open.
                CarEvent event = new CarEvent();
                event.setCode(requestCode);
                event.setData(poiItem);
                EventBus.getDefault().post(event);
                if (requestCode != 2007 && requestCode != 2008) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    protected IMulItemViewType<PoiItem> offerMultiItemViewType() {
        return new IMulItemViewType<PoiItem>() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_place;
            }

            @Override
            public int getItemViewType(int position, PoiItem item) {
                return 0;
            }
        };
    }
}
