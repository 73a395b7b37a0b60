package com.solverel.supplier.utils;

import java.text.Collator;
import java.util.Locale;

/**
 * 汉字转拼音首字母, for the brand A–Z list.
 * GB2312 lists its common Chinese characters in pinyin order, and a Chinese collator keeps that
 * order, so a character's initial is the letter whose first character (啊 for A, 芭 for B, ...)
 * is the last one not after it. There are no syllables starting with I, U or V.
 */
public class CharacterParser {

    private static final String FIRSTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static CharacterParser instance;

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The initial of every character, upper case: Latin letters stay themselves, anything that is
     * neither a letter nor a Chinese character gives '#'. "耐克Nike 2" gives "NKNIKE##".
     */
    public String getSelling(String text) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            letters.append(initial(text.charAt(i)));
        }
        return letters.toString();
    }

    private synchronized char initial(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        if (c < '\u4e00' || c > '\u9fa5') {
            return '#';
        }
        String character = String.valueOf(c);
        for (int i = LETTERS.length() - 1; i >= 0; i--) {
            if (collator.compare(character, FIRSTS.substring(i, i + 1)) >= 0) {
                return LETTERS.charAt(i);
            }
        }
        return '#';
    }
}
