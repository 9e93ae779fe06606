package com.cy.yyjia.mobilegameh5.zhe28.sign;

import android.util.Base64;

/**
 * Base64 for uploads (avatars, role pictures): the text is broken into lines of 76 characters,
 * each ending with a line feed; the server ignores the line breaks.
 */
public class Base64Coder {

    /**
     * Base64.DEFAULT gives the 76-character lines with padding. Base64.NO_WRAP would drop the line
     * feeds.
     */
    public static String encodeLines(byte[] in) {
        return Base64.encodeToString(in, Base64.DEFAULT);
    }
}
