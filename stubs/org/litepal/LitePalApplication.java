/*
 * Holds the application context, set in onCreate or initialize(), that DataSupport opens its
 * database with.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LitePal's LitePalApplication (LitePal is not served by the registries here):
 * keeps the application context that DataSupport opens its SQLite database with.
 */
public class LitePalApplication extends Application {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize(this);
    }
}
