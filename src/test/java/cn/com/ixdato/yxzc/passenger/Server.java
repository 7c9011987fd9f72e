package cn.com.ixdato.yxzc.passenger;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

/**
 * The server stand-in every test talks to; the app reads its address from api.url. Touch API
 * before the app's first request.
 */
public final class Server {
    public static final ApiServer API = ApiServer.start();

    static {
        System.setProperty("api.url", API.url());
    }

    private Server() {
    }

    /** Runs the main looper until the condition holds: requests answer on Rx's io threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
