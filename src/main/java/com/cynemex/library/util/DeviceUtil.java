/*
 * Static helpers for device and app details: the IMEI, a digest-based parameter signature, login
 * state from the stored token, the SDK level, and the app's version code and name from
 * PackageManager.
 */
package com.cynemex.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

public class DeviceUtil {
    public static String getImei(Context context) {
        // getDeviceId needs the READ_PHONE_STATE permission; a null id is returned as "".
        String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        return imei == null ? "" : imei;
    }

    public static String signParams(String mobile, String nonceStr) {
        // Digests the exact string "mobile=<mobile>&noncestr=<nonceStr>", so changing the order or
        // the names changes the signature.
        return DigestUtil.digest("mobile=" + mobile + "&noncestr=" + nonceStr);
    }

    /**
     * Logged in means a non-empty stored tokenId, the opposite of SessionUtil.isTokenEmpty.
     */
    public static boolean isLoggedIn() {
        String token = PreferenceUtil.getInstance().getString("tokenId");
        if (TextUtils.isEmpty(token))
            return false;
        else
            return true;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getVersionCode(Context context) {
        int versionCode = -1;
        // A null context gives 1, while a failed package lookup leaves -1.
        if (context == null) {
            versionCode = 1;
        } else {
            try {
                final String pkName = context.getPackageName();
                versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.d(e);
            }
        }
        return versionCode;
    }


    public static String getVersionName(Context context) {
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // A failed lookup leaves the empty default, so callers get "" and not null.
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
