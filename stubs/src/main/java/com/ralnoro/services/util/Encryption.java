/*
 * Stand-in for the platform's Encryption helper: encrypts strings for the program's shared caches
 * (the same text always gives the same cipher text within one run) and converts bytes to hex.
 * The key is made at the program's start and never leaves it.
 */
package com.ralnoro.services.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class Encryption
{
    private static final SecretKey KEY;

    static
    {
        try
        {
            KEY = KeyGenerator.getInstance("AES").generateKey();
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private Encryption()
    {
    }

    public static String encrypt(String text)
    {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encrypted)
    {
        return new String(cipher(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static byte[] cipher(int mode, byte[] bytes)
    {
        try
        {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            return cipher.doFinal(bytes);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalArgumentException("The text can't be " + (mode == Cipher.ENCRYPT_MODE ? "encrypted" : "decrypted") + ".", e);
        }
    }

    public static String convertByteArrayToHexString(byte[] bytes)
    {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
        {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    public static byte[] convertHexStringToByteArray(String hex)
    {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
