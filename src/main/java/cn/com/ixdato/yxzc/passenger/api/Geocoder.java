/*
 * Turns a map coordinate into an address through the AMap reverse-geocoding service and hands the
 * result to a callback the caller supplies. One shared instance holds a single GeocodeSearch,
 * which the first getAddress call creates with the context last passed to getInstance; the
 * instance registers itself as that search's listener. Each getAddress call replaces the stored
 * callback, so an answer that arrives after a newer request goes to the newer callback.
 */
package cn.com.ixdato.yxzc.passenger.api;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.orhanobut.logger.Logger;

/**
 * 逆地理编码
 * 根据地图中的坐标点获取当前的地址和城市名
 */
public class Geocoder implements GeocodeSearch.OnGeocodeSearchListener {

    private static Geocoder instance;

    /**
     * Every getInstance call overwrites this, but it is read only when the search is first built,
     * so later contexts do not change the search.
     */
    private static Context context;

    private GeocodeSearch search;

    private GeocodeCallback callback;

    /**
     * 实例化对象
     *
     * @param context 上下文
     * @return 单例对象
     */
    public static Geocoder getInstance(Context context) {
        if (instance == null) {
            synchronized (Geocoder.class) {
                if (instance == null) {
                    instance = new Geocoder();
                }
            }
        }

        Geocoder.context = context;
        return instance;
    }

    /*初始化地理编码搜索类*/
    private void initSearch() {
        search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(this);
    }

    /*根据经纬度获取对应的地址和城市名信息*/
    public void getAddress(LatLng latLng, GeocodeCallback callback) {
        if (search == null) {
            initSearch();
        }

        this.callback = callback;

        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // 第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 0.0f, "autonavi");
        search.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A result reaches the callback only when the code is 1000 and the formatted address is
        // non-null; any other outcome is dropped without telling the caller.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                Logger.d(regeocodeResult.getRegeocodeAddress().getFormatAddress());

                if (callback != null) {
                    callback.onAddressResult(regeocodeResult);
                }
            }
        }
    }

    public interface GeocodeCallback {
        void onAddressResult(RegeocodeResult regeocodeResult);
    }
}
