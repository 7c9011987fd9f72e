/*
 * Opens each picker screen directly with the request code it should answer with, drives it as a
 * user would, and checks the CarEvent it posts. In setUp the test object registers on the default
 * EventBus, so every CarEvent lands in answers; answer(code) waits for and returns the latest one
 * with that code. Unregistering in tearDown stops a finished test object from collecting later
 * events. Local tables for history, passengers and flights are emptied wherever a test counts
 * their rows. The nested Contacts provider serves fixed rows to the contact picker.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.cynemex.library.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.HistoryBean;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the booking forms open to fill a field; each answers with a CarEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesAndPeopleTest {
    /**
     * Filled by onEvent and read by answer. It is never cleared during a test, so answer takes the
     * most recent event of a code.
     */
    private final List<CarEvent> answers = new ArrayList<>();

    @Subscribe
    public void onEvent(CarEvent event) {
        // EventBus delivers to this public @Subscribe method only while the object is registered,
        // from setUp until tearDown.
        answers.add(event);
    }

    @Before
    public void setUp() {
        Server.API.url();
        // Stores a city under the "location" key before any picker screen reads it.
        PreferenceUtil.getInstance().putString("location", "深圳市");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Server.closeAll();
    }

    private CarEvent answer(int code) {
        // Waits until at least one event with the code has arrived, then reduce((a, b) -> b) keeps
        // the last. For example, if answers hold 2002, 2001, 2001, answer(2001) returns the third.
        Server.waitFor(() -> answers.stream().anyMatch(e -> e.getCode() == code));
        return answers.stream().filter(e -> e.getCode() == code).reduce((a, b) -> b).get();
    }

    /**
     * Builds the intent the booking forms send: a single int extra carrying the request code the
     * screen will answer with.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, String extra, int value) {
        return Server.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value));
    }

    /**
     * setText fires the field's text watchers, which is what starts search-as-you-type and updates
     * button states here.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void placeFromKeywordSearchOrHistory() {
        // Emptied so that the one pick made below is the only history row.
        DataSupport.deleteAll(HistoryBean.class);
        PlaceActivity place = open(PlaceActivity.class, "address", 2002);
        type(place, R.id.et_place, "深圳北");
        RecyclerView results = place.findViewById(R.id.rv_place);
        Server.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        // Tapping the single result answers 2002 with the PoiItem and closes the screen.
        Server.click(Server.row(results, 0).itemView.findViewById(R.id.ll_add));
        assertEquals("深圳北站", ((PoiItem) answer(2002).getData()).getTitle());
        assertTrue(place.isFinishing());

        type(place, R.id.et_place, "厦门");
        // The screen already finishing still reacts to typing; a query for a place in another city
        // must give no results.
        Server.waitFor(() -> results.getAdapter().getItemCount() == 0);

        // A new screen opened with 2001 lists the earlier pick in history. Choosing it answers
        // under the new code, and the history row is not duplicated.
        PlaceActivity again = open(PlaceActivity.class, "address", 2001);
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals(1, history.getAdapter().getItemCount());
        Server.click(Server.row(history, 0).itemView.findViewById(R.id.ll_add));
        assertEquals("深圳北站", ((PoiItem) answer(2001).getData()).getTitle());
        assertEquals(1, DataSupport.count(HistoryBean.class));
    }

    @Test
    public void homeAddressIsSetFirstThenUsed() {
        Server.logIn("13800000131");
        PlaceActivity place = open(PlaceActivity.class, "address", 2001);
        assertEquals("公司", ((TextView) place.findViewById(R.id.tv_company)).getText().toString());
        // The home button becomes enabled only after the user's addresses load. With no home set,
        // tapping it opens AddressActivity instead of answering.
        Server.waitFor(() -> place.findViewById(R.id.ll_home).isEnabled());
        Server.click(place.findViewById(R.id.ll_home));
        Intent setHome = shadowOf(place).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), setHome.getComponent().getClassName());

        AddressActivity address = Server.open(AddressActivity.class, setHome);
        type(address, R.id.et_place, "世界之窗");
        RecyclerView results = address.findViewById(R.id.rv_place);
        Server.waitFor(() -> results.getAdapter().getItemCount() == 1);
        Server.click(Server.row(results, 0).itemView.findViewById(R.id.ll_add));
        Server.waitFor(address::isFinishing);

        PlaceActivity later = open(PlaceActivity.class, "address", 2001);
        // The label colour changes once a home is saved. Tapping home then answers at once with
        // the home's coordinates.
        Server.waitFor(() -> ((TextView) later.findViewById(R.id.tv_home)).getCurrentTextColor() == android.graphics.Color.parseColor("#00b5e6"));
        Server.click(later.findViewById(R.id.ll_home));
        assertEquals(22.534571, ((PoiItem) answer(2001).getData()).getLatLonPoint().getLatitude(), 1e-6);
    }

    @Test
    public void cityFromOpenCitiesOrIndexedList() {
        PlaceActivity place = open(PlaceActivity.class, "address", 2001);
        Server.click(place.findViewById(R.id.tv_city));
        RecyclerView cities = place.findViewById(R.id.rv_city);
        // Two open cities are listed. Picking the second stores it under "select", after which a
        // landmark in that city finds one result.
        Server.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 2);
        Server.click(Server.row(cities, 1).itemView);
        Server.waitFor(() -> "厦门市".equals(PreferenceUtil.getInstance().getString("select")));
        type(place, R.id.et_place, "鼓浪");
        RecyclerView results = place.findViewById(R.id.rv_place);
        Server.waitFor(() -> results.getAdapter().getItemCount() == 1);

        // The full city list searches by a romanised prefix. The indexed list is the layout's
        // first child, and its row 1 answers 2010 with the bare city name as a String.
        PointActivity point = Server.open(PointActivity.class);
        android.support.v7.widget.SearchView search = point.findViewById(R.id.searchView);
        search.setQuery("hangz", false);
        RecyclerView found = point.getSupportFragmentManager().findFragmentById(R.id.search_fragment).getView().findViewById(R.id.recy);
        Server.waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("杭州市", ((TextView) Server.row(found, 0).itemView.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView index = (RecyclerView) ((android.view.ViewGroup) point.findViewById(R.id.indexableLayout)).getChildAt(0);
        Server.click(Server.row(index, 1).itemView);
        assertEquals("阿坝市", answer(2010).getData());
    }

    /** Answers the contact picker's queries the way the contacts provider would. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone queries, under Phone.CONTENT_URI, get one "data1" column with a row only for
            // contact_id=7. Every other URI is read as a contact lookup by its last path segment.
            // So contact 7 has a name and "137-0000 0002", while contact 8 has a name but no
            // number.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
                if ("contact_id=7".equals(selection)) {
                    phones.addRow(new Object[]{"137-0000 0002"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.PhoneLookup.DISPLAY_NAME});
            String id = uri.getLastPathSegment();
            // The id echoes the requested path segment, and the name depends only on whether that
            // segment is "7".
            contact.addRow(new Object[]{id, "7".equals(id) ? "李小红" : "周小东"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void passengerTypedSavedFromContactsOrSelf() {
        Server.logIn("13800000132");
        // Emptied so that the final count reflects only what this test saves.
        DataSupport.deleteAll(PassBean.class);
        PassActivity pass = open(PassActivity.class, "pass", 3001);
        // Seven digits are refused with a toast, and nothing is answered.
        type(pass, R.id.et_phone, "1370000");
        Server.tapTitle(pass, "确定");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.et_pass, "王小明");
        type(pass, R.id.et_phone, "13700000001");
        Server.tapTitle(pass, "确定");
        assertEquals("王小明", ((PassBean) answer(3001).getData()).getName());

        // The same screen opened with 3004 lists the passenger saved by the confirm above; tapping
        // that row fills the form.
        PassActivity saved = open(PassActivity.class, "pass", 3004);
        RecyclerView list = saved.findViewById(R.id.rv_pass);
        assertEquals(1, list.getAdapter().getItemCount());
        Server.click(Server.row(list, 0).itemView);
        assertEquals("13700000001", ((EditText) saved.findViewById(R.id.et_phone)).getText().toString());

        // Registers the provider under the contacts authority before the picker opens.
        // receiveResult then hands back a contact URI as the picker's result.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Server.click(saved.findViewById(R.id.ll_contract));
        shadowOf(saved).receiveResult(shadowOf(saved).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("李小红", ((EditText) saved.findViewById(R.id.et_pass)).getText().toString());
        // The separators in "137-0000 0002" are stripped, leaving the 11 digits 13700000002.
        assertEquals("13700000002", ((EditText) saved.findViewById(R.id.et_phone)).getText().toString());
        Server.click(saved.findViewById(R.id.ll_contract));
        shadowOf(saved).receiveResult(shadowOf(saved).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8")));
        // Contact 8 has no phone rows, so only the name is checked.
        assertEquals("周小东", ((EditText) saved.findViewById(R.id.et_pass)).getText().toString());

        Server.click(saved.findViewById(R.id.ll_account));
        Server.tapTitle(saved, "确定");
        // ll_account picks the logged-in user, so the answer carries the user's own mobile. The
        // table still holds one row, so choosing oneself is not saved.
        assertEquals("13800000132", ((PassBean) answer(3004).getData()).getMobile());
        assertEquals(1, DataSupport.count(PassBean.class));
    }

    @Test
    public void tenSavedPassengersAreKept() {
        Server.logIn("13800000197");
        DataSupport.deleteAll(PassBean.class);
        // Nine distinct mobiles, 13700000100 to 13700000108; saveIfNotExist keys on mobile, so a
        // rerun adds no duplicates.
        for (int i = 0; i < 9; i++) {
            PassBean earlier = new PassBean();
            earlier.setName("乘客" + i);
            earlier.setMobile("1370000010" + i);
            earlier.saveIfNotExist("mobile = ?", earlier.getMobile());
        }
        PassActivity pass = open(PassActivity.class, "pass", 3001);
        // Only a phone is typed, with no name, yet confirming must still save this tenth passenger
        // alongside the nine.
        type(pass, R.id.et_phone, "13700000110");
        Server.tapTitle(pass, "确定");
        assertEquals(10, DataSupport.count(PassBean.class));
    }

    @Test
    public void driversByLevelOrPlateWithOthersForbidden() {
        Server.logIn("13800000133");
        DriverActivity.start(RuntimeEnvironment.getApplication(), 3003, 1, 1, true, "2030-01-01 10:00", new ArrayList<DriverInfo>(), 1);
        DriverActivity drivers = Server.open(DriverActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = drivers.findViewById(R.id.rv_driver);
        // Adapter position 0 is the header holding the search box and the allow checkbox. So 3
        // means two drivers, and 2 later means one match.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A real measure and layout create the on-screen header. Text set in a holder from
        // Server.row would not reach the screen's own views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        View header = list.getChildAt(0);
        ((EditText) header.findViewById(R.id.et_search)).setText("B3");
        // A two-character plate fragment keeps search disabled, while four characters enable it.
        assertFalse(header.findViewById(R.id.btn_search).isEnabled());
        ((EditText) header.findViewById(R.id.et_search)).setText("B345");
        Server.click(header.findViewById(R.id.btn_search));
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Server.click(Server.row(list, 1).itemView.findViewById(R.id.ll_select));
        ((android.widget.CheckBox) header.findViewById(R.id.check_allow)).setChecked(false);
        Server.tapTitle(drivers, "确定");
        CarEvent chosen = answer(3003);
        assertEquals("D003", ((DriverInfo) chosen.getData()).getUuid());
        // Unchecking the allow box makes the answer's extra -1, alongside the chosen driver's
        // uuid.
        assertEquals(-1, chosen.getExtra());
    }

    /** Picks a day in the flight date dialog: 0 yesterday, 1 today, 2 tomorrow. */
    private static void flightDay(FlightActivity flight, int day) {
        // Opens the date dialog, sets the wheel to the day index, and confirms; the wheel index
        // maps 0, 1, 2 to yesterday, today, tomorrow.
        Server.click(flight.findViewById(R.id.ll_time));
        ((cn.com.ixdato.yxzc.passenger.wheel.WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.id_item1)).setCurrentItem(day);
        Server.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void flightByNumberAndDateLandedRefusedHistoryKept() {
        DataSupport.deleteAll(FlightInfo.class);
        FlightActivity flight = open(FlightActivity.class, "flightType", 2009);
        // The history link is hidden on the 2009 screen and shown on the 2012 screen.
        assertEquals(View.GONE, flight.findViewById(R.id.tv_history).getVisibility());
        flightDay(flight, 2);
        Server.waitOutFastClick();
        type(flight, R.id.et_flight, "NO123");
        Server.tapTitle(flight, "查询");
        Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "未查询到该航班，请核对航班号".equals(Server.message(ShadowAlertDialog.getLatestAlertDialog())));

        Server.waitOutFastClick();
        type(flight, R.id.et_flight, "MF8301");
        Server.tapTitle(flight, "查询");
        FlightInfo found = (FlightInfo) answer(2009).getData();
        assertEquals("深圳宝安国际机场", found.getTerminal());
        // A successful query answers 2009 and saves the flight, giving exactly one history row.
        assertEquals(1, DataSupport.count(FlightInfo.class));

        FlightActivity landed = open(FlightActivity.class, "flightType", 2012);
        assertEquals(View.VISIBLE, landed.findViewById(R.id.tv_history).getVisibility());
        flightDay(landed, 0);
        Server.waitOutFastClick();
        type(landed, R.id.et_flight, "CZ3456");
        Server.tapTitle(landed, "查询");
        Server.waitFor(() -> "航班已到达，请重新选择".equals(Server.message(ShadowAlertDialog.getLatestAlertDialog())));
        // A flight that has already landed is refused with an alert, and the screen stays open for
        // another choice.
        assertFalse(landed.isFinishing());
    }

    @Test
    public void failedFlightQueryEndsTheWait() {
        FlightActivity flight = open(FlightActivity.class, "flightType", 2012);
        flightDay(flight, 2);
        Server.waitOutFastClick();
        type(flight, R.id.et_flight, "CZ3456");
        // Paused after the form is filled, so only the query is held back. The waiting dialog must
        // still close, and resume in finally keeps later tests running.
        Server.API.pause();
        try {
            Server.tapTitle(flight, "查询");
            android.app.Dialog wait = ShadowDialog.getLatestDialog();
            assertNotNull(wait);
            Server.waitFor(() -> !wait.isShowing());
        } finally {
            Server.API.resume();
        }
    }

    @Test
    public void extraServicesWithRunningTotal() {
        AttachActivity attach = open(AttachActivity.class, "attach", 2015);
        RecyclerView list = attach.findViewById(R.id.rv_attach);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Server.click(Server.row(list, 0).itemView.findViewById(R.id.check_attach));
        Server.click(Server.row(list, 2).itemView.findViewById(R.id.check_attach));
        // Checking the first and third of the three services must show a running total of 50. The
        // answer's list then holds those two.
        assertEquals("50", ((TextView) attach.findViewById(R.id.tv_total)).getText().toString());
        Server.tapTitle(attach, "确定");
        assertEquals(2, ((List<?>) answer(2015).getData()).size());
    }

    @Test
    public void customCarRequestIsSent() {
        CustomizeActivity customize = Server.open(CustomizeActivity.class);
        type(customize, R.id.et_contract, "赵先生");
        type(customize, R.id.et_phone, "13700000009");
        type(customize, R.id.et_need, "周末包车去惠州");
        // A ten-digit phone disables the next button; restoring eleven digits enables it again.
        type(customize, R.id.et_phone, "1370000000");
        assertFalse(customize.findViewById(R.id.btn_next).isEnabled());
        type(customize, R.id.et_phone, "13700000009");
        Server.click(customize.findViewById(R.id.btn_next));
        Server.waitFor(customize::isFinishing);
        assertEquals("定制成功", ShadowToast.getTextOfLatestToast());
        // The test API records the request, and its useCarDemand field carries the typed need.
        assertEquals("周末包车去惠州", Server.API.customCars().get(0).get("useCarDemand"));
    }
}
