/*
 * Makes one output file per input path. It first tries to decode the image with a power-of-two
 * sample size so its longest side is at most 1280, then re-encodes it at quality 80. If that
 * fails, it falls back to a plain byte copy. Only paths for which one of the two steps succeeded
 * are added, so the result may be shorter than the input and its indexes need not match the
 * input's.
 */
package com.jalsarex.rootlibs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes smaller copies of photos before upload. The copies live in the temp directory and the
 * caller deletes them (FileUtil.clearLocalCompressImgs); the originals are never touched.
 */
public class PictureUtil {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static List<String> getSmallPhotoItemList(List<String> paths) {
        List<String> result = new ArrayList<>();
        if (CollectionUtil.isEmpty(paths)) {
            return result;
        }
        // The temp directory comes from java.io.tmpdir, or the current directory when that
        // property is unset.
        File dir = new File(System.getProperty("java.io.tmpdir", "."));
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            // The loop index is part of the name, which keeps names distinct within one call even
            // if the random part repeats.
            File out = new File(dir, FileUtil.getRandomFileName(FileUtil.FILE_PREFIX_IMG) + "_" + i + FileUtil.getExtenName(path));
            // Because of short-circuit evaluation, copy runs only when compress returned false.
            if (compress(path, out) || copy(path, out)) {
                result.add(out.getAbsolutePath());
            }
        }
        return result;
    }

    private static boolean compress(String path, File out) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without loading pixels. A file that is
        // not an image leaves them at 0, so compress returns false and the copy is used.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        // Example: for a 4000x3000 image, sample 1 gives 4000 and sample 2 gives 2000, both over
        // 1280. Sample 4 gives 1000, so decoding happens at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        // Only a lowercase ".png" suffix is kept as PNG; any other path, including ".PNG", is
        // re-encoded as JPEG.
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            return bitmap.compress(format, QUALITY, os);
        } catch (IOException e) {
            return false;
        } finally {
            // Recycling here frees the pixels whether or not the write succeeded.
            bitmap.recycle();
            close(os);
        }
    }

    private static boolean copy(String path, File out) {
        InputStream in = null;
        OutputStream os = null;
        try {
            in = new FileInputStream(path);
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
            close(os);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
