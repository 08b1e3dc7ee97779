/*
 * Checks phone numbers and passwords with regular expressions and formats dates with
 * SimpleDateFormat in the China locale.
 */
package com.lanrotra.upb.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串与日期工具
 */
public class StringUtils {

    /**
     * 11位手机号，1开头
     */
    public static boolean isMobile(String phone) {
        // matches needs the whole string to fit, so 12 digits or a leading +86 fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 8-20位，同时含数字、大写字母、小写字母及特殊字符
     */
    public static boolean checkPassWorld(String pwd) {
        // Each lookahead needs one such character anywhere; "Abcdef1!" passes at 8 characters,
        // "abcdef1!" fails for lacking an uppercase letter.
        return pwd != null && pwd.matches("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9]).{8,20}");
    }

    /**
     * 今天往前 months 个月的日期 yyyy-MM-dd
     */
    public static String getDateStr(int months) {
        Calendar c = Calendar.getInstance();
        // Calendar clamps the day, so going one month back from March 31 gives the last day of
        // February.
        c.add(Calendar.MONTH, -months);
        return dateFormat(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    public static String getDateStr(long millis, String pattern) {
        return dateFormat(millis, pattern);
    }

    public static String dateFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
