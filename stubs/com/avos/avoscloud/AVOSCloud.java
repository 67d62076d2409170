// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's AVOSCloud, which no registry serves and
// whose server cannot be had: keeps the settings; the objects live in an in-process store (AVStore).
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    public enum SERVER_TYPE { API }

    static String serverUrl;
    static Context applicationContext;
    static String applicationId;
    static String clientKey;
    static boolean debugLog;

    public static void setServer(SERVER_TYPE type, String url) {
        serverUrl = url;
    }

    /** A new application process starts with an empty in-process store. */
    public static void initialize(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext) AVStore.clear();
        applicationContext = app;
        applicationId = appId;
        clientKey = appKey;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLog = enabled;
    }
}
