package com.cynemex.library.util;

public class StringUtil {
    /**
     * @param str
     * @return 原样返回传入的字串
     */
    public static String identity(String str) {
        return str;
    }

    /**
     * @return null 时返回空串
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
