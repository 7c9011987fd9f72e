/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, with Base64 text on the
 * encrypted side. Both methods derive the key from DigestUtil.digest(password) and use the same
 * fixed IV, so decrypt reverses encrypt only when given the same password. Null or empty input is
 * returned as it is, and any crypto or IO failure is printed and gives null.
 */
package com.cynemex.library.util;

import android.text.TextUtils;

import com.cynemex.library.codec.Base64Decoder;
import com.cynemex.library.codec.Base64Encoder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static String encrypt(String source, String password) {
        // Starting from the input means null or empty input comes back unchanged, with no cipher
        // work.
        String encryptStr = source;
        if (!TextUtils.isEmpty(source)) {
            try {
                byte[] byteContent = source.getBytes("UTF-8");
                // The key is the digest string's bytes in the platform charset; AES accepts only
                // 16, 24 or 32 bytes, so any other length makes init throw InvalidKeyException and
                // the result null.
                byte[] byteKey = DigestUtil.digest(password).getBytes();
                // using AES Algorithm
                SecretKeySpec key = new SecretKeySpec(byteKey, "AES");
                // AES-CBC needs a 16-byte IV; decrypt builds it the same way, which is required
                // for round trips.
                IvParameterSpec iv = new IvParameterSpec(("16-Bytes--String").getBytes());
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key, iv);
                // PKCS5 padding fills out to 16-byte blocks, so a 5-byte input gives 16 bytes of
                // ciphertext and a 16-byte input gives 32.
                byte[] encryptByte = cipher.doFinal(byteContent);
                encryptStr = new Base64Encoder().encode(encryptByte);
            } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
                    | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException
                    | IOException e) {
                e.printStackTrace();
                encryptStr = null;
            }
        }
        return encryptStr;
    }

    public static String decrypt(String encryptStr, String password) {
        String decryptStr = encryptStr;
        if (!TextUtils.isEmpty(encryptStr)) {
            try {
                // A wrong password normally shows up at doFinal as BadPaddingException, which is
                // caught and gives null.
                byte[] byteContent = new Base64Decoder().decodeBuffer(encryptStr);
                byte[] byteKey = DigestUtil.digest(password).getBytes();
                // using AES Algorithm
                SecretKeySpec key = new SecretKeySpec(byteKey, "AES");
                IvParameterSpec iv = new IvParameterSpec(("16-Bytes--String").getBytes());
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                byte[] decryptByte = cipher.doFinal(byteContent);
                // Decoding as UTF-8 matches the getBytes("UTF-8") step in encrypt.
                decryptStr = new String(decryptByte, "UTF-8");
            } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
                    | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException
                    | IOException e) {
                e.printStackTrace();
                decryptStr = null;
            }
        }
        return decryptStr;
    }
}
