package com.braritro.market.util;

import java.util.Collection;

/**
 * Null-safe checks on lists, since models leave absent lists null.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
