package com.solverel.supplier.utils;

import com.solverel.supplier.entity.PinYinModel;

import java.util.Comparator;

/**
 * Banks a to z by pinyin; those whose pinyin does not start with a letter (or have none) last.
 */
public class PinyinModelComparator implements Comparator<PinYinModel> {

    @Override
    public int compare(PinYinModel o1, PinYinModel o2) {
        String p1 = o1.pinyin == null ? "" : o1.pinyin;
        String p2 = o2.pinyin == null ? "" : o2.pinyin;
        boolean other1 = !startsWithLetter(p1);
        boolean other2 = !startsWithLetter(p2);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return p1.compareTo(p2);
    }

    private static boolean startsWithLetter(String pinyin) {
        return !pinyin.isEmpty() && pinyin.charAt(0) >= 'a' && pinyin.charAt(0) <= 'z';
    }
}
