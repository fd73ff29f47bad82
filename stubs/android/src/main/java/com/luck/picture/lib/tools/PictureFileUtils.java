// Stand-in for PictureSelector v2's PictureFileUtils: removes the picker's copies in the app cache.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** The folder where the picker copies chosen files. */
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "PictureSelector");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    /** Deletes the copies of one kind (PictureMimeType.ofImage() or ofVideo()). */
    public static void deleteCacheDirFile(Context context, int type) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        String prefix = type == 2 ? "video_" : "image_";
        for (File file : files) {
            if (file.getName().startsWith(prefix)) file.delete();
        }
    }
}
