/*
 * Tests a string against one shared pattern of ASCII digits 0 to 9, so signs and decimal points
 * fail while the empty string passes, since zero digits are allowed.
 */
package com.ralsatro.searchs.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DigitalUtil {
    static Pattern pattern = Pattern.compile("[0-9]*");

    public static boolean isDigital(String str) {
        //判断字符串是否为数字
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
}
