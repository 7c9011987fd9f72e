package com.b.a.a;

import android.app.ActivityManager;

/**
 * Stand-in for the foreground check the app calls as a_2.a() (its library is not served by the
 * registries here): true while this app's process is the one in front.
 */
public class a_2 {
    public static boolean a() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
