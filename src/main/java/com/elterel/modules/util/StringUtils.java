package com.elterel.modules.util;

public class StringUtils {

    /** Appends str, after the division when the builder already holds something. */
    public static void addStringWithDivision(StringBuilder builder, String division, String str) {
        if (builder.length() > 0) {
            builder.append(division);
        }
        builder.append(str);
    }
}
