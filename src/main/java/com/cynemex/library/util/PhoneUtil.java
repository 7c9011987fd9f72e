/*
 * Validates and masks mainland mobile numbers and hands them to the phone app, either calling at
 * once through ACTION_CALL, which needs the CALL_PHONE permission, or opening the dialer
 * prefilled.
 */
package com.cynemex.library.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {
    /**
     * 11 位大陆手机号
     */
    public static boolean isMobile(String mobile) {
        // A 1, then 3 to 9, then nine digits: 13812345678 passes, 12812345678 fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 直接拨打电话
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开拨号盘
     */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 隐藏中间四位：13812345678 → 138****5678；不足 11 位原样返回
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Input longer than 11 characters keeps everything after the seventh character.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
