/*
 * Encrypts small byte arrays with an RSA public key supplied as a Base64 string. keyStrToPublicKey
 * decodes and parses the key. Its result is passed to encryptDataByPublicKey, which returns the
 * ciphertext as one Base64 line.
 */
package com.lanvera.robot.spray.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密 (RSA/ECB/PKCS1Padding), 用于登录、改密时加密密码。
 */
public class RSAUtils {

    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Base64 编码的 X.509 公钥字符串转为公钥, 失败返回 null
     */
    public static PublicKey keyStrToPublicKey(String publicKeyStr) {
        try {
            byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            return KeyFactory.getInstance(RSA).generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用公钥加密, 返回 Base64 (不换行) 密文, 失败返回 null
     */
    public static String encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With PKCS#1 v1.5 padding the input may be at most the key size in bytes minus 11,
            // e.g. 245 bytes for a 2048-bit key; larger data throws and yields null.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
