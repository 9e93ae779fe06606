package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    /**
     * Authority of the FileProvider that hands downloaded APKs to the installer (declared in the
     * manifest with @xml/file_paths).
     */
    public static String getFileProviderAuthority(Context context) {
        // Must match android:authorities in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * The manifest meta-data value of the key as text, or "0" when it is not there.
     */
    public static String getChannelId(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Numeric meta-data comes back as a number, not a String, hence String.valueOf:
                // 1001 -> "1001".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 and "" stand for package info that could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstallApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer on the APK at the path.
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From N, file Uris handed to other apps throw FileUriExposedException, so the installer
        // gets a FileProvider content Uri with a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // setDataAndType, because setData and setType each clear the other.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Starts the installed app of the package, when it has a launcher screen.
     */
    public static void openApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // null when the package is not installed or has no launcher screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a connected, active wifi network counts; no network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A count as shown in lists: 10000 and more as "x.x万" (12345 -> "1.2万"), anything else as it
     * came, text that is no number included.
     */
    public static String parseDownCount(String count) {
        if (TextUtils.isEmpty(count)) {
            // null and "" come back as they came.
            return count;
        }
        try {
            long value = Long.parseLong(count.trim());
            if (value >= 10000) {
                // RoundingMode.DOWN cuts off and never rounds up: 19999 -> "1.9万", and exactly
                // 10000 -> "1.0万".
                return new BigDecimal(value).divide(new BigDecimal(10000), 1, RoundingMode.DOWN)
                        .toPlainString() + "万";
            }
        } catch (NumberFormatException e) {
            // shown as it came
        }
        return count;
    }

    /**
     * A size given in MB, shown with at most one decimal: 12.5f -> "12.5M", 3f -> "3M".
     */
    public static String formatMBSize(float size) {
        // Float.toString gives the short decimal form, so 12.5f rounds from "12.5" and not from
        // its binary expansion. HALF_UP: 2.25f -> "2.3". toPlainString keeps 10.0 as "10".
        BigDecimal value = new BigDecimal(Float.toString(size)).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        return value.toPlainString() + "M";
    }

    /**
     * The text as it is; used where a size or category name is shown unchanged.
     */
    public static String formatSize(String size) {
        return size;
    }

    /**
     * null -> "", any other text unchanged.
     */
    public static String checkEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * "" -> "0", any other text unchanged, so a missing number still parses.
     */
    public static String checkValue(String value) {
        // Only "" changes; null stays null.
        return "".equals(value) ? "0" : value;
    }
}
