/*
 * Stand-in for the platform's Encryption helper that data management uses for the passwords it
 * stores (PWRCS): AES with a key made from the system property com.ralnoro.util.Encryption.key
 * (a fixed default when unset), so that a password stored by one run is read by the next.
 * null stays null.
 */
package com.ralnoro.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Encryption
{
    private Encryption()
    {
    }

    public static String encrypt(String text)
    {
        if (text == null)
        {
            return null;
        }
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encrypted)
    {
        if (encrypted == null)
        {
            return null;
        }
        return new String(cipher(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static byte[] cipher(int mode, byte[] bytes)
    {
        try
        {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(
                    System.getProperty("com.ralnoro.util.Encryption.key", "services").getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
            return cipher.doFinal(bytes);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalArgumentException("The text can't be " + (mode == Cipher.ENCRYPT_MODE ? "encrypted" : "decrypted") + ".", e);
        }
    }
}
