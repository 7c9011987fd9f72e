package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

/** Stand-in for MobTools' resource helper used by ShareSDK callers (not served by the registries here). */
public class R {
    /** The app's cache folder (or a sub-folder), ending with a separator. */
    public static String getCachePath(Context context, String category) {
        File dir = category == null ? context.getCacheDir() : new File(context.getCacheDir(), category);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
