/*
 * Stateless helper whose one static method turns a string into printable ciphertext; the
 * forget-password screen encrypts the new password with it.
 */
package com.minotix.heclass.module;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Password encryption before it is sent: DES/CBC/PKCS5Padding with the fixed KEY and IV, UTF-8
 * in, Base64 (NO_WRAP) out.
 */
public final class EncryptDes {

    private static final String KEY = "hEc1a55k";
    private static final String IV = "hEc1a55v";

    private EncryptDes() {
    }

    public static String Encrypt(String plain) {
        try {
            DESKeySpec keySpec = new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            // PKCS5 padding fills to whole 8-byte blocks: a 6-byte password gives 8 bytes, which
            // Base64 turns into 12 characters.
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, a null argument included, surfaces as this unchecked exception rather
            // than a null result.
            throw new IllegalStateException("DES encryption failed", e);
        }
    }
}
