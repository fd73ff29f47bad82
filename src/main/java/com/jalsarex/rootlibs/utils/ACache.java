/*
 * Keeps strings on disk as UTF-8 files in one ACache directory under the application cache
 * directory, shared through a single process-wide instance. Each key maps to a file named by the
 * decimal form of its hashCode, so for example key "a" is stored in file "97". put writes or
 * deletes that file and get reads it back whole. Both are synchronized on the one instance, so
 * calls in this process never interleave.
 */
package com.jalsarex.rootlibs.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A small disk cache of strings, one file per key in the app's cache directory.
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    /**
     * The first call fixes the directory for the life of the process; later contexts are ignored.
     * The application context is used, so the instance holds no activity.
     */
    public static synchronized ACache get(Context context) {
        if (instance == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
            dir.mkdirs();
            instance = new ACache(dir);
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        File file = fileOf(key);
        // A null value removes the entry, so a later get returns null.
        if (value == null) {
            file.delete();
            return;
        }
        // The directory is created again here in case the cache directory was cleared after the
        // instance was made.
        dir.mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(value.getBytes(UTF8));
        } catch (IOException e) {
            // A failed write deletes the partial file, so get never returns truncated text from
            // it.
            file.delete();
        } finally {
            close(out);
        }
    }

    /** The stored value, or null when there is none. */
    public synchronized String get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length and filled in a loop because one read may
            // return fewer bytes; an early end of stream decodes only the bytes read.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF8);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private File fileOf(String key) {
        // A null key throws NullPointerException here.
        return new File(dir, String.valueOf(key.hashCode()));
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
