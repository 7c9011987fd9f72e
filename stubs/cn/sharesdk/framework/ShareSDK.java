package cn.sharesdk.framework;

import android.content.Context;

/** Stand-in for ShareSDK's entry point (ShareSDK is not served by the registries here). */
public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
