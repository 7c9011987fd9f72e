/*
 * Drives the immediate-booking screen to a quote, follows its fee icon into the cost breakdown and
 * the fare rule page, then drops and restores a coupon, checking the displayed total each time.
 * The shared Server harness points the app at its API and loads trip limits before each test, and
 * is closed after each test. Destination and coupon answers are posted as CarEvents with
 * NowActivityTest's post and place helpers, just as the picker screens would post them, so those
 * screens never need to be opened.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;
import cn.com.ixdato.yxzc.passenger.order.CostActivity;
import cn.com.ixdato.yxzc.passenger.order.SelectActivity;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;

import static cn.com.ixdato.yxzc.passenger.car.NowActivityTest.place;
import static cn.com.ixdato.yxzc.passenger.car.NowActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fee breakdown and the coupon choice that the booking forms open.
 */
@RunWith(RobolectricTestRunner.class)
public class FareDetailsTest {

    @Before
    public void setUp() {
        // Every test here opens a booking form, which needs the API address and trip limits in
        // place before it starts.
        Server.API.url();
        Server.loadLimits();
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    /**
     * Creates and binds a fresh holder for one adapter position, so a row can be read without
     * measuring or laying out the list. Each call returns a new holder, not the one on screen.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    @Test
    public void breakdownListsItemsAndCouponAndChosenCouponIsQuoted() throws Exception {
        Server.logIn("13800000121");
        NowActivity.start(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路",
                new LatLng(22.547, 114.085947), new LatLonPoint(22.547, 114.085947));
        // NowActivity.start only queues an intent on the application, so the test takes that
        // intent and has the harness launch it.
        NowActivity now = Server.open(NowActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Code 2002 carries the destination as a PoiItem; the screen then quotes the trip and
        // enables the next button only once the quote is in.
        post(2002, place("深圳北站", 22.609725, 114.029113));
        Server.waitFor(() -> now.findViewById(R.id.btn_next).isEnabled());
        // The total with the default coupon applied. It is compared with the breakdown's total and
        // is expected again after a coupon is chosen from the list.
        String withCoupon = ((TextView) now.findViewById(R.id.tv_total)).getText().toString();

        Server.click(now.findViewById(R.id.img_fee));
        Intent breakdown = shadowOf(now).getNextStartedActivity();
        CostActivity cost = Server.open(CostActivity.class, breakdown);
        RecyclerView items = cost.findViewById(R.id.rv_cost);
        // Four rows, the last of which (index 3) is the coupon discount, shown as a negative
        // amount.
        assertEquals(4, items.getAdapter().getItemCount());
        assertEquals("-10.0", ((TextView) row(items, 3).itemView.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(withCoupon, ((TextView) cost.findViewById(R.id.tv_total)).getText().toString());
        Server.click(cost.findViewById(R.id.ll_rule));
        H5Activity rule = Server.open(H5Activity.class, shadowOf(cost).getNextStartedActivity());
        String url = shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The loaded rule page is fetched straight from its URL and must contain the fare text of
        // the model that was quoted.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("商务五座</h2><p>起步价14元"));
        }

        // A CouponInfo of type 0 posted under 4003 removes the coupon, so the total must change
        // before the selector is opened.
        post(4003, new com.google.gson.Gson().fromJson("{\"type\":0}", cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo.class));
        Server.waitFor(() -> !withCoupon.equals(((TextView) now.findViewById(R.id.tv_total)).getText().toString()));
        Server.click(now.findViewById(R.id.tv_change));
        SelectActivity select = Server.open(SelectActivity.class, shadowOf(now).getNextStartedActivity());
        RecyclerView coupons = select.findViewById(R.id.rv_select);
        // The selector must list two coupons; picking the second and confirming must bring back
        // the original discounted total.
        Server.waitFor(() -> coupons.getAdapter().getItemCount() == 2);
        Server.click(row(coupons, 1).itemView.findViewById(R.id.ll_bg));
        Server.tapTitle(select, "确定");
        Server.waitFor(() -> withCoupon.equals(((TextView) now.findViewById(R.id.tv_total)).getText().toString()));
    }
}
