/*
 * Encrypts and decrypts strings through AesUtil, passing the same key argument both ways, so
 * decrypt reverses encrypt.
 */
package cn.com.ixdato.yxzc.passenger.api;

import com.cynemex.library.util.AesUtil;

public class PrefCipher {

    public static String encrypt(String plainText) {
        return AesUtil.encrypt(plainText, "");
    }

    public static String decrypt(String encryptedText) {
        return AesUtil.decrypt(encryptedText, "");
    }
}
