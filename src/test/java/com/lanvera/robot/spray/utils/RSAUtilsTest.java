/*
 * Checks that RSAUtils encrypts with a public key given as Base64 text so that the standard JCE
 * cipher can read the result. A fresh key pair is made, and its public half is Base64 encoded and
 * parsed back by keyStrToPublicKey. The ciphertext is then decoded and decrypted with the private
 * half.
 */
package com.lanvera.robot.spray.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class RSAUtilsTest {

    @Test
    public void passwordEncryptedWithThePublicKeyIsReadByTheMatchingPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);

        String cipherText = RSAUtils.encryptDataByPublicKey("secret123".getBytes(StandardCharsets.UTF_8),
                RSAUtils.keyStrToPublicKey(publicKey));

        // Decrypting with RSA/ECB/PKCS1Padding fixes the padding that RSAUtils must produce; with
        // any other padding, doFinal would throw or return different bytes.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        assertEquals("secret123", new String(plain, StandardCharsets.UTF_8));
    }
}
