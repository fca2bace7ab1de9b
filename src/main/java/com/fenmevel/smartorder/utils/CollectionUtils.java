/*
 * True only for a collection that is non-null and holds at least one element.
 */
package com.fenmevel.smartorder.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
