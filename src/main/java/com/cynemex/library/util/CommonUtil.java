/*
 * Tells whether a non-null string has the shape of an email address.
 */
package com.cynemex.library.util;

public class CommonUtil {
    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
