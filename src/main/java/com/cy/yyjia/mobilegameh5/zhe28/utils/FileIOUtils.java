/*
 * Copies a stream into a file in 8 KB chunks, creating missing parent folders first. Once both
 * arguments are non-null, the input stream is closed on every path: folder failure, success or
 * IOException.
 */
package com.cy.yyjia.mobilegameh5.zhe28.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIOUtils {

    /**
     * Copies the stream into the file at the path, creating its folders; closes the stream.
     *
     * @return true when the whole stream was written
     */
    public static boolean writeFileFromIS(String filePath, InputStream is) {
        // With a null argument nothing is closed here.
        if (filePath == null || is == null) {
            return false;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            closeQuietly(is);
            return false;
        }
        OutputStream os = null;
        try {
            // An existing file at the path is overwritten.
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                // Only len bytes are written, because the last read usually fills less than the
                // buffer.
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs after the return in the try block too, so both streams are closed before the
            // result reaches the caller.
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    /**
     * Errors while closing are swallowed, so they never change the returned result.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
