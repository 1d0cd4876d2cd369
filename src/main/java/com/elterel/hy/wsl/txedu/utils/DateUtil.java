package com.elterel.hy.wsl.txedu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /** Rewrites a date from one pattern into another; a date not in the first pattern stays as it is. */
    public static String dateStrToDateStr(String fromPattern, String toPattern, String date) {
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
