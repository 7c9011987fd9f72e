/*
 * Checks how ApiRequester splits each request's outcome between the ResultCallback and the default
 * EventBus. The test subscribes itself so every posted EventMessage lands in posted, while the
 * anonymous callback records each call as text in calls. Each request gets a ready Observable, and
 * the outcome arrives asynchronously, so the test waits on calls before asserting. Session error
 * codes must post code 200 and reach only onCompleted, other failed responses must still reach
 * onSucceeded, and a refused connection must post code 201 before onFailed.
 */
package com.cynemex.library.base;

import com.cynemex.library.net.BaseResponse;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import cn.com.ixdato.yxzc.passenger.Server;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shared error routing every request goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {
    /**
     * JUnit builds a new instance per test, so both lists start empty in each test.
     */
    private final List<EventMessage> posted = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();

    private final ResultCallback<BaseResponse> callback = new ResultCallback<BaseResponse>() {
        @Override
        public void onSucceeded(int requestCode, BaseResponse result) {
            calls.add("succeeded " + requestCode);
        }

        @Override
        public void onFailed(int requestCode) {
            calls.add("failed " + requestCode);
        }

        @Override
        public void onCompleted(int requestCode) {
            calls.add("completed " + requestCode);
        }
    };

    @Subscribe
    public void onEvent(EventMessage message) {
        posted.add(message);
    }

    /**
     * The default EventBus outlives each test, so this instance is unregistered after it;
     * otherwise stale instances would keep collecting later posts.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static BaseResponse response(String json) {
        return new Gson().fromJson(json, BaseResponse.class);
    }

    @Test
    public void sessionErrorCodesGoToEventBusInsteadOfCallback() {
        for (int code : new int[]{2000, 2002, 2004}) {
            new ApiRequester().request(7, Observable.just(response("{\"errCode\":" + code + "}")), callback);
            Server.waitFor(() -> calls.contains("completed 7"));
            // Dropping the completion entry each round leaves calls empty after the loop only if
            // no request reached onSucceeded or onFailed.
            calls.remove("completed 7");
            assertEquals(200, posted.get(posted.size() - 1).getCode());
            assertEquals(code, posted.get(posted.size() - 1).getData());
        }
        assertTrue(calls.isEmpty());

        new ApiRequester().request(8, Observable.just(response("{\"success\":false,\"errCode\":1003}")), callback);
        Server.waitFor(() -> calls.contains("completed 8"));
        assertEquals("succeeded 8", calls.get(0));
        // Still the three events from the loop: errCode 1003 posts nothing.
        assertEquals(3, posted.size());
    }

    @Test
    public void unreachableServerPostsCallerAndFails() {
        new ApiRequester().request(9, Observable.<BaseResponse>error(new ConnectException("refused")), callback);
        Server.waitFor(() -> calls.contains("failed 9"));
        assertEquals(201, posted.get(0).getCode());
        assertEquals(callback.getClass().getName(), posted.get(0).getData());

        new ApiRequester().request(10, Observable.<BaseResponse>error(new IllegalStateException("HTTP 400 Bad Request")), callback);
        Server.waitFor(() -> calls.contains("failed 10"));
        // Still one event: an HTTP 400 error reaches onFailed without any post.
        assertEquals(1, posted.size());
    }
}
