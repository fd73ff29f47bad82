package com.jalsarex.rootlibs.permission;

/**
 * Result of BaseActivity.requestPermission: both methods are called, each with its part.
 */
public interface RequestPermissionListener {
    void onPass(String[] granted);

    void onUnPass(String[] denied);
}
