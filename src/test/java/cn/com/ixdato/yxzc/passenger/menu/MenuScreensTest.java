/*
 * Robolectric tests that open side-menu screens with Server.open, usually after Server.logIn, and
 * check both what each screen shows and what it leaves behind: passenger fields on the server,
 * preferences, local PassBean rows, or the next intent it starts. Results from the gallery, camera
 * and crop are fed back with receiveResult. List screens are paged with onLoadMore and onRefresh,
 * while Server.waitFor waits on adapter counts. Trips and messages are created on the server
 * through Server.API.trips before the screen opens, and tearDown closes every screen that was
 * opened.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.car.AddressActivity;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;
import cn.com.ixdato.yxzc.passenger.order.OrderActivity;
import cn.com.ixdato.yxzc.passenger.order.PayActivity;
import cn.com.ixdato.yxzc.passenger.others.AboutActivity;
import cn.com.ixdato.yxzc.passenger.others.AdviceActivity;
import cn.com.ixdato.yxzc.passenger.others.ChangeActivity;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;
import cn.com.ixdato.yxzc.passenger.others.MessageActivity;
import cn.com.ixdato.yxzc.passenger.others.RoDetailsActivity;
import standin.server.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side menu's screens: profile, trips, messages, help, feedback, settings, about, sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /**
     * The pick-up point used for every booking in these tests.
     */
    private static final double LAT = 22.547, LNG = 114.085947;

    @Before
    public void setUp() {
        Server.API.url();
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next intent the screen started and removes it from the shadow's record, or
     * returns null if there is none. Several tests use that null to show that a click started
     * nothing.
     */
    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void profileEditsAndAvatarFromGalleryAreSaved() throws Exception {
        Server.logIn("13800000171");
        PersonActivity person = Server.open(PersonActivity.class);
        assertEquals("138****0171", text(person, R.id.tv_phone));
        ((EditText) person.findViewById(R.id.et_name)).setText("小王");
        // img_female leads to sex 2, both in the server record and in the sex preference checked
        // below.
        Server.click(person.findViewById(R.id.img_female));
        ((EditText) person.findViewById(R.id.et_email)).setText("wang@example.com");

        // The avatar dialog lists its choices as children of lLayout_content. Child 2 leads to a
        // picked-file result and child 0, in the camera test, leads to an EXTRA_OUTPUT intent.
        Server.click(person.findViewById(R.id.img_avatar));
        Server.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(2));
        File picked = new File(person.getCacheDir(), "picked.jpg");
        // An 8x8 JPEG written to the cache directory is the file the gallery result points at. The
        // app must answer it with a CROP intent, whose result carries the cropped bitmap under
        // data.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        shadowOf(person).receiveResult(next(person), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = next(person);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        // Saving sends the edits to the server and also stores them in preferences: the nickname
        // as plain text, the email encrypted with PrefCipher and the sex as the int 2.
        Server.tapTitle(person, "保存");
        Server.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.Passenger saved = Server.API.passenger("13800000171");
        assertEquals("小王", saved.nickname);
        assertEquals(2, saved.sex);
        assertEquals("wang@example.com", saved.email);
        assertTrue(saved.face.endsWith(".jpg"));
        assertEquals("小王", PreferenceUtil.getInstance().getString("nickname"));
        assertEquals("wang@example.com", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("email")));
        assertEquals(2, (int) PreferenceUtil.getInstance().getInt("sex"));
    }

    @Test
    public void avatarFromTheCameraIsCroppedAndSaved() throws Exception {
        Server.logIn("13800000170");
        PersonActivity person = Server.open(PersonActivity.class);
        Server.click(person.findViewById(R.id.img_avatar));
        Server.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(0));
        // A cancelled camera result must start nothing. On the second try a JPEG is written
        // through the content URI from EXTRA_OUTPUT before OK is returned, and the crop request
        // must also use a content URI.
        shadowOf(person).receiveResult(next(person), Activity.RESULT_CANCELED, null);
        assertNull(next(person));
        Server.click(person.findViewById(R.id.img_avatar));
        Server.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(0));
        Intent camera = next(person);
        Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        try (java.io.OutputStream out = person.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(person).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = next(person);
        assertEquals("content", crop.getData().getScheme());
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Waits out the fast-click guard before tapping save, because the tap follows closely on
        // the earlier clicks.
        Server.waitOutFastClick();
        Server.tapTitle(person, "保存");
        Server.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Server.API.passenger("13800000170").face.endsWith(".jpg"));
    }

    @Test
    public void logoutClearsSessionAndLocalRecords() {
        Server.logIn("13800000172");
        // A local PassBean row exists before logout, so the test can see it deleted.
        new PassBean().saveIfNotExist("mobile = ?", "13700000000");
        PersonActivity person = Server.open(PersonActivity.class);
        Server.click(person.findViewById(R.id.ll_logout));
        // Confirming the logout dialog must finish the screen, empty the token and leave no
        // PassBean rows.
        Server.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.Dialog.BUTTON_POSITIVE));
        assertTrue(person.isFinishing());
        assertTrue(SessionUtil.isTokenEmpty());
        assertEquals(0, DataSupport.count(PassBean.class));
    }

    @Test
    public void faqPagesOpensItsPageAndCallsService() {
        // The FAQ list shows ten entries at first and 12 after onLoadMore. The twelfth entry opens
        // /problem/12.html in H5Activity, and ll_call dials the fixed service number.
        CustomActivity help = Server.open(CustomActivity.class);
        RecyclerView list = help.findViewById(R.id.refresh);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 10);
        help.onLoadMore();
        Server.waitFor(() -> list.getAdapter().getItemCount() == 12);
        Server.click(Server.row(list, 11).itemView.findViewById(R.id.ll_problem));
        Intent page = next(help);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(Server.API.url() + "/problem/12.html", page.getStringExtra("url"));
        Server.click(help.findViewById(R.id.ll_call));
        assertEquals("tel:0000-00000000", next(help).getData().toString());
    }

    @Test
    public void feedbackTooShortIsRefusedThenAppearsInMyFeedback() {
        Server.logIn("13800000173");
        AdviceActivity advice = Server.open(AdviceActivity.class);
        me.leefeng.lfrecyclerview.LFRecyclerView mine = advice.findViewById(R.id.refresh);
        // Waits for the first load of the passenger's feedback to end; with none on the server,
        // the footer text is empty.
        Server.waitFor(() -> !mine.isLoadMore());
        assertEquals("", mine.getFootText());
        ((EditText) advice.findViewById(R.id.et_advice)).setText("不好");
        Server.click(advice.findViewById(R.id.btn_advice));
        // The two-character text is refused on the device with a toast. The longer text is
        // submitted and then appears as the only row in the list below.
        assertEquals("请输入5个字以上的建议描述，帮助我们更好改进", ShadowToast.getTextOfLatestToast());
        ((EditText) advice.findViewById(R.id.et_advice)).setText("司机很准时，车内也很干净，100%满意");
        Server.click(advice.findViewById(R.id.btn_advice));
        Server.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("司机很准时，车内也很干净，100%满意", ((TextView) Server.row(mine, 0).itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void messagesPageAndReadingOneMarksIt() {
        Server.logIn("13800000174");
        String uuid = Server.API.passenger("13800000174").uuid;
        // Twelve notices are created in order, so the last one, 通知12, is row 0 once both pages
        // have loaded.
        for (int i = 1; i <= 12; i++) {
            Server.API.trips.notice(uuid, "通知" + i, "内容" + i);
        }
        MsgActivity messages = Server.open(MsgActivity.class);
        RecyclerView list = messages.findViewById(R.id.refresh);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 10);
        messages.onLoadMore();
        Server.waitFor(() -> list.getAdapter().getItemCount() == 12);
        View newest = Server.row(list, 0).itemView;
        assertEquals(View.VISIBLE, newest.findViewById(R.id.img_unread).getVisibility());
        Server.click(newest.findViewById(R.id.ll_msg));
        MessageActivity detail = Server.open(MessageActivity.class, next(messages));
        Server.waitFor(() -> "通知12".equals(text(detail, R.id.tv_title)));
        // Opening the detail marks the message as read; row 0 loses its unread dot only after
        // onRefresh reloads the list.
        messages.onRefresh();
        Server.waitFor(() -> list.getAdapter().getItemCount() > 0
                && Server.row(list, 0).itemView.findViewById(R.id.img_unread).getVisibility() == View.GONE);

        // A promotion for E02 becomes the newest row, and opening it leads to H5Activity with the
        // E02 activity page instead of MessageActivity.
        Server.API.trips.promote(uuid, "E02");
        messages.onRefresh();
        Server.waitFor(() -> list.getAdapter().getItemCount() > 0
                && "接送机八折".equals(((TextView) Server.row(list, 0).itemView.findViewById(R.id.tv_title)).getText().toString()));
        Server.click(Server.row(list, 0).itemView.findViewById(R.id.ll_msg));
        Intent page = next(messages);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(Server.API.url() + "/activity/E02.html", page.getStringExtra("url"));
    }

    @Test
    public void myTripsOpenTheirScreenAndReloadOnChange() {
        Server.logIn("13800000175");
        // Three trips in three states: one paid, one finished but unpaid, one waiting for a
        // driver. The list shows them newest first, and each row opens the screen for its state:
        // waiting to OrderActivity, unpaid to PayActivity, paid to RoDetailsActivity.
        String done = Server.paidTrip("13800000175", "D002", 30);
        String unpaid = Server.API.trips.book("13800000175", LAT, LNG);
        Server.API.trips.accept(unpaid, "D001");
        Server.API.trips.finish(unpaid, 5, 30);
        String waiting = Server.API.trips.book("13800000175", LAT, LNG);
        RouteActivity trips = Server.open(RouteActivity.class);
        RecyclerView list = trips.findViewById(R.id.refresh);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Class<?>[] screens = {OrderActivity.class, PayActivity.class, RoDetailsActivity.class};
        for (int i = 0; i < 3; i++) {
            Server.click(Server.row(list, i).itemView.findViewById(R.id.ll_route));
            Intent opened = next(trips);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(new String[]{waiting, unpaid, done}[i], opened.getStringExtra("orderUuid"));
        }
        Server.API.trips.book("13800000175", LAT, LNG);
        // Posting the string changed on EventBus makes the list reload, after which the fourth
        // booking must appear.
        EventBus.getDefault().post("changed");
        Server.waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void anEmptyTripListMakesWayForTripsThatArriveLater() {
        Server.logIn("13800000198");
        RouteActivity trips = Server.open(RouteActivity.class);
        // The empty view shows for a passenger with no trips and must be hidden once a reload
        // brings in the first trip.
        Server.waitFor(() -> trips.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Server.API.trips.book("13800000198", LAT, LNG);
        EventBus.getDefault().post("changed");
        Server.waitFor(() -> ((RecyclerView) trips.findViewById(R.id.refresh)).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, trips.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void tripDetailsShowRouteDriverFareAndRating() {
        Server.logIn("13800000176");
        String uuid = Server.paidTrip("13800000176", "D002", 30);
        RoDetailsActivity.start(RuntimeEnvironment.getApplication(), uuid);
        // With the API paused, the details screen opens without data and a tap on ll_details must
        // start nothing. resume sits in finally so that a failed assertion does not leave the
        // server paused.
        Server.API.pause();
        RoDetailsActivity details;
        try {
            details = Server.open(RoDetailsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Server.click(details.findViewById(R.id.ll_details));
            assertNull(next(details));
        } finally {
            Server.API.resume();
        }
        // Calling onResume by hand makes the screen load the trip that the paused first load
        // missed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        Server.waitFor(() -> "李师傅".equals(text(details, R.id.tv_name)));
        assertEquals("深圳市民中心", text(details, R.id.tv_start));
        assertEquals("20", text(details, R.id.tv_money));
        assertEquals(View.GONE, details.findViewById(R.id.ll_flight).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_eva).getVisibility());
        Server.click(details.findViewById(R.id.ll_details));
        cn.com.ixdato.yxzc.passenger.order.CostActivity cost = Server.open(cn.com.ixdato.yxzc.passenger.order.CostActivity.class, next(details));
        RecyclerView rows = cost.findViewById(R.id.rv_cost);
        // Reads the last cost row by index getItemCount() - 1, which must show -10.0.
        assertEquals("-10.0", ((TextView) Server.row(rows, rows.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.tv_money)).getText().toString());
        ((RatingBar) details.findViewById(R.id.rating_eva)).setRating(4);
        // Rating an unrated trip opens EvaActivity instead of rating it on the spot.
        assertEquals(cn.com.ixdato.yxzc.passenger.order.EvaActivity.class.getName(), next(details).getComponent().getClassName());

        // The rating is posted directly through ApiService.addEvaluate and blocked on, so a new
        // details screen sees a rated trip: rating 4, an indicator-only bar and one tag.
        java.util.HashMap<String, Object> rate = new java.util.HashMap<>();
        rate.put("orderUuid", uuid);
        rate.put("driverUuid", "D002");
        rate.put("evaluateScore", 4);
        rate.put("evaluateTag", "准时到达");
        com.cynemex.library.net.ApiClient.getInstance().createService(cn.com.ixdato.yxzc.passenger.api.ApiService.class)
                .addEvaluate(rate).toBlocking().first();
        RoDetailsActivity rated = Server.open(RoDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoDetailsActivity.class).putExtra("orderUuid", uuid));
        Server.waitFor(() -> ((RatingBar) rated.findViewById(R.id.rating_eva)).getRating() == 4);
        assertTrue(((RatingBar) rated.findViewById(R.id.rating_eva)).isIndicator());
        android.view.ViewGroup tags = rated.findViewById(R.id.flow);
        assertEquals(1, tags.getChildCount());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(rated);
        // A second after the extra onResume, the tag count must still be 1, so a reload must not
        // add the tag again.
        Server.waitMillis(1000);
        assertEquals(1, tags.getChildCount());
    }

    @Test
    public void detailsOfATripCancelledBeforeAnyDriverAnswered() {
        Server.logIn("13800000179");
        String uuid = Server.API.trips.book("13800000179", LAT, LNG);
        // A trip cancelled before any driver accepted shows the no-driver text and hides the
        // phone, navigation and rating controls.
        Server.API.trips.cancelFromBackOffice(uuid);
        RoDetailsActivity details = Server.open(RoDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoDetailsActivity.class).putExtra("orderUuid", uuid));
        Server.waitFor(() -> "无指定司机".equals(text(details, R.id.tv_driver)));
        assertEquals("深圳市民中心", text(details, R.id.tv_start));
        assertEquals(View.GONE, details.findViewById(R.id.img_tel).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.img_goto).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_eva).getVisibility());
    }

    @Test
    public void settingsSwitchDecidesNoticesAndLeadsToAddressesAndAbout() {
        Server.logIn("13800000177");
        SettingActivity settings = Server.open(SettingActivity.class);
        // Each click on switch_msg flips the accept preference, which decides whether notices are
        // shown.
        Server.click(settings.findViewById(R.id.switch_msg));
        assertTrue(!PreferenceUtil.getInstance().getBoolean("accept"));
        Server.click(settings.findViewById(R.id.switch_msg));
        assertTrue(PreferenceUtil.getInstance().getBoolean("accept"));

        Server.click(settings.findViewById(R.id.ll_address));
        ChangeActivity addresses = Server.open(ChangeActivity.class, next(settings));
        Server.click(addresses.findViewById(R.id.ll_company));
        Intent setCompany = next(addresses);
        assertEquals(AddressActivity.class.getName(), setCompany.getComponent().getClassName());
        assertEquals(2008, setCompany.getIntExtra("address", 0));

        Server.click(settings.findViewById(R.id.ll_about));
        assertEquals(AboutActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionChecksUpdatesAndAgreement() {
        AboutActivity about = Server.open(AboutActivity.class);
        // Every character except digits and dots is stripped, so only the version number 1.0 is
        // compared. ll_update must then report through a toast that the app is already up to date.
        assertEquals("1.0", text(about, R.id.tv_version).replaceAll("[^0-9.]", ""));
        Server.click(about.findViewById(R.id.ll_update));
        Server.waitFor(() -> "已经升级最新版本".equals(ShadowToast.getTextOfLatestToast()));
        Server.click(about.findViewById(R.id.ll_terms));
        Intent terms = next(about);
        assertEquals(1, terms.getIntExtra("tag", 0));
    }

    @Test
    public void inviteFriendsThroughTheShareSheet() {
        Server.logIn("13800000178");
        // Waits out the fast-click guard before the share click. The chosen platform and the
        // shared text are then read back from the sharesdk Platform class.
        Server.waitOutFastClick();
        cn.com.ixdato.yxzc.passenger.widge.ShareDialog share = new cn.com.ixdato.yxzc.passenger.widge.ShareDialog(Server.open(SettingActivity.class)).build();
        share.show();
        Server.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat));
        Server.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wechat", cn.sharesdk.framework.Platform.getLastPlatform());
        assertTrue(cn.sharesdk.framework.Platform.getLastShared().text.startsWith("邀请您使用"));
    }
}
