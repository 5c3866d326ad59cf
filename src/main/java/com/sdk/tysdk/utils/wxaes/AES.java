/*
 * Decrypts server reply text. The key is the MD5 of the client key, and the first 16 decoded bytes
 * are the CBC IV. The remaining bytes are ciphertext, decoded to a UTF-8 string, and any failure
 * is rethrown as AesException.
 */
package com.sdk.tysdk.utils.wxaes;

import android.util.Base64;

import com.sdk.tysdk.ui.TYAppService;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reply data of the server: Base64(iv[16] + AES/CBC/PKCS5Padding ciphertext), keyed with the MD5
 * of the client key given to initSDK.
 */
public class AES {
    public static String decrypt(String data) throws AesException {
        try {
            // MD5 yields 16 bytes, so this is AES-128; a null clientKey throws here and surfaces
            // as an AesException.
            byte[] key = MessageDigest.getInstance("MD5").digest(TYAppService.clientKey.getBytes("UTF-8"));
            byte[] all = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
            return new String(cipher.doFinal(all, 16, all.length - 16), "UTF-8");
        } catch (Exception e) {
            throw new AesException("decrypt failed", e);
        }
    }
}
