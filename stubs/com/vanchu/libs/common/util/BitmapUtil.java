// Stand-in for the vanchu common library's BitmapUtil, written from its callers in this project.
package com.vanchu.libs.common.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * A copy of bitmap scaled to width x height.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
