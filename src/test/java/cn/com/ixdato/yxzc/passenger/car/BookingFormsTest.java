/*
 * Fills the advance-booking, rental and both airport forms through their views, dialogs and
 * EventBus posts, then checks the order the API server recorded. Each test logs in a distinct
 * mobile and starts a form by sending its intent and reopening it through started(). It then picks
 * a time from the wheel dialog, supplies places or drivers with post, waits for btn_next to enable
 * and taps it. placed waits for the form to finish, follows the OrderActivity intent it started,
 * and reads the order back by uuid. started, openPickup and page are also used by
 * ScreenLayoutTest.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.order.OrderActivity;
import standin.server.Data;

import static cn.com.ixdato.yxzc.passenger.car.NowActivityTest.CIVIC_CENTRE;
import static cn.com.ixdato.yxzc.passenger.car.NowActivityTest.place;
import static cn.com.ixdato.yxzc.passenger.car.NowActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Advance booking, rental and the airport forms: each places its order on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFormsTest {
    @Before
    public void setUp() {
        // Touching API makes sure the server runs and api.url is set before loadLimits issues the
        // app's first request.
        Server.API.url();
        Server.loadLimits();
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    /**
     * Removes one started intent from Robolectric's list and returns it, or null if none is left,
     * so callers read it right after the start.
     */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Confirms the wheel dialog (time or minutes) now showing. */
    private static void confirmWheel() {
        Server.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** Picks an entry of the action sheet now showing. */
    private static void sheetItem(int index) {
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        // Entries are taken at even child positions, with index 0 at child 0 and index 1 at child
        // 2, so every entry is followed by one other child.
        Server.click(items.getChildAt(index * 2));
    }

    /** The form's three car slots show the stand-in's car models. */
    static void showsModels(View form) {
        // Waits on the first slot because the models arrive from the server; the other two are
        // asserted straight after it.
        Server.waitFor(() -> "经济七座".equals(((TextView) form.findViewById(R.id.tv_type1)).getText().toString()));
        assertEquals("商务七座", ((TextView) form.findViewById(R.id.tv_type2)).getText().toString());
        assertEquals("商务五座", ((TextView) form.findViewById(R.id.tv_type3)).getText().toString());
    }

    private static DriverInfo driver(String uuid, int levelType) {
        // Builds the entity through Gson from JSON, reusing the uuid as userName.
        return new Gson().fromJson("{\"uuid\":\"" + uuid + "\",\"userName\":\"" + uuid + "\",\"levelType\":" + levelType + "}", DriverInfo.class);
    }

    private static Data.Order placed(android.app.Activity form) {
        // The form finishes once the order is placed, so finishing is the signal. The next intent
        // it started must open OrderActivity with the order's uuid.
        Server.waitFor(form::isFinishing);
        Intent order = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        return Server.API.order(order.getStringExtra("orderUuid"));
    }

    @Test
    public void advanceBookingWithTimeAndNamedDriver() {
        Server.logIn("13800000111");
        BookingActivity.launch(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", CIVIC_CENTRE);
        BookingActivity booking = Server.open(BookingActivity.class, started());
        showsModels(booking.getWindow().getDecorView());
        Server.click(booking.findViewById(R.id.ll_driver));
        // Choosing a driver before any time is refused with a toast.
        assertEquals("请选择预约时间段", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Server.click(booking.findViewById(R.id.ll_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each of the two wheels is tapped at child 1 until its current item is 0, so both sit at
        // their first entry before confirming.
        for (int id : new int[] {R.id.id_item2, R.id.id_item3}) {
            cn.com.ixdato.yxzc.passenger.wheel.WheelView wheel = picker.findViewById(id);
            while (wheel.getCurrentItem() > 0) {
                Server.click(wheel.getChildAt(1));
            }
        }
        confirmWheel();
        post(2002, place("深圳北站", 22.609725, 114.029113));
        // A CarEvent with code 3003 and extra -1 carries the chosen driver. The extra reappears in
        // the order as allowAssignOtherDriver, and the driver's levelType 2 becomes the order's
        // levelType.
        cn.com.ixdato.yxzc.passenger.car.event.CarEvent named = new cn.com.ixdato.yxzc.passenger.car.event.CarEvent();
        named.setCode(3003);
        named.setExtra(-1);
        named.setData(driver("D002", 2));
        org.greenrobot.eventbus.EventBus.getDefault().post(named);
        Server.waitFor(() -> booking.findViewById(R.id.btn_next).isEnabled());
        Server.click(booking.findViewById(R.id.btn_next));

        Data.Order order = placed(booking);
        assertEquals(1, order.orderType);
        assertEquals(2, order.levelType);
        assertEquals("D002", order.designatedDrivers);
        assertEquals(-1, order.allowAssignOtherDriver);
        // The chosen time lies in the future.
        assertTrue(order.deparTime > System.currentTimeMillis());
    }

    @Test
    public void rentalByDayForSeveralCarsWithNamedDrivers() {
        Server.logIn("13800000112");
        RentActivity.start(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", CIVIC_CENTRE);
        RentActivity rent = Server.open(RentActivity.class, started());
        Server.click(rent.findViewById(R.id.ll_time));
        confirmWheel();
        ViewGroup addSub = rent.findViewById(R.id.addSubView);
        // Child 2 of addSubView adds one and child 1 shows the count, so two taps from 1 read 3,
        // which becomes totalNum.
        Server.click(addSub.getChildAt(2));
        Server.click(addSub.getChildAt(2));
        assertEquals("3", ((TextView) addSub.getChildAt(1)).getText().toString());
        List<DriverInfo> drivers = Arrays.asList(driver("D001", 1), driver("D004", 1));
        // Two drivers for three cars are posted as one list under 3003.
        post(3003, drivers);
        Server.waitFor(() -> rent.findViewById(R.id.btn_next).isEnabled());
        Server.click(rent.findViewById(R.id.btn_next));

        Data.Order last = placed(rent);
        assertEquals(7, last.orderType);
        assertEquals(3, last.totalNum);
        assertEquals(500, (int) last.planFare);
    }

    @Test
    public void rentalLevelSwitchDropsTheChosenDrivers() {
        Server.logIn("13800000116");
        RentActivity.start(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", CIVIC_CENTRE);
        RentActivity rent = Server.open(RentActivity.class, started());
        showsModels(rent.getWindow().getDecorView());
        Server.click(rent.findViewById(R.id.ll_time));
        confirmWheel();
        post(3003, new java.util.ArrayList<>(Arrays.asList(driver("D001", 1))));
        Server.waitFor(() -> rent.findViewById(R.id.btn_next).isEnabled());
        // Switching to the second car level after a level-1 driver was chosen clears the pick. The
        // driver row shows its default text, and the order goes out with no designatedDrivers.
        Server.click(rent.findViewById(R.id.tv_type2));
        assertEquals("指定司机", ((TextView) rent.findViewById(R.id.tv_driver)).getText().toString());
        Server.click(rent.findViewById(R.id.btn_next));

        Data.Order order = placed(rent);
        assertEquals(2, order.levelType);
        assertEquals(null, order.designatedDrivers);
    }

    /** The airport forms, opened from the home screen's place. */
    public static PickupActivity openPickup() {
        PickupActivity.start(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", CIVIC_CENTRE);
        return Server.open(PickupActivity.class, started());
    }

    public static Fragment page(PickupActivity pickup, Class<?> type) {
        // The first fragment of that type wins; if none is found, the test fails with the type's
        // simple name.
        for (Fragment fragment : pickup.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void airportDropOffToTerminalThree() {
        Server.logIn("13800000113");
        PickupActivity pickup = openPickup();
        View send = page(pickup, SendFrg.class).getView();
        showsModels(send);
        Server.click(send.findViewById(R.id.tv_type2));
        Server.click(send.findViewById(R.id.tv_end));
        // Entry 1 of the sheet is the terminal that tv_end and the order then show.
        sheetItem(1);
        assertEquals("深圳宝安国际机场T3航站楼", ((TextView) send.findViewById(R.id.tv_end)).getText().toString());
        Server.click(send.findViewById(R.id.ll_time));
        confirmWheel();
        Server.waitFor(() -> send.findViewById(R.id.btn_next).isEnabled());
        Server.click(send.findViewById(R.id.btn_next));

        Data.Order order = placed(pickup);
        assertEquals(3, order.orderType);
        assertEquals(2, order.levelType);
        assertEquals("深圳宝安国际机场T3航站楼", order.destAddress);
    }

    @Test
    public void airportPickupFromTheAirport() {
        Server.logIn("13800000114");
        PickupActivity pickup = openPickup();
        View receive = page(pickup, ReceiveFrg.class).getView();
        showsModels(receive);
        // The third slot gives levelType 3, and entry 0 of the start sheet sets the origin.
        Server.click(receive.findViewById(R.id.tv_type3));
        Server.click(receive.findViewById(R.id.tv_start));
        sheetItem(0);
        Server.click(receive.findViewById(R.id.ll_time));
        confirmWheel();
        // Code 2004 posts the destination on the pickup page.
        post(2004, place("深圳市民中心", 22.547, 114.085947));
        Server.waitFor(() -> receive.findViewById(R.id.btn_next).isEnabled());
        Server.click(receive.findViewById(R.id.btn_next));

        Data.Order order = placed(pickup);
        assertEquals(2, order.orderType);
        assertEquals(3, order.levelType);
        assertEquals("深圳宝安国际机场", order.originAddress);
        assertNotNull(order.destAddress);
    }

    @Test
    public void airportPickupMinutesAfterTheFlightLands() throws Exception {
        Server.logIn("13800000115");
        PickupActivity pickup = openPickup();
        View receive = page(pickup, ReceiveFrg.class).getView();
        // The flight lands one hour ahead, written in the yyyyMMddHHmmss form the FlightInfo JSON
        // carries.
        String lands = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() + 3600 * 1000));
        // Posted under 2009 as a FlightInfo; its terminal becomes the order's origin address.
        post(2009, new Gson().fromJson("{\"flight\":\"CZ3456\",\"schedulearrivaltime\":\"" + lands
                + "\",\"terminal\":\"深圳宝安国际机场T3航站楼\",\"lat\":22.627437,\"lng\":113.814074,\"address\":\"宝安区机场路\"}",
                cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo.class));
        Server.click(receive.findViewById(R.id.ll_time));
        confirmWheel();
        post(2004, place("深圳市民中心", 22.547, 114.085947));
        Server.waitFor(() -> receive.findViewById(R.id.btn_next).isEnabled());
        Server.click(receive.findViewById(R.id.btn_next));

        Data.Order order = placed(pickup);
        assertEquals("CZ3456", order.flightNum);
        assertEquals(30, order.deparTimeDiff);
        assertEquals("深圳宝安国际机场T3航站楼", order.originAddress);
        java.text.SimpleDateFormat minutes = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
        long landing = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.CHINA).parse(lands).getTime();
        // Compared at minute resolution, so the landing's seconds don't matter: a landing at
        // 14:05:33 expects a departure of 14:35.
        assertEquals(minutes.format(landing + 30 * 60 * 1000), minutes.format(order.deparTime));
    }
}
