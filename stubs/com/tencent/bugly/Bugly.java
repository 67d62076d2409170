// Stand-in for Tencent Bugly's entry point (com.tencent.bugly.Bugly), a crash-reporting vendor
// service that cannot be had here: init keeps its settings; no reports are sent.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {

    public static Context applicationContext;
    public static String appId;
    public static boolean debug;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
        Bugly.applicationContext = context.getApplicationContext();
        Bugly.appId = appId;
        Bugly.debug = debug;
    }
}
