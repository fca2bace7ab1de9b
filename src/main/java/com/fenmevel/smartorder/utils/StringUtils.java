/*
 * Null-tolerant string helpers built on TextUtils: emptiness checks, null-safe equality,
 * capitalising the first letter and removing all whitespace.
 */
package com.fenmevel.smartorder.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(final CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static String capitalize(final String pValue) {
        if (isNotEmpty(pValue)) {
            // Only the first character is upper-cased, using the default locale; null or "" is
            // returned unchanged.
            return pValue.substring(0, 1).toUpperCase() + pValue.substring(1);
        }

        return pValue;
    }

    public static boolean equalsText(final String pLeft, final String pRight) {
        return TextUtils.equals(pLeft, pRight);
    }

    public static boolean isNotEmpty(final CharSequence sequence) {
        return sequence != null && !StringUtils.isEmpty(sequence);
    }

    public static String removeWhitespace(String pValue) {
        if (isNotEmpty(pValue)) {
            // Removes every whitespace run, not just the ends: "a b\tc" becomes "abc".
            pValue = pValue.trim().replaceAll("\\s+", "");
        }

        return pValue;
    }
}
