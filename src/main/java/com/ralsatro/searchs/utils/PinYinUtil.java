/*
 * Turns text into an upper-case ASCII key by ICU transliteration, falling back to the upper-cased
 * original.
 */
package com.ralsatro.searchs.utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * 汉字转拼音（用于城市、品牌按字母排序），如 "北京" → "BEIJING"
 */
public class PinYinUtil {

    /**
     * Built on the first call that reaches it and reused afterwards.
     */
    private static Transliterator transliterator;

    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            // Han-Latin gives spaced syllables with tone marks, Latin-ASCII strips the marks, then
            // the spaces are removed: 北京 becomes bei jing, then BEIJING.
            return transliterator.transliterate(text).replace(" ", "").toUpperCase();
        } catch (Exception e) {
            // 无法转换时按原文排序
            return text.toUpperCase();
        }
    }
}
