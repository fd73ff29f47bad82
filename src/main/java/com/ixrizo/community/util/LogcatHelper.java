/*
 * Runs one background daemon thread that launches the logcat program for this process and appends
 * every line it prints to a file named after the current day. getInstance keeps one helper per
 * process, built from the application context so that no activity is held. start creates a thread
 * only when none is alive, so calling it again does nothing. Files go under the external files
 * directory, or the internal one when that is unavailable.
 */
package com.ixrizo.community.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies the app's log (logcat) into a daily file under the app's files directory ("log/").
 * Where no logcat program can be run, it does nothing.
 */
public class LogcatHelper {
    private static LogcatHelper instance;
    private final File dir;
    private Thread dumper;

    private LogcatHelper(Context context) {
        // getExternalFilesDir returns null when external storage is not available, which is why
        // the internal files directory is used as a fallback.
        File base = context.getExternalFilesDir(null);
        dir = new File(base != null ? base : context.getFilesDir(), "log");
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogcatHelper(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void start() {
        if (dumper != null && dumper.isAlive()) {
            return;
        }
        dumper = new Thread(new Runnable() {
            @Override
            public void run() {
                dump();
            }
        }, "LogcatHelper");
        // Made a daemon so that the reading loop, which blocks for as long as logcat keeps
        // running, does not keep the process alive.
        dumper.setDaemon(true);
        dumper.start();
    }

    private void dump() {
        Process process = null;
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The date is read once when the dump starts, so a dump that runs past midnight keeps
        // writing to the earlier day's file.
        String name = "logcat-" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + ".log";
        // Opened in append mode, so a restart on the same day adds to the existing file instead of
        // replacing it.
        try (OutputStream out = new FileOutputStream(new File(dir, name), true)) {
            // The --pid option limits the output to this process, and -v time adds a timestamp to
            // each line.
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + android.os.Process.myPid()});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), Charset.forName("UTF-8")));
            String line;
            while ((line = reader.readLine()) != null) {
                out.write((line + "\n").getBytes(Charset.forName("UTF-8")));
            }
        } catch (IOException e) {
            Log.w("LogcatHelper", "logcat not available: " + e.getMessage());
        } finally {
            // The logcat process is destroyed whether reading ends or fails, so it does not
            // outlive the loop.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
