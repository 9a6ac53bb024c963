package app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.logging.Logger;

/**
 * The wire cipher: Base64 (no line breaks) of a 16-byte random IV followed by the ciphertext, with
 * the key taken from the first 16 bytes of SHA-256 of the key string.
 */
public class ResponseDecryptor {

    private static final int IV_LENGTH = 16;

    /** Decrypts a reply with AppConfig.publicKey; returns "" when the text cannot be decrypted. */
    public String decrypt(String text) {
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            byte[] iv = Arrays.copyOfRange(data, 0, IV_LENGTH);
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, AppConfig.publicKey, iv);
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.log("Decrypt failed: " + e);
            return "";
        }
    }

    /** Encrypts a request body with the given key string. */
    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Encrypt failed", e);
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance(AppConfig.algoFull);
        cipher.init(mode, new SecretKeySpec(keyBytes, AppConfig.algoName), new IvParameterSpec(iv));
        return cipher;
    }
}
