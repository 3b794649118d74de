/*
 * Computes vivo's pay signature from a parameter map and the app key, as lowercase hex MD5.
 */
package cc.raltato.vivo.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo 支付签名：参数按 key 排序拼接，再拼上 appKey 的 MD5，整体取 MD5
 */
public class VivoSignUtils {

    private static final String SIGNATURE = "signature";
    private static final String SIGN_METHOD = "signMethod";

    /**
     * Drops pairs whose value is null or empty, and the signature and signMethod keys. It sorts
     * the rest in the TreeMap's case-sensitive key order and joins them as k=v&. Then it appends
     * the app key's MD5 and hashes the whole string. Example: {b=2, a=1, c=, signature=s} hashes
     * "a=1&b=2&" + md5(appKey). An empty map hashes only md5(appKey), and a null appKey throws.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(entry.getValue()) || SIGNATURE.equals(key) || SIGN_METHOD.equals(key)) {
                continue;
            }
            sorted.put(key, entry.getValue());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append(md5(appKey));
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0–255, so each byte prints as exactly two digits and the whole is
                // 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this is not expected to run; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
