// Stand-in for Umeng's UMImage: a share thumbnail taken from an app resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class UMImage {
    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    /** The resource drawn into a size x size bitmap, or null when it cannot be drawn. */
    public Bitmap asBitmap(int size) {
        Drawable d = context.getResources().getDrawable(resId, context.getTheme());
        if (d == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, size, size);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }
}
