/*
 * Treats null and empty text the same, so callers need one check.
 */
package com.solverel.supplier.utils;

/**
 * Text checks.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
