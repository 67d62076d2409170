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

    public static void initialize(Context context, String appId, String appKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applicationId = appId;
        clientKey = appKey;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLog = enabled;
    }
}
