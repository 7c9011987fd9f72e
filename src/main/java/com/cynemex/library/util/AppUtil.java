/*
 * Sends the user to the home screen and, when the context is an Activity, finishes it;
 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the home intent.
 */
package com.cynemex.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AppUtil {
    /**
     * 强制更新：下载进行时回到桌面，不再使用旧版本
     */
    public static void onForceUpdate(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
