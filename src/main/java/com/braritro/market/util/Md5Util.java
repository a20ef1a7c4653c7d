package com.braritro.market.util;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File digests, and the file URIs that image paths are handed on as.
 */
public class Md5Util {

    /**
     * The lower-case hex MD5 of the file's contents, or null when the file can't be read.
     */
    public static String getFileMd5(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger.error(e, "MD5 of " + path);
            return null;
        }
    }

    /**
     * A bare file path becomes a file:// URI; anything that already has a scheme (file, content,
     * http) is returned as it is, so the result can be parsed back with Uri.parse(...).getPath().
     */
    public static String normalizeUri(String pathOrUri) {
        if (TextUtils.isEmpty(pathOrUri) || pathOrUri.contains("://")) {
            return pathOrUri;
        }
        return "file://" + pathOrUri;
    }
}
