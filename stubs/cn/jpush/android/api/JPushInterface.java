package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import java.util.Set;

/**
 * Stand-in for the JPush push service's client API (the SDK is not served by the registries
 * here). It keeps the alias and tags the app sets and answers their callbacks. After init it
 * fetches, every half second, the messages the server stand-in (at the api.url setting) has
 * queued for the alias, and delivers each to the app as a custom-message broadcast with the
 * title, message and extra the app's receiver reads.
 */
public class JPushInterface {
    /**
     * Only ACTION_MESSAGE_RECEIVED is ever broadcast here, while JPush also sends the
     * registration, notification and connection actions.
     */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static Context context;
    private static Thread poller;
    private static String alias;
    private static Set<String> tags;

    /**
     * Ignored here, while JPush uses it to switch its debug logging.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        if (poller != null && poller.isAlive()) {
            return;
        }
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(500);
                        String server = System.getProperty("api.url");
                        if (server != null && alias != null && !alias.isEmpty()) {
                            deliver(fetch(server + "/push/poll?alias=" + URLEncoder.encode(alias, "UTF-8")));
                        }
                    } catch (Exception e) {
                        // server not reachable now: try again on the next round
                    }
                }
            }
        }, "push-stand-in");
        poller.setDaemon(true);
        poller.start();
    }

    private static JSONArray fetch(String url) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(2000);
        connection.setReadTimeout(2000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                body.write(chunk, 0, n);
            }
            return new JSONObject(body.toString("UTF-8")).optJSONArray("data");
        }
    }

    private static void deliver(JSONArray messages) throws Exception {
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            final Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_TITLE, message.optString("title"));
            intent.putExtra(EXTRA_MESSAGE, message.optString("message"));
            intent.putExtra(EXTRA_EXTRA, message.optString("extra"));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.sendBroadcast(intent);
                }
            });
        }
    }

    public static void setAlias(Context ctx, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        // The callback runs at once on the caller's thread and always gets code 0, whereas JPush
        // answers later, after its server replies, and may report an error code.
        callback.gotResult(0, alias, tags);
    }

    public static void setTags(Context ctx, Set<String> newTags, TagAliasCallback callback) {
        tags = newTags;
        callback.gotResult(0, alias, tags);
    }

    /** The alias last set: the passenger whose messages this device receives. */
    public static String getAlias() {
        return alias;
    }
}
