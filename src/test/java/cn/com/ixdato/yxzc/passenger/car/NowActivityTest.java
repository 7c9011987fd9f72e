/*
 * Tests the immediate-booking screen without opening any picker screens. The post and place
 * helpers build CarEvents and PoiItems and send them on the default EventBus, just as the pickers
 * answer, so the screen receives a destination, coupon or passenger directly. The tests check that
 * the quote, the coupon change and the passenger choice reach the placed order. They also cover
 * the short-trip, long-trip and open-trip refusals, a locale with comma decimals, and the
 * fall-back from company pay. post and place are public and static because FareDetailsTest reuses
 * them.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.order.OrderActivity;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NowActivityTest {
    /**
     * This is the LatLonPoint that start() passes; the LatLng passed beside it is a nearby but
     * different coordinate.
     */
    public static final LatLonPoint CIVIC_CENTRE = new LatLonPoint(22.547, 114.085947);

    @Before
    public void setUp() {
        Server.API.url();
        Server.loadLimits();
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    /**
     * The passenger assertions come straight after a post with no wait, so the screen handles
     * these events before post returns.
     */
    public static void post(int code, Object data) {
        CarEvent event = new CarEvent();
        event.setCode(code);
        event.setData(data);
        EventBus.getDefault().post(event);
    }

    /**
     * The title is passed as both the title and the snippet.
     */
    public static PoiItem place(String title, double lat, double lng) {
        return new PoiItem("P", new LatLonPoint(lat, lng), title, title);
    }

    private NowActivity start() {
        NowActivity.start(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路",
                new LatLng(22.5485, 114.0871), CIVIC_CENTRE);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // start only queues the intent, so it is taken from the application and launched through
        // the harness.
        return Server.open(NowActivity.class, intent);
    }

    private static String text(NowActivity now, int id) {
        return ((TextView) now.findViewById(id)).getText().toString();
    }

    @Test
    public void callNowEstimatesAndPlacesTheOrder() {
        Server.logIn("13800000101");
        NowActivity now = start();
        BookingFormsTest.showsModels(now.getWindow().getDecorView());
        Server.click(now.findViewById(R.id.tv_type3));
        post(2002, place("深圳北站", 22.609725, 114.029113));
        Server.waitFor(() -> now.findViewById(R.id.btn_next).isEnabled());
        // Parsed as an int, so this test relies on the quoted fare being a whole number.
        int withCoupon = Integer.parseInt(text(now, R.id.tv_total));

        CouponInfo none = new Gson().fromJson("{\"type\":0}", CouponInfo.class);
        post(4003, none);
        // Removing the coupon (type 0) must raise the total by exactly 10; for example, a quote
        // showing 40 must become 50.
        Server.waitFor(() -> Integer.parseInt(text(now, R.id.tv_total)) == withCoupon + 10);

        PassBean friend = new PassBean();
        friend.setName("王小明");
        friend.setMobile("13700000001");
        post(3001, friend);
        assertEquals("王小明", text(now, R.id.tv_name));
        PassBean self = new PassBean();
        self.setName("自己");
        self.setMobile("13800000101");
        post(3001, self);
        // Choosing the logged-in user's own mobile clears the name field, so a name is shown only
        // when the passenger is someone else.
        assertEquals("", text(now, R.id.tv_name));

        Server.click(now.findViewById(R.id.btn_next));
        Server.waitFor(now::isFinishing);
        Intent order = shadowOf(now).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The order is read back from the test API by the uuid the screen passes to OrderActivity.
        // planFare must be the total without the coupon, because the coupon was removed above.
        // levelType 3 follows from tapping tv_type3.
        standin.server.Data.Order placed = Server.API.order(order.getStringExtra("orderUuid"));
        assertEquals(5, placed.orderType);
        assertEquals("深圳北站", placed.destAddress);
        assertEquals(3, placed.levelType);
        assertEquals("13800000101", placed.actualPassengeMobile);
        assertEquals(withCoupon + 10, (int) placed.planFare);
    }

    @Test
    public void tripsOutsideTheLimitsAndSecondOrderAreRefused() {
        Server.logIn("13800000102");
        NowActivity near = start();
        post(2002, place("附近", 22.5475, 114.0862));
        Server.waitFor(() -> near.findViewById(R.id.btn_next).isEnabled());
        Server.click(near.findViewById(R.id.btn_next));
        // The destination is only metres away from the start, so the trip is refused as under 3
        // km; Beijing is refused as over 500 km.
        assertEquals("暂不提供3公里以下的短途服务，请重新选择。", Server.message(ShadowAlertDialog.getLatestAlertDialog()));

        NowActivity far = start();
        post(2002, place("北京站", 39.902706, 116.427281));
        Server.waitFor(() -> far.findViewById(R.id.btn_next).isEnabled());
        Server.click(far.findViewById(R.id.btn_next));
        assertEquals("暂不提供500公里以上的长途服务，请重新选择。", Server.message(ShadowAlertDialog.getLatestAlertDialog()));

        // Gives this passenger an open trip on the server, so the third attempt is refused with a
        // toast and the screen stays open.
        Server.API.trips.book("13800000102", 22.547, 114.085947);
        NowActivity second = start();
        post(2002, place("深圳北站", 22.609725, 114.029113));
        Server.waitFor(() -> second.findViewById(R.id.btn_next).isEnabled());
        Server.click(second.findViewById(R.id.btn_next));
        Server.waitFor(() -> "您有未完成的行程，暂不能叫车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!second.isFinishing());
    }

    @Test
    public void aModelTappedBeforeTheModelsLoadIsNotOpenYet() {
        Server.logIn("13800000195");
        // Holds back API responses so the models never load. resume sits in finally so that a
        // failed assertion cannot leave later tests stalled.
        Server.API.pause();
        try {
            NowActivity now = start();
            Server.click(now.findViewById(R.id.img_type3));
            assertEquals("暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        } finally {
            Server.API.resume();
        }
    }

    @Test
    public void theEstimateWorksWhereDecimalsTakeAComma() {
        Server.logIn("13800000196");
        java.util.Locale before = java.util.Locale.getDefault();
        // The German default locale writes decimals with a comma. The test passes if a quote still
        // arrives and enables the button. The default locale applies to the whole JVM, hence the
        // restore in finally.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            NowActivity now = start();
            post(2002, place("深圳北站", 22.609725, 114.029113));
            Server.waitFor(() -> now.findViewById(R.id.btn_next).isEnabled());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void companyPayThatANewQuoteCannotCoverFallsBackToPersonalPay() {
        Server.logIn("13800000801");
        NowActivity now = start();
        post(2002, place("深圳北站", 22.609725, 114.029113));
        // The nearby destination is first quoted with company pay; the far destination's new quote
        // must switch to another pay type.
        Server.waitFor(() -> text(now, R.id.tv_paytype).startsWith("企业支付"));
        post(2002, place("北京站", 39.902706, 116.427281));
        Server.waitFor(() -> !text(now, R.id.tv_paytype).startsWith("企业支付"));
    }
}
