// Stand-in for the Easemob chat demo's DemoApplication: keeps the application context for the IM stand-ins.
package com.hyphenate.chatuidemo;

import android.app.Application;
import android.content.Context;

public class DemoApplication {
    /** Nickname sent to the IM push service after login; never null. */
    public static String currentUserNick = "";

    private static final DemoApplication INSTANCE = new DemoApplication();
    private Context context;

    public static DemoApplication getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
