package cn.com.ixdato.yxzc.passenger.api;

import com.cynemex.library.util.EncryptUtil;

public class CityUtils {

    public static String encrypt(String cityCode) {
        return EncryptUtil.encrypt(cityCode, "");
    }

    public static String decrypt(String encryptCode) {
        return EncryptUtil.decrypt(encryptCode, "");
    }
}
