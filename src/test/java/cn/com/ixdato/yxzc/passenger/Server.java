/*
 * Shared test harness: starts one ApiServer for the whole JVM, publishes its URL in the api.url
 * system property, and wraps Robolectric so tests can open screens, tap, wait and seed server
 * data. open records every ActivityController in a static list, which recreate searches and
 * closeAll tears down in reverse, so closeAll must run after each test. waitFor is the single
 * waiting primitive: waitMillis, loadLimits, paidTrip and logIn all poll through it against a 10 s
 * real-time deadline. The trip helpers chain: finishedTrip drives a trip on the server, and
 * paidTrip then pays it through the app's pay screen.
 */
package cn.com.ixdato.yxzc.passenger;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.DeviceUtil;

import java.util.HashMap;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.login.LoginActivity;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

/**
 * The server stand-in every test talks to; the app reads its address from api.url. Touch API
 * before the app's first request.
 */
public final class Server {
    /**
     * Initialised when the class loads, ahead of the static block below, so the property always
     * names a running server.
     */
    public static final ApiServer API = ApiServer.start();

    static {
        System.setProperty("api.url", API.url());
    }

    private Server() {
    }

    /**
     * Runs the main looper until the condition holds: requests answer on Rx's io threads. The
     * looper's clock moves on with the real one, so that short delays (a map's first frame) pass.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is in real time. Each round advances the looper clock by 10 ms and then
        // sleeps 10 ms of real time so background threads can deliver. A 1500 ms waitMillis
        // therefore takes roughly 150 rounds at most.
        long end = System.currentTimeMillis() + 10000;
        // The condition is tested before the first idle, so one that already holds returns without
        // running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Shared by every test in the JVM; entries stay until closeAll clears them.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Starts a screen as the app would (created, started, resumed); closeAll ends it. */
    public static <T extends android.app.Activity> T open(Class<T> screen, android.content.Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // laid out and in front.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    public static <T extends android.app.Activity> T open(Class<T> screen) {
        // With a null intent Robolectric supplies a default one for the class.
        return open(screen, null);
    }

    /** Recreates an open screen, as a rotation would; returns the new instance. */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Activity> T recreate(T screen) {
        for (org.robolectric.android.controller.ActivityController<?> controller : OPENED) {
            if (controller.get() == screen) {
                // The same controller stays in OPENED and now holds the new instance, so closeAll
                // later ends the recreated screen.
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not opened by Server.open");
    }

    /** Ends the screens a test opened, so that none of them still answers events in the next test. */
    public static void closeAll() {
        // Ends screens newest first, the reverse of opening. A screen the app already finished
        // throws from one of these lifecycle steps and is skipped.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        OPENED.clear();
    }

    /**
     * A tap, then the main looper runs what it posted (the tap debouncer's re-enable among it). A
     * text control must show its word or hint.
     */
    public static void click(android.view.View view) {
        // EditText and CompoundButton are exempt because an empty text is normal for them. Any
        // other TextView with neither text nor hint fails the tap.
        if (view instanceof android.widget.TextView && !(view instanceof EditText) && !(view instanceof android.widget.CompoundButton)
                && ((android.widget.TextView) view).length() == 0 && android.text.TextUtils.isEmpty(((android.widget.TextView) view).getHint())) {
            throw new AssertionError("tapped a control that shows no word");
        }
        view.performClick();
        // Idling after the tap lets the handlers the click posted run before the caller inspects
        // the screen.
        ShadowLooper.idleMainLooper();
    }

    /** Waits out KeyboardUtil.isFastClick, which holds guarded taps for three seconds. */
    public static void waitOutFastClick() {
        // 100 ms beyond the three-second hold.
        waitMillis(3100);
    }

    /** Runs the main looper while this much real time passes. */
    public static void waitMillis(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps the title bar's button that shows this word, as a user would. */
    public static void tapTitle(android.app.Activity screen, String word) {
        android.view.ViewGroup title = screen.findViewById(R.id.title);
        for (int i = 0; i < title.getChildCount(); i++) {
            // Every child of the title bar is cast to TextView, so the bar must hold only
            // TextViews. Hidden buttons are passed over even when their word matches.
            android.widget.TextView button = (android.widget.TextView) title.getChildAt(i);
            if (button.getVisibility() == android.view.View.VISIBLE && word.equals(button.getText().toString())) {
                click(button);
                return;
            }
        }
        throw new AssertionError("no visible " + word + " in the title bar");
    }

    /** Row `position` of a list, made and bound as the list would. */
    public static android.support.v7.widget.RecyclerView.ViewHolder row(android.support.v7.widget.RecyclerView list, int position) {
        // Creates and binds a new holder on each call; the list's attached children and its layout
        // are left as they are.
        android.support.v7.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    /** The shown dialog's message text. */
    public static String message(android.app.Dialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The distance limits the home screen would have stored before any booking form opens. */
    public static void loadLimits() {
        // The presenter runs with no view attached; only the preference it stores is awaited.
        new cn.com.ixdato.yxzc.passenger.home.presenter.CoverPresenter(null).loadLimit();
        waitFor(() -> com.cynemex.library.util.PreferenceUtil.getInstance().getInt("max_distance") > 0);
    }

    /** A trip of the passenger with this mobile, driven by the driver to its end with this fare. */
    public static String finishedTrip(String mobile, String driver, double fare) {
        return finishedTrip(mobile, driver, fare, 5);
    }

    public static String finishedTrip(String mobile, String driver, double fare, int orderType) {
        // Booked at fixed coordinates. Each step advances the same trip on the server in a fixed
        // order: accept, then start, then finish.
        String uuid = API.trips.book(mobile, 22.547, 114.085947, orderType);
        API.trips.accept(uuid, driver);
        API.trips.start(uuid);
        API.trips.finish(uuid, 5, fare);
        return uuid;
    }

    /** A finished trip paid from the wallet with the coupon offered, on the app's pay screen. */
    public static String paidTrip(String mobile, String driver, double fare) {
        return paidTrip(mobile, driver, fare, 5);
    }

    public static String paidTrip(String mobile, String driver, double fare, int orderType) {
        String uuid = finishedTrip(mobile, driver, fare, orderType);
        // PayActivity.start sends an intent, which is taken back from the application and opened
        // with Server.open.
        cn.com.ixdato.yxzc.passenger.order.PayActivity.start(RuntimeEnvironment.getApplication(), uuid);
        android.app.Activity pay = open(cn.com.ixdato.yxzc.passenger.order.PayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> ((android.widget.TextView) pay.findViewById(R.id.tv_total)).length() > 0);
        click(pay.findViewById(R.id.btn_pay));
        waitFor(pay::isFinishing);
        // Takes the activity the pay screen started off Robolectric's started list, so a caller's
        // later started() does not pick it up.
        shadowOf(pay).getNextStartedActivity();
        return uuid;
    }

    /** Logs in through the app's log-in screen, with the code the stand-in sent. */
    public static void logIn(String mobile) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        click(login.findViewById(R.id.tv_vertify));
        // The server records the code when the app asks for it; the wait covers the request
        // running off the main thread.
        waitFor(() -> API.codeFor(mobile) != null);
        ((EditText) login.findViewById(R.id.et_vertify)).setText(API.codeFor(mobile));
        click(login.findViewById(R.id.btn_login));
        // The log-in screen finishes on success and stays in OPENED until closeAll.
        waitFor(login::isFinishing);
    }

    /** Puts the device at a place: the location the app's map starts from. */
    public static void placeDevice(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // A current timestamp keeps the last known fix fresh.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The same passenger logs in on another device: the session here ends. */
    public static void logInElsewhere(String mobile) {
        // Talks to the server directly through the app's ApiClient, with no screen involved,
        // blocking on each Rx call.
        ApiService api = ApiClient.getInstance().createService(ApiService.class);
        String now = System.currentTimeMillis() + "";
        HashMap<String, String> code = new HashMap<>();
        code.put("mobile", mobile);
        code.put("noncestr", now);
        // The send-code request carries the nonce and a signature that DeviceUtil.signParams
        // computes over the mobile and the nonce.
        code.put("sign", DeviceUtil.signParams(mobile, now));
        api.sendCode(code).toBlocking().first();
        HashMap<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        // The code the server issued for the send-code call just made.
        login.put("identifyCode", API.codeFor(mobile));
        api.login(login).toBlocking().first();
    }
}
