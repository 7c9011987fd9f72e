/*
 * Drives the passenger's order screen against the test server: each test logs a passenger in,
 * books or seeds orders through Server.API.trips, opens the screen with follow, then moves the
 * order along from the driver's side and polls with Server.waitFor until the screen reflects the
 * new stage. follow returns only once order details have loaded, and stage reads the title bar's
 * centre text, so later assertions can read either without racing the network. Cancelling is
 * exercised through the back button, the title menu and the back office, and tearDown closes
 * everything Server opened so no activity carries over into the next test.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;
import standin.server.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following an order from the order screen, driven by the server stand-in's driver side and its
 * pushes; cancelling it, and being told of a cancel from the back office.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * Pickup point used for every booking in this class.
     */
    private static final double LAT = 22.547, LNG = 114.085947;

    @Before
    public void setUp() {
        // Runs before each test so every test starts from Server.API.url() and is paired with
        // closeAll in tearDown.
        Server.API.url();
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    /**
     * Starts OrderActivity with the false flag, then picks the start intent off the application's
     * shadow, since the launch goes through the application context rather than an activity.
     */
    static OrderActivity follow(String orderUuid) {
        OrderActivity.start(RuntimeEnvironment.getApplication(), false, orderUuid);
        OrderActivity order = Server.open(OrderActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Blocks until orderInfo is set, so callers can read sub status and stage text right away.
        Server.waitFor(() -> order.orderInfo != null);
        return order;
    }

    /** The title bar's centre text, which tells the order's stage. */
    static String stage(OrderActivity order) {
        // Child 1 of the title bar is the centre text; the tests poll it to learn the stage.
        return ((TextView) order.title.getChildAt(1)).getText().toString();
    }

    @Test
    public void followsTheDriverUntilPayment() throws Exception {
        Server.logIn("13800000141");
        String uuid = Server.API.trips.book("13800000141", LAT, LNG);
        OrderActivity order = follow(uuid);
        // A freshly booked order with no driver reports sub status 100, and the wait panel is
        // still hidden.
        assertEquals(100, order.orderInfo.getSubStatus());
        assertEquals(View.GONE, order.findViewById(R.id.ll_wait).getVisibility());

        Server.API.trips.accept(uuid, "D001");
        // Accepting assigns driver D001, and the pushed update flips the stage to waiting for
        // pickup, shows the driver's name and reveals the wait panel.
        Server.waitFor(() -> "等待接驾".equals(stage(order)));
        assertEquals("张师傅", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_wait).getVisibility());
        Server.API.trips.depart(uuid);
        Server.waitFor(() -> order.orderInfo.getSubStatus() == 201);
        Server.API.trips.arrive(uuid);
        // Moves the recorded arrival time back by 7 × 60 × 1000 = 420000 ms, so the screen should
        // report seven minutes of waiting.
        Server.API.order(uuid).arrivedAt -= 7 * 60 * 1000;
        Server.waitFor(() -> "已到达".equals(stage(order)));
        // arrivedStatus is a private field of OrderFrg, so it is read by reflection to get the
        // label showing how long the driver has waited.
        java.lang.reflect.Field status = OrderFrg.class.getDeclaredField("arrivedStatus");
        status.setAccessible(true);
        TextView waited = (TextView) status.get(order.orderFrg);
        Server.waitFor(() -> "司机已等待7分钟".equals(waited.getText().toString()));
        Server.API.trips.start(uuid);
        Server.waitFor(() -> "行程中".equals(stage(order)));
        Server.API.trips.position(uuid, 22.57, 114.06, 3.2, 21.5);
        Server.API.trips.finish(uuid, 8.5, 42);
        // Finishing the trip with distance and fare closes the order screen and hands over to the
        // pay screen with the same order UUID.
        Server.waitFor(order::isFinishing);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(uuid, pay.getStringExtra("orderUuid"));
    }

    /** Cancels through the title bar's menu; the warning it showed. */
    private static String cancelThroughMenu(OrderActivity order) {
        // Opens the title menu and taps its first entry, which brings up a confirmation dialog
        // whose text is captured before it is confirmed.
        Server.tapTitle(order, "更多");
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Server.click(((android.view.ViewGroup) menu.getContentView()).getChildAt(0));
        String warning = Server.message(ShadowAlertDialog.getLatestAlertDialog());
        Server.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.Dialog.BUTTON_POSITIVE));
        // Returns only after the order screen has closed, so callers can read the server's status
        // right afterwards.
        Server.waitFor(order::isFinishing);
        return warning;
    }

    @Test
    public void cancelFreeUntilTheDriverArrivesThenWithAFee() {
        Server.logIn("13800000142");
        String free = Server.API.trips.book("13800000142", LAT, LNG);
        OrderActivity waiting = follow(free);
        // With no driver yet, the back button asks for confirmation; confirming cancels the order,
        // which the server records as main status 6.
        Server.tapTitle(waiting, "返回");
        Server.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.Dialog.BUTTON_POSITIVE));
        Server.waitFor(waiting::isFinishing);
        assertEquals(6, Server.API.order(free).mainStatus);

        String setOut = Server.API.trips.book("13800000142", LAT, LNG);
        Server.API.trips.accept(setOut, "D002");
        Server.API.trips.depart(setOut);
        // After the driver has departed but before arrival, the warning has no mention of fees and
        // the cancel still yields main status 6.
        assertTrue(!cancelThroughMenu(follow(setOut)).contains("费用"));
        assertEquals(6, Server.API.order(setOut).mainStatus);

        String fee = Server.API.trips.book("13800000142", LAT, LNG);
        Server.API.trips.accept(fee, "D002");
        Server.API.trips.depart(fee);
        Server.API.trips.arrive(fee);
        OrderActivity arrived = follow(fee);
        // Once the driver has arrived, the warning mentions a possible fee, the screen goes to
        // payment, and the server sets sub status 401.
        assertTrue(cancelThroughMenu(arrived).contains("可能产生费用"));
        Intent pay = shadowOf(arrived).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(401, Server.API.order(fee).subStatus);
    }

    @Test
    public void backOfficeCancelReachesTheOpenOrder() {
        Server.logIn("13800000143");
        String uuid = Server.API.trips.book("13800000143", LAT, LNG);
        Server.API.trips.accept(uuid, "D003");
        OrderActivity order = follow(uuid);
        Server.API.trips.cancelFromBackOffice(uuid);
        Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您的订单已被客服取消".equals(Server.message(ShadowAlertDialog.getLatestAlertDialog())));
        Server.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.Dialog.BUTTON_POSITIVE));
        Server.waitFor(order::isFinishing);
    }

    @Test
    public void tipWhileWaitingAndDriverContacts() {
        Server.logIn("13800000144");
        String uuid = Server.API.trips.book("13800000144", LAT, LNG);
        // Sets order type 1 on the server before the screen first loads the order, so the screen
        // reads it with this type.
        Server.API.order(uuid).orderType = 1;
        OrderActivity order = follow(uuid);
        // Opens the tip picker; the wheel is then set to index 2, and after confirming the test
        // expects a tip of 4 both on screen and on the server.
        Server.click(order.findViewById(R.id.rl_tip));
        ((cn.com.ixdato.yxzc.passenger.wheel.WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.id_item)).setCurrentItem(2);
        Server.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Server.waitFor(() -> "4.0元".equals(((TextView) order.findViewById(R.id.tv_tip)).getText().toString()));
        assertEquals(4, Server.API.order(uuid).tip, 0);

        Server.API.trips.accept(uuid, "D001");
        // Sub status 200 means the accept push has arrived, so the driver's contact buttons act on
        // the assigned driver.
        Server.waitFor(() -> order.orderInfo.getSubStatus() == 200);
        Server.click(order.findViewById(R.id.img_tel));
        // The phone button dials D001's number, and the first entry of the emergency sheet dials
        // 110; the sheet's intent is read from the application shadow.
        assertEquals("tel:13900000001", shadowOf(order).getNextStartedActivity().getData().toString());
        Server.click(order.findViewById(R.id.img_emergency));
        android.view.ViewGroup sheet = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        Server.click(sheet.getChildAt(0));
        assertEquals("tel:110", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        android.view.View route = order.findViewById(R.id.ll_route);
        int shown = route.getVisibility();
        // A tap on the title centre toggles the route panel, so only a change in visibility is
        // checked, not a fixed state.
        order.onCenterClick(null);
        assertTrue(route.getVisibility() != shown);
        // Cancels the order from the back office so the test ends with it no longer active.
        Server.API.trips.cancelFromBackOffice(uuid);
    }

    @Test
    public void rentalForSeveralCarsCountsTheAnswers() {
        Server.logIn("13800000145");
        // Rental request for two cars of order type 7; the server answers with one order UUID per
        // car.
        java.util.HashMap<String, Object> rent = new java.util.HashMap<>();
        rent.put("orderType", 7);
        rent.put("nums", 2);
        rent.put("levelType", 1);
        rent.put("originAddress", "深圳市民中心");
        rent.put("originLat", LAT);
        rent.put("originLng", LNG);
        java.util.List<String> uuids = com.cynemex.library.net.ApiClient.getInstance()
                .createService(cn.com.ixdato.yxzc.passenger.api.ApiService.class).createRentOrder(rent)
                .toBlocking().first().getData().getOrderUuids();
        // Follows the second car's order while the first is accepted, showing that the status line
        // counts answers across the whole rental.
        OrderActivity order = follow(uuids.get(1));
        TextView status = order.findViewById(R.id.tv_status);
        assertEquals("需要2辆车，已应答0辆", status.getText().toString());
        Server.API.trips.accept(uuids.get(0), "D001");
        Server.waitFor(() -> "需要2辆车，已应答1辆".equals(status.getText().toString()));
        Server.API.trips.accept(uuids.get(1), "D004");
        // Once the followed car itself is accepted, the screen moves on from the counting line to
        // waiting for pickup.
        Server.waitFor(() -> "等待接驾".equals(stage(order)));
        Server.API.trips.cancelFromBackOffice(uuids.get(0));
        Server.API.trips.cancelFromBackOffice(uuids.get(1));
    }

    @Test
    public void aMapLoadedBeforeTheDetailsWaitsForThemAndRecreatingKeepsOnePanel() {
        Server.logIn("13800000194");
        String uuid = Server.API.trips.book("13800000194", LAT, LNG);
        // Pausing the server holds back responses, so the screen and its map come up before any
        // order details arrive.
        Server.API.pause();
        OrderActivity order;
        try {
            OrderActivity.start(RuntimeEnvironment.getApplication(), false, uuid);
            order = Server.open(OrderActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // Gives the map 600 ms to load while details are still withheld; resume sits in
            // finally so a failure here cannot leave the server paused.
            Server.waitMillis(600);
        } finally {
            Server.API.resume();
        }
        // The details request made during the pause is not relied on; a fresh request is issued
        // after resuming and the test waits for it.
        order.presenter.requestRoDetails(uuid);
        Server.waitFor(() -> order.orderInfo != null);
        boolean startMarker = false;
        // The start marker must still appear although the map was ready before the details, so its
        // title is searched among all screen markers.
        for (com.amap.api.maps.model.Marker marker : order.aMap.getMapScreenMarkers()) {
            startMarker |= "司机还未出发".equals(marker.getTitle());
        }
        assertTrue(startMarker);

        OrderActivity recreated = Server.recreate(order);
        // After recreation there is exactly one fragment, and orderFrg is the one hosted in
        // frame_cover, so no second panel is stacked on top.
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().size());
        assertTrue(recreated.orderFrg == recreated.getSupportFragmentManager().findFragmentById(R.id.frame_cover));
    }
}
