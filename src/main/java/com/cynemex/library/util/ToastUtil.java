/*
 * Shows short toasts through one static context set by init; the singleton carries no state of its
 * own, so getInstance only gives access to show.
 */
package com.cynemex.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局 Toast，须先调用 init(context)
 */
public class ToastUtil {
    private static Context appContext;
    private static ToastUtil instance;

    public static void init(Context context) {
        appContext = context;
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void show(String content) {
        Toast.makeText(appContext, content, Toast.LENGTH_SHORT).show();
    }
}
