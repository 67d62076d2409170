// Stand-in for the JPush push client (cn.jpush.android.api.JPushInterface), a vendor service
// that cannot be had here: only the members this app calls. Nothing is sent anywhere; the tag
// set, channel and registration id are kept in the app's private preferences file "jpush".
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class JPushInterface {

    /** The preferences file that holds the stand-in's state; key "tags" is the current tag set. */
    public static final String PREFS = "jpush";

    private static boolean debugMode;

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Makes sure this install has its registration id. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static void setChannel(Context context, String channel) {
        prefs(context).edit().putString("channel", channel).apply();
    }

    /** Replaces the tag set. The sequence number only identifies the call in the real client. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(prefs(context).getStringSet("tags", new HashSet<>()));
        kept.addAll(tags);
        setTags(context, sequence, kept);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(prefs(context).getStringSet("tags", new HashSet<>()));
        kept.removeAll(tags);
        setTags(context, sequence, kept);
    }

    /** An id made the first time it is asked for, then kept for this install. */
    public static String getRegistrationID(Context context) {
        SharedPreferences p = prefs(context);
        String id = p.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("registrationId", id).apply();
        }
        return id;
    }
}
