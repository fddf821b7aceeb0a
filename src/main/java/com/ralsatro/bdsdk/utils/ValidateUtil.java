/*
 * Checks phone, landline, password and tax code formats with whole-string regex matches, and
 * compares two string lists as multisets.
 */
package com.ralsatro.bdsdk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 输入校验
 */
public class ValidateUtil {

    /**
     * 两个列表的元素是否相同（不计顺序）
     */
    public static boolean compare(List<String> a, List<String> b) {
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        // Sorting copies leaves the caller's lists untouched. Duplicates count, so [a, a, b] and
        // [a, b, b] differ.
        List<String> sortedA = new ArrayList<>(a);
        List<String> sortedB = new ArrayList<>(b);
        Collections.sort(sortedA);
        Collections.sort(sortedB);
        return sortedA.equals(sortedB);
    }

    /**
     * 11 位手机号，以 1 开头
     */
    public static boolean validatePhone(String phone) {
        // matches needs the whole string to fit, so surrounding spaces fail.
        return phone != null && phone.matches("1[0-9]{10}");
    }

    /**
     * 固定电话，如 010-12345678、0571-1234567 或不带区号的 7~8 位
     */
    public static boolean validateTel(String tel) {
        // The area code and the hyphen are both optional, so "05711234567" also passes, as 0571
        // followed by 7 digits.
        return tel != null && tel.matches("(0[0-9]{2,3}-?)?[0-9]{7,8}");
    }

    /**
     * 密码：6~20 位，不含空白
     */
    public static boolean validatePassword(String password) {
        return password != null && password.matches("\\S{6,20}");
    }

    /**
     * 纳税人识别号：15、17、18 或 20 位数字和大写字母
     */
    public static boolean validateTaxCode(String code) {
        // Lengths of 16 and 19 are rejected, and so are lowercase letters.
        return code != null && code.matches("[0-9A-Z]{15}|[0-9A-Z]{17,18}|[0-9A-Z]{20}");
    }
}
