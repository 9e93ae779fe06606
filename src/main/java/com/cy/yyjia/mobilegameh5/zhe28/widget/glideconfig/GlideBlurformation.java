/*
 * A Glide transformation that shrinks the source by SAMPLING in each direction, blurs the pixels
 * with three rounds of row and column box blur, and returns the small bitmap for the view to scale
 * up. The column pass reuses the row blur: it transposes the array, blurs what are now rows, and
 * transposes back. equals, hashCode and the disk cache key depend only on ID, so every instance
 * shares the same cached results.
 */
package com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs the image (a backdrop behind a gift's icon). The picture is scaled down, box-blurred in
 * plain Java (three passes come close to a Gaussian blur) and drawn scaled up again by the view.
 */
public class GlideBlurformation extends BitmapTransformation {

    private static final String ID = "com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideBlurformation";
    /**
     * These bytes form the disk cache key. A change to the blur that keeps this ID would still
     * match blurs cached earlier.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    /**
     * For example, a 400 by 300 source is blurred at 100 by 75.
     */
    private static final int SAMPLING = 4;
    /**
     * Each box window covers 2 * 6 + 1 = 13 pixels.
     */
    private static final int RADIUS = 6;

    public GlideBlurformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Math.max keeps at least one pixel, so a source under 4 px wide or tall still gives a
        // 1-px dimension.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each round blurs rows at width w, transposes to h by w, blurs the former columns at
        // length h, then transposes back to w by h.
        for (int pass = 0; pass < 3; pass++) {
            pixels = blurLines(pixels, width, height, RADIUS);
            pixels = transpose(pixels, width, height);
            pixels = blurLines(pixels, height, width, RADIUS);
            pixels = transpose(pixels, height, width);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        // For a source that already has the target size, such as 1 by 1, createScaledBitmap can
        // return the source itself. Glide owns that bitmap, so it is recycled only when it is a
        // separate copy.
        if (small != toTransform) {
            small.recycle();
        }
        return result;
    }

    /**
     * A running-sum box blur along each row.
     */
    private static int[] blurLines(int[] in, int width, int height, int radius) {
        int[] out = new int[in.length];
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            // The first window, for x = 0, spans -radius to radius with indices clamped, so the
            // edge pixel repeats. With radius 6, pixel 0 counts seven times, plus pixels 1 to 6.
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + clamp(i, width)];
                // The unsigned shift is used for alpha because >> would sign-extend any alpha of
                // 128 or more into a negative number.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Each channel is its window sum divided by 13. A sum is at most 255 * 13, so it
                // cannot overflow.
                out[row + x] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // The window slides by removing the pixel at x - radius and adding the one at x +
                // radius + 1, so each output pixel costs the same whatever the radius.
                int pOut = in[row + clamp(x - radius, width)];
                int pIn = in[row + clamp(x + radius + 1, width)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
        return out;
    }

    private static int[] transpose(int[] in, int width, int height) {
        int[] out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The pixel at column x and row y of a width-wide image lands at row x and column
                // y of a height-wide image.
                out[x * height + y] = in[y * width + x];
            }
        }
        return out;
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        // All instances are interchangeable, because none holds any settings.
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
