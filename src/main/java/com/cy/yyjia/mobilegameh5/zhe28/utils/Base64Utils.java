package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text on one line, used to keep the saved password out of plain sight.
 */
public class Base64Utils {

    public static String getBase64(String str) {
        if (str == null) {
            return null;
        }
        // NO_WRAP keeps the result on one line, without the line breaks the default flags insert.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The text back, or "" when the input is no base64.
     */
    public static String getFromBase64(String str) {
        // null stays null here; only text that is not base64 gives "".
        if (str == null) {
            return null;
        }
        try {
            return new String(Base64.decode(str, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
