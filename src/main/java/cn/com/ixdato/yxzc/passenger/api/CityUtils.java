package cn.com.ixdato.yxzc.passenger.api;

import com.cynemex.library.util.AesUtil;

public class CityUtils {

    public static String encrypt(String cityCode) {
        return AesUtil.encrypt(cityCode, "");
    }

    public static String decrypt(String encryptCode) {
        return AesUtil.decrypt(encryptCode, "");
    }
}
