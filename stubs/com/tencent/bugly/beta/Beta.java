// Stand-in for Tencent Bugly's in-app upgrade (com.tencent.bugly.beta.Beta), a vendor service that
// cannot be had here: the settings the app makes, and a manual check against a stand-in upgrade
// service that never has a newer version, so the user is told the app is up to date.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

import java.util.ArrayList;
import java.util.List;

public final class Beta {

    public static final String UP_TO_DATE = "已经是最新版本";

    /** Delay before the automatic check after start-up, in ms (kept; no automatic check is made). */
    public static long initDelay;

    /** The screens on which an upgrade dialog may show. */
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    private Beta() {
    }

    /** The stand-in upgrade service: the newer version it offers, or null (always null here). */
    static String newerVersion(Context context) {
        return null;
    }

    /** Asks the upgrade service and tells the user the answer. Needs Bugly.init first. */
    public static void checkUpgrade() {
        Context context = Bugly.applicationContext;
        if (context == null) return;
        String newer = newerVersion(context);
        Toast.makeText(context, newer == null ? UP_TO_DATE : "发现新版本 " + newer, Toast.LENGTH_SHORT).show();
    }
}
