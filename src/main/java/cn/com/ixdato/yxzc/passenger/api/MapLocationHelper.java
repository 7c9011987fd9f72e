/*
 * Builds the map view and drives continuous device location for it. createMapView must run first.
 * It attaches a TextureMapView to the container, styles the my-location layer, registers this
 * object as the map's LocationSource and creates the location client; startLocating then starts
 * that client and destroyLocating stops it. Each successful fix is posted on the default EventBus
 * as a CarEvent and forwarded to the listener the map passed to activate. The first fix after each
 * start also centres the camera, and every successful fix caches area text in preferences.
 */
package cn.com.ixdato.yxzc.passenger.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.cynemex.library.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class MapLocationHelper implements AMapLocationListener, LocationSource{

    /**
     * Null until createMapView runs; startLocating and destroyLocating use it directly.
     */
    private AMapLocationClient  locationClient;
    /**
     * True until the first successful fix after startLocating, and it gates the one-time camera
     * move.
     */
    private boolean             firstLocation = true;
    private Context context;
    private AMap aMap;

    public MapLocationHelper(Context context){
        this.context=context;
    }

    /**
     * Set by activate and cleared by deactivate; fixes are forwarded to the map only while it is
     * non-null.
     */
    private OnLocationChangedListener locationListener=null;

    /**
     * @describe 坐标转换
     * */
    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public TextureMapView createMapView(ViewGroup container){
        TextureMapView mapView=new TextureMapView(context);
        container.addView(mapView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        aMap=mapView.getMap();
        UiSettings uiSettings=aMap.getUiSettings();

        // The camera starts at a fixed point at zoom 17 until the first fix replaces it.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.547, 114.085947),17));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_current_location));
        // A colour of 0 is fully transparent, so the accuracy circle is not visible.
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeColor(0);
        aMap.setMyLocationStyle(myLocationStyle);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomInByScreenCenter(true);
        uiSettings.setGestureScaleByMapCenter(true);
        // Setting the source before enabling my-location lets the map call activate with its
        // listener.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        //初始化定位
        locationClient=new AMapLocationClient(context);
        locationClient.setLocationListener(this);
        //设置定位参数
        AMapLocationClientOption option=new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 持续定位，不只定位一次
        option.setOnceLocation(false);
        // 设置定位间隔,单位毫秒
        option.setInterval(30*1000);
        // 设置返回地址信息
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        return mapView;
    }
    /**
     * @describe 定位启动
     * */
    public void startLocating(){
        // Reset so the camera recentres on the first fix of this run.
        firstLocation=true;
        locationClient.startLocation();
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // A fix with a non-zero error code is dropped entirely: no event, no forwarding and no
            // cache update.
            if (amapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                CarEvent carEvent=new CarEvent();
                carEvent.setCode(2011);
                carEvent.setData(latLng);
                EventBus.getDefault().post(carEvent);
                if (locationListener != null) {
                    locationListener.onLocationChanged(amapLocation);
                }
                if(firstLocation){
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                    firstLocation=false;
                }
                //定位城市缓存
                PreferenceUtil.getInstance().putString("city", PrefCipher.encrypt(amapLocation.getProvince()+amapLocation.getCity()+amapLocation.getDistrict()));
                // 'location' stores the bare city name, while 'city' above stores province, city
                // and district joined and passed through PrefCipher.encrypt.
                PreferenceUtil.getInstance().putString("location", amapLocation.getCity());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener=listener;
    }

    /**
     * @describe 销毁
     * */
    public void destroyLocating() {
        // Stops updates and then releases the client; only createMapView creates a new one, so a
        // later startLocating needs createMapView to run again.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    @Override
    public void deactivate() {
        locationListener=null;
    }
}
