/*
 * Tests checking that server pushes to the logged-in passenger become CarEvent posts on the
 * default EventBus or system notifications, depending on the session and the accept preference.
 * The test class subscribes to CarEvent itself from setUp to tearDown and collects the events in a
 * list. It registers after the API URL call and unregisters afterwards so events do not reach it
 * during other tests. A single trip is taken through accept, depart and arrive while the accept
 * flag and the session change.
 */
package cn.com.ixdato.yxzc.passenger.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.com.ixdato.yxzc.passenger.Server;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.menu.MsgActivity;
import cn.com.ixdato.yxzc.passenger.order.entities.SocketBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages queued by the server stand-in reach MyReceiver through the push stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final List<CarEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(CarEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Server.API.url();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private List<Notification> notifications() {
        // Returns every notification posted through the application's NotificationManager, as
        // recorded by its Robolectric shadow.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** Lets the push stand-in poll a few times. */
    private static void settle() {
        Server.waitMillis(1500);
    }

    @Test
    public void orderMessagesAndNoticesReachTheLoggedInPassenger() {
        Server.logIn("13800000091");
        String uuid = Server.API.passenger("13800000091").uuid;
        String order = Server.API.trips.book("13800000091", 22.5485, 114.0871);
        Server.API.trips.accept(order, "D003");
        Server.waitFor(() -> !events.isEmpty());
        // Accepting the trip yields one CarEvent with code 5000, and its SocketBean data carries
        // operate code 1000.
        assertEquals(5000, events.get(0).getCode());
        assertEquals(1000, ((SocketBean) events.get(0).getData()).getOperateCode());

        Server.API.trips.notice(uuid, "系统消息", "您有一张新的电子券");
        Server.waitFor(() -> notifications().size() == 1);
        Notification notice = notifications().get(0);
        assertEquals(MsgActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

        // With accept false, the notice must not add a notification, so the count stays 1, while
        // the departure still posts a second CarEvent. settle() gives a late notification time to
        // appear before the count is checked.
        PreferenceUtil.getInstance().put("accept", false);
        Server.API.trips.notice(uuid, "系统消息", "不再通知");
        Server.API.trips.depart(order);
        Server.waitFor(() -> events.size() == 2);
        settle();
        assertEquals(1, notifications().size());

        // After the session is cleared, the arrival message must produce neither a third event nor
        // a new notification.
        SessionUtil.clearSession();
        Server.API.trips.arrive(order);
        settle();
        assertEquals(2, events.size());
        assertTrue(notifications().size() == 1);
        Server.API.trips.cancelFromBackOffice(order);
    }
}
