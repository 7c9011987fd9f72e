/*
 * Reports whether this process's importance, as ActivityManager.getMyMemoryState fills it in, is
 * foreground.
 */
package standin;

import android.app.ActivityManager;

/**
 * Stand-in for the foreground check the app calls (its library is not served by the registries
 * here): true while this app's process is the one in front.
 */
public class ForegroundCheck {
    public static boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
