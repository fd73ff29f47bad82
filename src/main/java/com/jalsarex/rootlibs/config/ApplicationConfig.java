package com.jalsarex.rootlibs.config;

/**
 * Library-wide settings the app assigns or reads.
 */
public class ApplicationConfig {
    public static boolean DEVELOP_DEBUG_MODE = false;
    /** Number of uploads run at the same time. */
    public static int MAX_UPLOAD_DEFAULT = 3;
}
