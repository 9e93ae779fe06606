package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image cache (the setting screen's "clear cache").
 */
public class GlideCacheUtils {

    /**
     * Created eagerly; the instance holds no state.
     */
    private static final GlideCacheUtils INSTANCE = new GlideCacheUtils();

    public static GlideCacheUtils getInstance() {
        return INSTANCE;
    }

    private GlideCacheUtils() {
    }

    /**
     * Clears the memory cache and the disk cache. Glide clears the disk only off the main thread,
     * so that runs on a worker that this waits for (briefly), and the size read next is the new one.
     */
    public void clearImageAllCache(Context context) {
        final Context app = context.getApplicationContext();
        // Glide's clearMemory must run on the main thread, so when called off it, only the disk
        // cache is cleared.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Glide.get(app).clearDiskCache();
            return;
        }
        Glide.get(app).clearMemory();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
            }
        });
        worker.start();
        try {
            // Waits at most 3000 ms; after that the worker keeps clearing on its own.
            worker.join(3000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The size of the disk cache as text, e.g. "0B", "12.34KB", "1.5MB".
     */
    public String getCacheSize(Context context) {
        // Glide's default disk cache folder, or null when there is no cache folder.
        File dir = Glide.getPhotoCacheDir(context.getApplicationContext());
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /**
     * A recursive sum of file lengths; a folder that cannot be listed counts as 0.
     */
    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    /**
     * Divides by 1024 up to TB. Bytes are shown whole, other units with up to two decimals: 1536
     * -> "1.5KB", 12636 -> "12.34KB", 1024 -> "1KB", 0 -> "0B".
     */
    static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            return (long) size + units[0];
        }
        // toPlainString keeps a stripped 10.00 from showing as "1E+1".
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                + units[unit];
    }
}
