/*
 * Shows a ride order in progress: a map inside frameMap with an OrderFrg panel in frame_cover, and
 * cancels the order through a CancelPresenter. onCreate reads the order uuid, requests the
 * details, builds the map and adds the fragment. onDetailsLoaded then stores the order, the driver
 * and the route points, and tells the fragment which stage to show. The map and the details can
 * arrive in either order, so mapLoadPending holds back the map drawing until both are present. A
 * cancel request collects its fields in params, and onCancelLoaded sends the user on to payment or
 * evaluation and then closes the screen.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.DriveRouteManager;
import cn.com.ixdato.yxzc.passenger.api.MapLocationHelper;
import cn.com.ixdato.yxzc.passenger.api.ProgressHelper;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.home.entities.CoverInfo;
import cn.com.ixdato.yxzc.passenger.order.callback.CancelCallbacks;
import cn.com.ixdato.yxzc.passenger.order.entities.CancelInfo;
import cn.com.ixdato.yxzc.passenger.order.presenter.CancelPresenter;
import cn.com.ixdato.yxzc.passenger.others.entities.OrderInfo;
import cn.com.ixdato.yxzc.passenger.others.entities.RoDetailsInfo;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;
import com.cynemex.library.widget.TitlePopupMenu;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class OrderActivity extends BaseActivity implements CancelCallbacks.Callback,AMap.OnMapLoadedListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.frame_map)
    FrameLayout frameMap;

    /**
     * Assigned last in onCreate; dismissed in onCancelLoaded and reloaded when the network comes
     * back.
     */
    private ProgressHelper progressHelper;

    AMap aMap;
    TextureMapView mapView;
    MapLocationHelper mapHelper;
    DriveRouteManager routeHelper;
    OrderFrg orderFrg;

    /**
     * Origin and destination of the order, built in onDetailsLoaded and null before it;
     * onMapLoaded reads them.
     */
    LatLonPoint startPoint;
    LatLonPoint endPoint;
    Marker marker;
    CancelPresenter presenter;

    public OrderInfo orderInfo;
    public DriverInfo driverInfo;
    public CoverInfo coverInfo;
    /**
     * Set only when the details name an actual driver; otherwise it stays null.
     */
    LatLonPoint driverPoint;
    /**
     * Filled from the details; onDetailsLoaded compares the two to choose the stage code for the
     * fragment.
     */
    public int successNum;
    public int totalNum;
    public String orderUuid;
    /**
     * Set when the map finishes loading before the details arrive, so that onDetailsLoaded can
     * replay onMapLoaded once.
     */
    private boolean mapLoadPending;
    /**
     * Request fields for cancelOrder: uuid is put in onCreate, and each confirmed cancel
     * overwrites subStatus and mainStatus in this same map.
     */
    public HashMap<String,String> params = new HashMap<>();

    /**
     * Opens the screen with the order uuid and the isCatch flag; onDetailsLoaded seeds the
     * elapsed-time view only when isCatch is true.
     */
    public static void start(Context context,boolean isCatch,String orderUuid){
        Intent intent = new Intent(context,OrderActivity.class);
        intent.putExtra("isCatch",isCatch);
        intent.putExtra("orderUuid",orderUuid);
        context.startActivity(intent);
    }

    /**
     * The map view is created inside frameMap, so ButterKnife.bind must run first; passing the
     * saved bundle to mapView.onCreate restores the state written in onSaveInstanceState.
     */
    private void initMap(Bundle bundle) {
        mapHelper = new MapLocationHelper(getApplicationContext());
        mapView = mapHelper.createMapView(frameMap);
        mapView.onCreate(bundle);

        // 初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // onMapLoaded reads orderInfo and startPoint, which are set in onDetailsLoaded; a map
        // loaded earlier is handled when they arrive.
        aMap.setOnMapLoadedListener(this);
    }

    /**
     * Two-button dialog: the button labelled by yes only closes it, and the other confirms the
     * cancel. Every caller checks orderInfo for null first, because the confirm branch reads it.
     */
    private void showCancelDialog(String message,String yes){
        MessageDialog.show(this,"取消叫车",message,yes, "确定取消", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }},new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Main status 1 sends sub-status 602 and any other sends 600; mainStatus is 6 in
                // both cases, and uuid is already in params.
                if (orderInfo.getMainStatus() == 1){
                    params.put("subStatus", "602");
                }else {
                    params.put("subStatus", "600");
                }
                params.put("mainStatus","6");
                presenter.cancelOrder(params);
            }});
    }

    private void addOrderFragment() {
        // A recreated activity gets its fragment back from the saved state; it is kept.
        orderFrg = (OrderFrg) getSupportFragmentManager().findFragmentById(R.id.frame_cover);
        if (orderFrg != null) {
            return;
        }
        orderFrg = new OrderFrg();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_cover, orderFrg);
        transaction.commit();
    }

    @Override
    public void onCancelLoaded(CancelInfo cancelInfo) {
        if (cancelInfo != null){
            // When payment is needed PayActivity opens and the progress helper is left as it is;
            // otherwise the helper is dismissed, and if an evaluation is needed a toast shows and
            // EvaActivity opens with amount 0.0.
            if (cancelInfo.isNeedToPay()){
                PayActivity.start(this,orderUuid);
            }else {
                progressHelper.dismiss();
                if (cancelInfo.isNeedToEvaluation()){
                    showToast("企业支付成功");
                    EvaActivity.startEvaActivity(this,0.0F,orderUuid,null);
                }
            }
        }else {
            progressHelper.dismiss();
        }
        MessageDialog.dismiss();
        EventBus.getDefault().post("changed");
        finish();
    }

    @Override
    public void onDetailsLoaded(RoDetailsInfo info) {
        orderInfo = info.getOrder();
        driverInfo = info.getActualDriver();
        startPoint = new LatLonPoint(orderInfo.getOriginLat(),orderInfo.getOriginLng());
        endPoint = new LatLonPoint(orderInfo.getDestLat(),orderInfo.getDestLng());
        if (driverInfo != null){
            driverPoint = new LatLonPoint(driverInfo.getCurrentLat(),driverInfo.getCurrentLng());
        }
        if(getIntent().getBooleanExtra("isCatch",false)){
            long sysTime = info.getSysTime();
            long createTime = orderInfo.getCreateTime();
            // Server time minus creation time, divided by 1000 with truncation: a difference of
            // 95,500 passes 95 to updateTimeView.
            long period = (sysTime - createTime) / 1000;
            orderFrg.updateTimeView((int) period);
        }
        successNum = info.getSuccessNum();
        totalNum = info.getTotalNum();
        // When successNum >= totalNum (0 of 0 included), the fragment gets the order's sub-status;
        // otherwise, for example 2 of 3, it gets 100.
        if (successNum >= totalNum) {
            orderFrg.handleStageCode(orderInfo.getSubStatus());
        } else {
            orderFrg.handleStageCode(100);
        }
        if (mapLoadPending) {
            mapLoadPending = false;
            onMapLoaded();
        }
    }

    @Override
    public void onNetworkConnected(){
        if (progressHelper.isShowing()){
            progressHelper.reload(true);
        }
    }

    @Override
    public void onCenterClick(View view) {
        orderFrg.toggleRouteView();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        routeHelper = DriveRouteManager.getInstance(getApplicationContext());
        orderUuid = getIntent().getStringExtra("orderUuid");
        presenter = new CancelPresenter(this);
        presenter.requestRoDetails(orderUuid);
        params.put("uuid",orderUuid);
        initMap(bundle);
        addOrderFragment();
        progressHelper = ProgressHelper.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mapHelper.destroyLocating();
        if (orderFrg.statusTimer != null)
            orderFrg.statusTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && orderInfo != null) {
            switch (orderInfo.getSubStatus()) {
                case 100:
                    showCancelDialog("示例出行保证尽快接单，再耐心等一会儿吧？","再等等");
                    break;
                case 200:
                    finish();
                    break;
            }
        }
        return false;
    }

    @Override
    public void onLeftClick(View view) {
        if (orderInfo != null) {
            switch (orderInfo.getSubStatus()) {
                case 100:
                    showCancelDialog("示例出行保证尽快接单，再耐心等一会儿吧？","再等等");
                    break;
                case 200:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // A map that loads before the order details waits for them; onDetailsLoaded calls back.
        if (orderInfo == null) {
            mapLoadPending = true;
            return;
        }
        if (orderInfo.getMainStatus() == 1){
            // A route is drawn only when both destination coordinates are non-zero; a 0 in either
            // one falls back to a start marker and zoom 17.
            if (orderInfo.getDestLat() != 0 && orderInfo.getDestLng() != 0)
                routeHelper.searchDriveRoute(aMap, startPoint, endPoint, 22);
            else {
                marker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_start)).position(MapLocationHelper.toLatLng(startPoint))
                        .title("司机还未出发").draggable(false));
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapLocationHelper.toLatLng(startPoint),17f));
            }
        }else {
            // Any main status other than 1 only centres the camera on the origin at zoom 17.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapLocationHelper.toLatLng(startPoint),17f));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (progressHelper != null)
            progressHelper.resume();
    }

    @Override
    public void onRightClick(View view) {
        TitlePopupMenu popupMenu = new TitlePopupMenu(this,view);
        if (orderInfo != null) {
            if (orderInfo.getSubStatus() == 300)
                popupMenu.addCancelOption();
            popupMenu.setOnItemClickListener(new TitlePopupMenu.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    // Reads the sub-status at click time to pick the text: 200 and 201 share one
                    // message, 202 uses a different keep label, and values not listed here show
                    // nothing.
                    switch (orderInfo.getSubStatus()) {
                        case 100:
                            showCancelDialog("示例出行保证尽快接单，再耐心等一会儿吧？","再等等");
                            break;
                        case 200:
                            showCancelDialog("司机已经在赶来接您的路上了，请您再耐心等等吧？", "再等等");
                            break;
                        case 201:
                            showCancelDialog("司机已经在赶来接您的路上了，请您再耐心等等吧？", "再等等");
                            break;
                        case 202:
                            showCancelDialog("司机已在起点等待，现在取消可能产生费用，确定要取消订单吗？", "算了");
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the map state into the same bundle that initMap later hands to mapView.onCreate.
        mapView.onSaveInstanceState(bundle);
    }
}
