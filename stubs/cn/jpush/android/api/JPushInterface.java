package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Stand-in for the JPush push service's client API (the SDK is not served by the registries
 * here). It keeps the alias and tags the app sets and answers their callbacks; the broadcast
 * actions and extras are those the app's receiver reads.
 */
public class JPushInterface {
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
    private static String alias;
    private static Set<String> tags;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setAlias(Context ctx, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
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
