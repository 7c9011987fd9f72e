/*
 * Logs out by overwriting the stored user fields, tokenId included, with empty strings, and
 * reports whether the stored token is empty. TokenInterceptor and DeviceUtil.isLoggedIn test that
 * same empty token, so clearing it stops the tokenId header and ends the logged-in state.
 */
package com.cynemex.library.util;

import android.text.TextUtils;

public class SessionUtil {
    public static void clearSession() {
        PreferenceUtil.getInstance().putString("tokenId", "");
        PreferenceUtil.getInstance().putString("uuid", "");
        PreferenceUtil.getInstance().putString("face", "");
        PreferenceUtil.getInstance().putString("nickname", "");
        PreferenceUtil.getInstance().putString("realName", "");
        PreferenceUtil.getInstance().putString("", "");
        PreferenceUtil.getInstance().putString("mobile", "");
        PreferenceUtil.getInstance().putString("email", "");
    }

    public static boolean isTokenEmpty() {
        String token = PreferenceUtil.getInstance().getString("tokenId");
        if (TextUtils.isEmpty(token)) {
            return true;
        }
        return false;
    }
}
