package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

public class FilePathUtils {

    /**
     * A file path for the Uri: the path itself for a file Uri or a plain path, the media file for
     * a content Uri (its _data column, or a copy in the cache folder where the provider gives
     * none).
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                // Only the _data column is asked for. Many providers give none or a null value,
                // and then the code falls through to copying.
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The cursor is closed before copying. The copy is named "pick_" plus the last
            // segment, so picking the same item again overwrites the earlier copy. getName drops
            // any folder part of the segment, and a null segment becomes "null".
            try {
                InputStream is = context.getContentResolver().openInputStream(uri);
                File copy = new File(context.getCacheDir(),
                        "pick_" + new File(String.valueOf(uri.getLastPathSegment())).getName());
                // writeFileFromIS closes the stream, whether it succeeds or fails.
                if (FileIOUtils.writeFileFromIS(copy.getAbsolutePath(), is)) {
                    return copy.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Last resort: the Uri's own path, which for a content Uri may name no file.
        return uri.getPath();
    }
}
