/*
 * Wraps URLDecoder and URLEncoder so callers never handle the checked exception: each method
 * decodes or encodes with UTF-8 or a caller-named charset, and an unsupported charset prints a
 * stack trace and returns an empty string.
 */
package com.elterel.hy.wsl.txedu.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class DecodeUtil {
    public static String getUtf8Str(String str) {
        String s = "";
        try {
            s = URLDecoder.decode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String getDecodeStr(String str, String type) {
        String s = "";
        try {
            // A malformed escape such as "%4" throws IllegalArgumentException, which is not caught
            // here.
            s = URLDecoder.decode(str, type);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }
    public static String toEncodeStr(String str, String type) {
        String s = "";
        try {
            // Spaces become '+', so "a b" encodes to "a+b".
            s = URLEncoder.encode(str, type);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String get2Utf8Str(String str) {
        String s = "";
        try {
            s = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

}
