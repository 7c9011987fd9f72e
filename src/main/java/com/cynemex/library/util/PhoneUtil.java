package com.cynemex.library.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {
    /**
     * 11 位大陆手机号
     */
    public static boolean isMobile(String mobile) {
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
}
