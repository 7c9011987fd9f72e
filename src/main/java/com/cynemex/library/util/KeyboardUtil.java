/*
 * Hides the soft keyboard for a view and debounces clicks with a 3-second window, using one static
 * timestamp that every caller shares.
 */
package com.cynemex.library.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    private static long lastClickTime;

    public static void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * @Description: 防止用户快速重复点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick;
        // Only a call outside the window updates lastClickTime, so rapid clicks do not extend it:
        // calls at 0, 2000 and 3500 ms return false, true and false.
        if (currentTime - lastClickTime < 3000) {
            isFastClick = true;
        } else {
            lastClickTime = currentTime;
            isFastClick = false;
        }
        return isFastClick;
    }
}
