/*
 * Static list of activities in the order they were added, searched from its newest end. Most calls
 * first prune entries that are finishing or destroyed. The list is static and unsynchronized, and
 * both the instance methods and the static methods share it.
 */
package com.ixrizo.community.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities added by the screens, newest last. Finished activities are dropped as they are met.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        prune();
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public void finishActivity(Class<?> cls) {
        prune();
        // Iterates over a copy because matching entries are removed during the loop. The class
        // match is exact, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getClass() == cls) {
                activity.finish();
                ACTIVITIES.remove(activity);
            }
        }
    }

    public void finishAllActivity() {
        // There is no prune here: activities already finishing are skipped rather than finished
        // again, and the list is emptied afterwards.
        for (Activity activity : ACTIVITIES) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }

    /**
     * Class name of the newest live activity, or "" when there is none.
     */
    public static String getTopActivityName(Context context) {
        prune();
        return ACTIVITIES.isEmpty() ? "" : ACTIVITIES.get(ACTIVITIES.size() - 1).getClass().getName();
    }

    /**
     * The newest live activity of that class, or null.
     */
    public static Activity getBaseActivity(Class<?> cls) {
        prune();
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            if (ACTIVITIES.get(i).getClass() == cls) {
                return ACTIVITIES.get(i);
            }
        }
        return null;
    }

    private static void prune() {
        // Walks backwards so that removing index i does not shift the entries still to be checked.
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            if (ACTIVITIES.get(i).isFinishing() || ACTIVITIES.get(i).isDestroyed()) {
                ACTIVITIES.remove(i);
            }
        }
    }
}
