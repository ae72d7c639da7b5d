/*
 * Converts text to pinyin one character at a time through pinyin4j. It uses one shared output
 * format, set once in the private constructor. Each Chinese character adds its first listed
 * reading, and anything pinyin4j cannot spell is copied through unchanged.
 */
package com.shop.widget;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in toneless lower-case pinyin (pinyin4j), e.g. "耐克" as "naike";
 * other characters stay as they are.
 */
public class CharacterParser {
    /**
     * Built eagerly; the format it holds is never changed after construction.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as "v", so "绿" comes out as "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Only an invalid format combination raises this checked exception; the
                // combination here is fixed, so it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            // A character with several readings takes the first one, whatever its context. A null
            // or empty result, as for digits, Latin letters or punctuation, keeps the character
            // itself.
            pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
        }
        return pinyin.toString();
    }
}
