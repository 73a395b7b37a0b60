package com.solverel.supplier.utils;

/**
 * 拼音: the bank list's pinyin, which its search compares with what the user types.
 */
public class PinYinUtil {

    /**
     * The initials of the characters in lower case ('#' for anything not a letter or Chinese
     * character): "工商银行" gives "gsyx".
     */
    public static String getpinyin(String text) {
        return CharacterParser.getInstance().getSelling(text).toLowerCase();
    }
}
