/*
 * Robolectric tests that drive MainActivity, the home map screen, through the Server helper. Each
 * test opens the screen, waits for the address label to fill, and then checks the map camera, the
 * car markers, the dialogs and the next intent the screen starts. setUp clears any session and
 * places the device at LAT/LNG before a screen opens, so every start() begins logged out at the
 * same spot. tearDown closes the opened screens and sets the versions back to 1,1, so update state
 * from one test does not carry into the next. A test that needs a passenger calls Server.logIn
 * first and moves its trips forward through Server.API.trips.
 */
package cn.com.ixdato.yxzc.passenger.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SessionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;
import cn.com.ixdato.yxzc.passenger.car.BookingActivity;
import cn.com.ixdato.yxzc.passenger.car.NowActivity;
import cn.com.ixdato.yxzc.passenger.login.LoginActivity;
import cn.com.ixdato.yxzc.passenger.menu.WalletActivity;
import cn.com.ixdato.yxzc.passenger.order.OrderActivity;
import cn.com.ixdato.yxzc.passenger.others.EventActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The device position given to Server.placeDevice; opensAtDeviceLocationAndRecentres compares
     * the camera target and currentLocation with these values to within 1e-6.
     */
    private static final double LAT = 22.5485, LNG = 114.0871;

    @Before
    public void setUp() {
        // Its result is discarded; it runs first in every setUp here, before the session is
        // cleared and the device is placed.
        Server.API.url();
        // Every test therefore starts logged out, and tests that need a passenger must log in
        // explicitly.
        SessionUtil.clearSession();
        Server.placeDevice(LAT, LNG);
    }

    @After
    public void tearDown() {
        Server.closeAll();
        Server.API.setVersions(1, 1);
    }

    /**
     * Opens a fresh MainActivity and returns only once tv_add shows text. Tests read markers,
     * dialogs and preferences after this point, so dropping the wait would race the first load.
     */
    private MainActivity start() {
        MainActivity main = Server.open(MainActivity.class);
        Server.waitFor(() -> ((TextView) main.findViewById(R.id.tv_add)).getText().length() > 0);
        return main;
    }

    private String address(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_add)).getText().toString();
    }

    @Test
    public void opensAtDeviceLocationAndRecentres() {
        MainActivity main = start();
        assertEquals(LAT, main.aMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals("深圳市民中心", address(main));

        // Moving the camera to another point must make the address label follow it. The recentre
        // button must then bring both the label and currentLocation back to the device position.
        main.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.534571, 113.973129), 17));
        Server.waitFor(() -> address(main).equals("沙河街道世界之窗"));

        Server.click(main.findViewById(R.id.img_location));
        Server.waitFor(() -> address(main).equals("深圳市民中心"));
        assertEquals(LNG, main.currentLocation.longitude, 1e-6);
    }

    @Test
    public void menuButtonOpensTheSideMenu() {
        MainActivity main = start();
        Server.tapTitle(main, "菜单");
        android.support.v4.widget.DrawerLayout drawer = main.findViewById(R.id.drawer);
        android.view.View window = main.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Drawing the decor view into the offscreen bitmap inside the wait runs the drawer's draw
        // and scroll pass on each poll, which lets isDrawerOpen become true; the bitmap takes the
        // decor view's current width and height.
        Server.waitFor(() -> {
            window.draw(frame);
            return drawer.isDrawerOpen(android.view.Gravity.START);
        });
    }

    @Test
    public void aRecreatedHomeKeepsOneMenuAndOneCover() {
        // The recreated activity gets its fragments back from saved state. Exactly two fragments
        // may sit in frame_cover and frame_menu, and coverFrag and menuFrag must be the very
        // instances the manager holds, so panels added again on top of restored ones fail this
        // test.
        MainActivity main = Server.recreate(start());
        int panels = 0;
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            panels += fragment.getId() == R.id.frame_cover || fragment.getId() == R.id.frame_menu ? 1 : 0;
        }
        assertEquals(2, panels);
        assertTrue(main.coverFrag == main.getSupportFragmentManager().findFragmentById(R.id.frame_cover));
        assertTrue(main.menuFrag == main.getSupportFragmentManager().findFragmentById(R.id.frame_menu));
    }

    @Test
    public void nearbyCarsBecomeMarkersAndRefresh() {
        MainActivity main = start();
        // Three nearby cars show as three markers. Once this passenger books and D001 accepts, the
        // count must drop to 2, so markers for cars that are no longer listed have to be removed.
        Server.waitFor(() -> main.aMap.getMapScreenMarkers().size() == 3);

        Server.logIn("13800000031");
        Server.waitFor(() -> !main.isFinishing());
        String order = Server.API.trips.book("13800000031", LAT, LNG);
        Server.API.trips.accept(order, "D001");
        // Advances main-looper time by five seconds so a delayed refresh of the nearby cars can
        // run before the marker count is checked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Server.waitFor(() -> main.aMap.getMapScreenMarkers().size() == 2);
    }

    @Test
    public void distanceLimitsAreStored() {
        start();
        // The limits are stored as ints under max_distance and min_distance after start(), with
        // 500 and 3 expected.
        Server.waitFor(() -> PreferenceUtil.getInstance().getInt("max_distance") == 500);
        assertEquals(3, (int) PreferenceUtil.getInstance().getInt("min_distance"));
    }

    @Test
    public void updateCheckFollowsTheServersVersions() {
        start();
        // getLatestAlertDialog is null when no dialog was ever built, hence the null check before
        // isShowing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Versions 2,1 lead to the optional dialog, which has a negative button and whose positive
        // button queues a DownloadManager request for /download/passenger.apk under the API URL.
        // Versions 3,2 lead to the forced dialog.
        Server.API.setVersions(2, 1);
        start();
        Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("以后再说", optional.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        optional.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        android.app.DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(android.app.DownloadManager.class);
        assertEquals(Server.API.url() + "/download/passenger.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        Server.API.setVersions(3, 2);
        MainActivity forced = start();
        // Compared by identity with the optional dialog, so the wait does not succeed on the
        // dialog left from the previous start().
        Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != optional && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The forced dialog hides its negative button, and accepting it finishes the activity.
        assertEquals(android.view.View.GONE, dialog.getButton(Dialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(forced.isFinishing());
    }

    /**
     * Waits until the latest alert dialog is showing with exactly this message and returns it.
     * Matching the text, not just any showing dialog, keeps it from returning an older dialog.
     */
    private android.app.AlertDialog dialogSaying(String message) {
        Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(Server.message(ShadowAlertDialog.getLatestAlertDialog())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks the positive button, then runs pending main-thread work so the resulting
     * startActivity is recorded. Returns the next intent main started, or null if there is none.
     */
    private Intent tapAndNext(MainActivity main, android.app.AlertDialog dialog) {
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void unfinishedOrdersLeadToTheirScreens() {
        // One booked trip is taken through three server states, with a fresh start() after each.
        // Waiting for a driver and accepted both lead to OrderActivity, and the waiting case
        // carries the order's uuid. Finished but unpaid leads to RouteActivity. Each time the
        // relevant entry stays enabled.
        Server.logIn("13800000041");
        String waiting = Server.API.trips.book("13800000041", LAT, LNG);
        MainActivity main = start();
        Intent next = tapAndNext(main, dialogSaying("您有行程等待应答"));
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting, next.getStringExtra("orderUuid"));
        assertTrue(main.findViewById(R.id.ll_now).isEnabled());

        Server.API.trips.accept(waiting, "D002");
        main = start();
        next = tapAndNext(main, dialogSaying("您有行程正在进行中"));
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.findViewById(R.id.ll_now).isEnabled());

        Server.API.trips.finish(waiting, 5, 30);
        main = start();
        next = tapAndNext(main, dialogSaying("您有行程费用还未支付"));
        assertEquals(cn.com.ixdato.yxzc.passenger.menu.RouteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.findViewById(R.id.ll_order).isEnabled());
    }

    @Test
    public void entriesNeedLoginAndMenuShowsTheUser() {
        MainActivity main = start();
        // When logged out, the menu shows the not-logged-in text, and both ll_now and ll_wallet
        // start LoginActivity instead of their own screens.
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        Server.click(main.findViewById(R.id.ll_now));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Server.click(main.findViewById(R.id.ll_wallet));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Server.logIn("13800000061");
        MainActivity logged = start();
        // ll_now becomes enabled only after the logged-in start() has loaded the passenger. After
        // that the name and the masked phone (13800000061 shown as 138****0061) are displayed, and
        // each entry opens its own screen.
        Server.waitFor(() -> logged.findViewById(R.id.ll_now).isEnabled());
        assertEquals("乘客0061", ((TextView) logged.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("138****0061", ((TextView) logged.findViewById(R.id.tv_phone)).getText().toString());
        Server.click(logged.findViewById(R.id.ll_now));
        assertEquals(NowActivity.class.getName(), shadowOf(logged).getNextStartedActivity().getComponent().getClassName());
        Server.click(logged.findViewById(R.id.ll_order));
        assertEquals(BookingActivity.class.getName(), shadowOf(logged).getNextStartedActivity().getComponent().getClassName());
        Server.click(logged.findViewById(R.id.ll_wallet));
        assertEquals(WalletActivity.class.getName(), shadowOf(logged).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sessionEndedElsewhereLogsOutAndUnreachableServerSays() {
        Server.logIn("13800000071");
        // A local PassBean row is saved first, so the test can see that a session ended elsewhere
        // deletes it (count 0), empties the token and sends the user to LoginActivity.
        new cn.com.ixdato.yxzc.passenger.car.entities.PassBean().saveIfNotExist("mobile = ?", "13900000000");
        Server.logInElsewhere("13800000071");
        MainActivity main = start();
        Server.waitFor(() -> "用户已在其他地方登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SessionUtil.isTokenEmpty());
        assertEquals(0, org.litepal.crud.DataSupport.count(cn.com.ixdato.yxzc.passenger.car.entities.PassBean.class));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the API paused, a fresh MainActivity must show the network-error dialog. resume
        // sits in finally so that a failed wait cannot leave the server paused for later tests.
        Server.API.pause();
        try {
            MainActivity offline = Server.open(MainActivity.class);
            dialogSaying("请检查您的网络设置，或稍后重试。若仍无法连接请联系客服000-00000000。");
        } finally {
            Server.API.resume();
        }
    }

    @Test
    public void promotionsPageAndOpen() {
        // The promotion list shows 10 rows at first and 12 after onLoadMore. Row 11 is created and
        // bound directly through the adapter, and its click must start a page with tag 5 and the
        // URL for E12.
        EventActivity events = Server.open(EventActivity.class);
        android.support.v7.widget.RecyclerView list = events.findViewById(R.id.refresh);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 10);
        events.onLoadMore();
        Server.waitFor(() -> list.getAdapter().getItemCount() == 12);
        android.support.v7.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(11));
        list.getAdapter().bindViewHolder(row, 11);
        Server.click(row.itemView.findViewById(R.id.ll_event));
        Intent page = shadowOf(events).getNextStartedActivity();
        assertEquals(5, page.getIntExtra("tag", 0));
        assertEquals(Server.API.url() + "/activity/E12.html", page.getStringExtra("url"));
    }
}
