/*
 * Runs asynchronous keyword POI searches inside a city and hands the first page of results to a
 * one-shot callback. The shared instance keeps the context from the latest getInstance call and
 * holds one pending callback. A new search replaces that callback, and it is cleared after the
 * first accepted result, so later results are dropped.
 */
package cn.com.ixdato.yxzc.passenger.api;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class PoiSearchHelper implements PoiSearch.OnPoiSearchListener {

    private static PoiSearchHelper instance;
    private static Context context;

    public static PoiSearchHelper getInstance(Context mContext) {
        if (instance == null) {
            synchronized (PoiSearchHelper.class) {
                if (instance == null) {
                    instance = new PoiSearchHelper();
                }
            }
        }
        context = mContext;
        return instance;
    }

    public interface PoiCallback {
        void onPoiResult(List<PoiItem> poiItems);
    }

    public void searchPoi(String keyword, String city, PoiCallback callback) {
        this.callback = callback;
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setCityLimit(true);
        // There is no type filter, results are limited to the given city, and each page holds at
        // most 10 items.
        query.setPageSize(10);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results are only delivered when the code is 1000 and a query is present; any other
        // response leaves the callback waiting.
        if (i == 1000 && poiResult != null && poiResult.getQuery() != null && callback != null) {
            callback.onPoiResult(poiResult.getPois());
            callback = null;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
    private PoiCallback callback;

}
