/*
 * Drives the booking forms, trip details, settings, person and list screens with the API server
 * behind them, and checks their geometry on a 360x640 dp configuration. The helpers measure views
 * in window coordinates. readsInOrderWithinReach checks vertical order and scrolls each view into
 * sight through its ScrollView ancestors. inRow checks that a value's view sits under its row's
 * id, and colourAtCentre renders a view to read one pixel. setUp stores the distance limits the
 * forms need before any of them opens, and tearDown closes every screen Server.open started, so
 * each test logs in and opens its own screens.
 */
package cn.com.ixdato.yxzc.passenger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.com.ixdato.yxzc.passenger.car.BookingActivity;
import cn.com.ixdato.yxzc.passenger.car.NowActivity;
import cn.com.ixdato.yxzc.passenger.car.PickupActivity;
import cn.com.ixdato.yxzc.passenger.car.PlaceActivity;
import cn.com.ixdato.yxzc.passenger.car.PointActivity;
import cn.com.ixdato.yxzc.passenger.car.ReceiveFrg;
import cn.com.ixdato.yxzc.passenger.car.RentActivity;
import cn.com.ixdato.yxzc.passenger.car.SendFrg;
import cn.com.ixdato.yxzc.passenger.menu.PersonActivity;
import cn.com.ixdato.yxzc.passenger.menu.RouteActivity;
import cn.com.ixdato.yxzc.passenger.menu.SettingActivity;
import cn.com.ixdato.yxzc.passenger.others.RoDetailsActivity;

import com.amap.api.maps.model.LatLng;

import static cn.com.ixdato.yxzc.passenger.car.BookingFormsTest.openPickup;
import static cn.com.ixdato.yxzc.passenger.car.BookingFormsTest.page;
import static cn.com.ixdato.yxzc.passenger.car.BookingFormsTest.started;
import static cn.com.ixdato.yxzc.passenger.car.NowActivityTest.CIVIC_CENTRE;
import static cn.com.ixdato.yxzc.passenger.car.NowActivityTest.place;
import static cn.com.ixdato.yxzc.passenger.car.NowActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The screens as a user sees them on a 360x640 dp phone: title or back button on top, fields in
 * filling order with each value in its label's row, every control on screen or reachable by
 * scrolling, and a picture or a word on each control.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ScreenLayoutTest {
    /**
     * Forms read max_distance from preferences, so the limits are loaded and awaited before each
     * test.
     */
    @Before
    public void setUp() {
        Server.loadLimits();
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    /**
     * The rect is in window coordinates, the frame every comparison in this class uses.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * The views, in this order, read top to bottom (side by side counts as in order); then each
     * one, scrolled to as a user would, lies whole on the screen and within its scrolling form.
     */
    private static void readsInOrderWithinReach(View form, int... ids) {
        // Starts below any real coordinate so the first view always passes. Equal tops, as for
        // views side by side, pass as well: tops 100, 100, 240 pass, while 240 followed by 200
        // fails.
        int above = Integer.MIN_VALUE;
        for (int id : ids) {
            View view = form.findViewById(id);
            assertEquals(form.getResources().getResourceEntryName(id) + " shows", View.VISIBLE, view.getVisibility());
            int top = onScreen(view).top;
            assertTrue(form.getResources().getResourceEntryName(id) + " is out of order", top >= above);
            above = top;
        }
        // The whole display in pixels; every view must end inside it after scrolling.
        Rect screen = new Rect(0, 0, form.getResources().getDisplayMetrics().widthPixels, form.getResources().getDisplayMetrics().heightPixels);
        for (int id : ids) {
            View view = form.findViewById(id);
            Rect within = screen;
            // Walks outward through every ancestor. Each ScrollView met is scrolled so that the
            // view's top sits at its top, and within is replaced each time, so it ends as the
            // outermost ScrollView's rect.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof ScrollView) {
                    // The view's bounds are converted into the ScrollView's content coordinates,
                    // whose top is the scroll offset that brings the view to the top.
                    Rect inForm = new Rect(0, 0, view.getWidth(), view.getHeight());
                    ((ScrollView) parent).offsetDescendantRectToMyCoords(view, inForm);
                    ((ScrollView) parent).scrollTo(0, inForm.top);
                    within = onScreen((View) parent);
                }
            }
            Rect at = onScreen(view);
            String name = form.getResources().getResourceEntryName(id);
            // A view taller than its ScrollView fails here, and so does one the scroll cannot
            // bring fully into view because the content ends first.
            assertTrue(name + " at " + at + " is out of reach", screen.contains(at) && within.contains(at));
        }
    }

    /** The value's view stands in its label's row. */
    private static void inRow(View form, int row, int... values) {
        for (int value : values) {
            ViewParent parent = form.findViewById(value).getParent();
            // Stops at the first ancestor carrying the row id. Above the decor view getParent no
            // longer returns a View, so running past the top leaves a non-View and the assertion
            // fails.
            while (parent instanceof View && ((View) parent).getId() != row) {
                parent = parent.getParent();
            }
            assertTrue(form.getResources().getResourceEntryName(value) + " in its row", parent instanceof View);
        }
    }

    /** Picks the first departure time the wheels offer. */
    private static void pickTime(View form) {
        // No wheel is moved before confirming, so the dialog's initial selection is taken.
        Server.click(form.findViewById(R.id.ll_time));
        Server.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void bookingFormsReadInFillingOrderWithinReach() {
        Server.logIn("13800000191");
        // NowActivity.start only sends an intent; started() takes it back so Server.open can start
        // the screen with the same extras.
        NowActivity.start(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", new LatLng(22.5485, 114.0871), CIVIC_CENTRE);
        NowActivity now = Server.open(NowActivity.class, started());
        // Posts a destination place under code 2002. That is the code the booking form gives
        // PlaceActivity when tv_end is tapped, as the last test asserts.
        post(2002, place("深圳北站", 22.609725, 114.029113));
        Server.waitFor(() -> now.findViewById(R.id.btn_next).isEnabled());
        View form = now.getWindow().getDecorView();
        readsInOrderWithinReach(form, R.id.title, R.id.tv_start, R.id.tv_end, R.id.img_type1, R.id.img_type2, R.id.img_type3,
                R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.ll_pass, R.id.ll_money, R.id.img_fee, R.id.tv_change,
                R.id.ll_paytype, R.id.btn_next);
        // Each value must sit inside its label's row container, not merely line up with it.
        inRow(form, R.id.ll_pass, R.id.tv_name, R.id.tv_tel);
        inRow(form, R.id.ll_money, R.id.tv_total);
        inRow(form, R.id.ll_paytype, R.id.tv_paytype);

        BookingActivity.launch(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", CIVIC_CENTRE);
        BookingActivity booking = Server.open(BookingActivity.class, started());
        form = booking.getWindow().getDecorView();
        // A departure time is picked first, as a user would, before the destination arrives.
        pickTime(form);
        post(2002, place("深圳北站", 22.609725, 114.029113));
        Server.waitFor(() -> booking.findViewById(R.id.btn_next).isEnabled());
        readsInOrderWithinReach(form, R.id.title, R.id.tv_start, R.id.tv_end, R.id.img_type1, R.id.img_type2, R.id.img_type3,
                R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.ll_time, R.id.ll_pass, R.id.ll_driver, R.id.ll_attach,
                R.id.ll_money, R.id.img_fee, R.id.tv_change, R.id.ll_paytype, R.id.btn_next);
        inRow(form, R.id.ll_time, R.id.tv_time);
        inRow(form, R.id.ll_pass, R.id.tv_pass);
        inRow(form, R.id.ll_driver, R.id.tv_driver);
        inRow(form, R.id.ll_attach, R.id.tv_attach);

        RentActivity.start(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", CIVIC_CENTRE);
        RentActivity rent = Server.open(RentActivity.class, started());
        View rentForm = rent.getWindow().getDecorView();
        pickTime(rentForm);
        Server.waitFor(() -> rent.findViewById(R.id.btn_next).isEnabled());
        // The rental form starts with its back image and the tv_daily and tv_half choices. Its
        // count control addSubView sits between the car types and the time row.
        readsInOrderWithinReach(rentForm, R.id.img_back, R.id.tv_daily, R.id.tv_half, R.id.tv_start, R.id.tv_end,
                R.id.img_type1, R.id.img_type2, R.id.img_type3, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.addSubView,
                R.id.ll_time, R.id.ll_pass, R.id.ll_driver, R.id.ll_money, R.id.img_fee, R.id.tv_change, R.id.ll_paytype,
                R.id.btn_next);

        PickupActivity pickup = openPickup();
        // On the pickup screen only the back button, the tabs and the pager are checked; each
        // page's fields are checked on the fragment's own view.
        readsInOrderWithinReach(pickup.getWindow().getDecorView(), R.id.img_back, R.id.tv_type1, R.id.tv_type2, R.id.pager);
        View receive = page(pickup, ReceiveFrg.class).getView();
        pickTime(receive);
        post(2004, place("深圳市民中心", 22.547, 114.085947));
        Server.waitFor(() -> receive.findViewById(R.id.btn_next).isEnabled());
        // On the receive page ll_flight comes before the time row and holds both tv_flight and
        // tv_date.
        readsInOrderWithinReach(receive, R.id.tv_start, R.id.tv_end, R.id.img_type1, R.id.tv_type1, R.id.ll_flight,
                R.id.ll_time, R.id.ll_pass, R.id.ll_driver, R.id.ll_attach, R.id.ll_money, R.id.img_fee, R.id.tv_change,
                R.id.ll_paytype, R.id.btn_next);
        inRow(receive, R.id.ll_flight, R.id.tv_flight, R.id.tv_date);
        // Tapping the second tab slides the pager; the send page must reach left 0 before its
        // fields can lie on screen.
        Server.click(pickup.findViewById(R.id.tv_type2));
        View send = page(pickup, SendFrg.class).getView();
        Canvas frame = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        // Each poll draws the window into a throwaway 360x640 bitmap so the slide advances. The
        // wait ends when the send page's left edge reaches 0.
        Server.waitFor(() -> {
            pickup.getWindow().getDecorView().draw(frame); // the frames that slide the pager
            return onScreen(send).left == 0;
        });
        pickTime(send);
        Server.waitFor(() -> send.findViewById(R.id.btn_next).isEnabled());
        // Unlike the receive page, the send page's list omits img_fee and tv_change.
        readsInOrderWithinReach(send, R.id.tv_start, R.id.tv_end, R.id.img_type1, R.id.tv_type1, R.id.ll_flight,
                R.id.ll_time, R.id.ll_pass, R.id.ll_driver, R.id.ll_attach, R.id.ll_money, R.id.ll_paytype, R.id.btn_next);
    }

    @Test
    public void tripDetailsAndSettingsReadTopToBottom() {
        Server.logIn("13800000192");
        String uuid = Server.paidTrip("13800000192", "D002", 30);
        RoDetailsActivity details = Server.open(RoDetailsActivity.class, new Intent().putExtra("orderUuid", uuid));
        // The driver's name arrives from the server, so its appearing marks the screen as loaded.
        Server.waitFor(() -> ((TextView) details.findViewById(R.id.tv_name)).length() > 0);
        View screen = details.getWindow().getDecorView();
        readsInOrderWithinReach(screen, R.id.title, R.id.tv_time, R.id.tv_start, R.id.tv_end, R.id.img_head, R.id.img_tel,
                R.id.ll_details, R.id.ll_eva, R.id.rating_eva);
        Rect head = onScreen(details.findViewById(R.id.img_head));
        Rect tel = onScreen(details.findViewById(R.id.img_tel));
        // Vertical ranges overlap, because the phone button's top is above the head's bottom and
        // its bottom is below the head's top, so the two share a line.
        assertTrue("the phone button beside the driver", tel.top < head.bottom && tel.bottom > head.top);

        SettingActivity settings = Server.open(SettingActivity.class);
        readsInOrderWithinReach(settings.getWindow().getDecorView(), R.id.title, R.id.switch_msg, R.id.ll_address, R.id.ll_about);
        // The label is taken as the first child of the switch's parent row.
        ViewGroup row = (ViewGroup) settings.findViewById(R.id.switch_msg).getParent();
        assertEquals("接收消息推送", ((TextView) row.getChildAt(0)).getText().toString());
    }

    /**
     * Renders the view alone into a bitmap of its own size and returns the centre pixel as ARGB. A
     * zero-sized view cannot get a bitmap, so callers check width first.
     */
    private static int colourAtCentre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The image control shows a picture, with a word beside it. */
    private static void showsPictureAndWord(Activity screen, int id) {
        ImageView image = screen.findViewById(id);
        // The && order matters: a null drawable or zero width stops before colourAtCentre runs. An
        // alpha above 0 at the centre means something was painted there.
        assertTrue(screen.getResources().getResourceEntryName(id) + " shows a picture",
                image.getDrawable() != null && image.getWidth() > 0 && android.graphics.Color.alpha(colourAtCentre(image)) > 0);
        ViewGroup row = (ViewGroup) image.getParent();
        // The word is the image's next sibling in the same parent, so the image must not be last
        // in its row.
        TextView word = (TextView) row.getChildAt(row.indexOfChild(image) + 1);
        assertTrue(word.length() > 0);
    }

    @Test
    public void controlsShowPicturesOrWordsAndListsShowSeveralRows() {
        Server.logIn("13800000193");
        BookingActivity.launch(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", CIVIC_CENTRE);
        BookingActivity booking = Server.open(BookingActivity.class, started());
        // Before a destination is chosen the money row is GONE, and tapping tv_end opens
        // PlaceActivity carrying address code 2002.
        assertEquals(View.GONE, booking.findViewById(R.id.ll_money).getVisibility());
        assertEquals("您要去哪里", ((TextView) booking.findViewById(R.id.tv_end)).getHint().toString());
        Server.click(booking.findViewById(R.id.tv_end));
        Intent where = started();
        assertEquals(PlaceActivity.class.getName(), where.getComponent().getClassName());
        assertEquals(2002, where.getIntExtra("address", 0));

        RentActivity.start(RuntimeEnvironment.getApplication(), "深圳市民中心", "福田区福中三路", CIVIC_CENTRE);
        showsPictureAndWord(Server.open(RentActivity.class, started()), R.id.img_back);

        PersonActivity person = Server.open(PersonActivity.class);
        showsPictureAndWord(person, R.id.img_male);
        showsPictureAndWord(person, R.id.img_female);
        View male = person.findViewById(R.id.img_male);
        View female = person.findViewById(R.id.img_female);
        // The choice is exclusive. Once male is chosen, female's centre colour is taken as the
        // unchosen look. Choosing female then gives female a different colour and returns male to
        // the unchosen one.
        Server.click(male);
        int unchosen = colourAtCentre(female);
        assertNotEquals(unchosen, colourAtCentre(male));
        Server.click(female);
        assertNotEquals(unchosen, colourAtCentre(female));
        assertEquals(unchosen, colourAtCentre(male));

        // Three finished trips of this passenger give the trip list exactly three items.
        for (int i = 0; i < 3; i++) {
            Server.finishedTrip("13800000193", "D002", 30);
        }
        RouteActivity trips = Server.open(RouteActivity.class);
        RecyclerView list = trips.findViewById(R.id.refresh);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The adapter count can reach 3 before layout. Idling the main looper lets the
        // RecyclerView lay out, and three attached children means all rows fit on one 640 dp
        // screen.
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getChildCount());

        PointActivity cities = Server.open(PointActivity.class);
        // The city list is the first child of indexableLayout, cast directly to RecyclerView.
        RecyclerView index = (RecyclerView) ((ViewGroup) cities.findViewById(R.id.indexableLayout)).getChildAt(0);
        Server.waitFor(() -> index.getChildCount() > 5);
        // Row 1 is built and bound fresh through Server.row rather than read from the list's
        // attached children. It must hold a single child whose tv_name shows the expected city.
        View city = Server.row(index, 1).itemView;
        assertEquals(1, ((ViewGroup) city).getChildCount());
        assertEquals("阿坝市", ((TextView) city.findViewById(R.id.tv_name)).getText().toString());
    }
}
