package com.braritro.market.model;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One stored download. Downloads are stored and looked up by the MD5 of their URL (see keyOf),
 * which is also the key the models hand to StateUtils.
 */
public class DownloadInfo {
    private final String url;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlMd5() {
        return keyOf(url);
    }

    /**
     * The address, relative to the API address, of the whole apk with the given id.
     */
    public static String apkUrl(String apkId) {
        return "apk/download?id=" + apkId;
    }

    /**
     * The lower-case hex MD5 of a download URL, or null for a null URL.
     */
    public static String keyOf(String url) {
        if (url == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
