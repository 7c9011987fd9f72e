/*
 * Launches an Activity that was set up in advance. configure stores the target class and context
 * in static fields, and navigate starts that Activity, doing nothing until a target has been
 * configured.
 */
package com.cynemex.library.util;

import android.content.Context;
import android.content.Intent;

/**
 * @Description:用于跳转到预先配置的Activity
 */
public class ActivityNavigator {
    private static Class targetClass;
    private static Context context;

    public static void navigate() {
        if (targetClass != null) {
            Intent intent = new Intent(context, targetClass);
            context.startActivity(intent);
        }
    }

    public static void configure(Class clz, Context ctx) {
        targetClass = clz;
        context = ctx;
    }
}
