/*
 * Class initialization loads the ApkPatch native library that backs patch.
 */
package com.braritro.market.util;

public class PatchUtils {
    static {
        System.loadLibrary("ApkPatch");

    }

    public native static int patch(String oldApkPath, String newApkPath, String patchPath);

}
