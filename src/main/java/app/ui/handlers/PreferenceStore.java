/*
 * Reads and writes three string values in one SharedPreferences file: a current counter, the
 * static value it is compared against, and the subscription status. Every getter falls back to "0"
 * when its key is missing, and every setter writes with apply().
 */
package app.ui.handlers;

import android.content.Context;

public class PreferenceStore {
    /**
     * The click handlers in this package parse this value with Integer.parseInt and add one, so it
     * only works while the stored string is numeric.
     */
    public static String getCurrentTimeStamp(Context context) {
        return context.getSharedPreferences("com.zenmetia.beatmusicvideomaker", 0).getString("saveCurrentTimeStamp", "0");
    }

    /**
     * This and the current counter both default to "0", so they compare equal until one of them is
     * written.
     */
    public static String getStaticTimeStamp(Context context) {
        return context.getSharedPreferences("com.zenmetia.beatmusicvideomaker", 0).getString("saveStaticCurrentTimeStamp", "0");
    }

    /**
     * The handlers treat "0" as the case that gets ads, and that is also the value returned before
     * anything is stored.
     */
    public static String getSubscriptionStatus(Context context) {
        return context.getSharedPreferences("com.zenmetia.beatmusicvideomaker", 0).getString("saveSubscriptionStatus", "0");
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a
     * following get sees the new value.
     */
    public static void setCurrentTimeStamp(Context context, String currentTimeStamp) {
        context.getSharedPreferences("com.zenmetia.beatmusicvideomaker", 0).edit().putString("saveCurrentTimeStamp", currentTimeStamp).apply();
    }

    public static void setStaticTimeStamp(Context context, String staticTimeStamp) {
        context.getSharedPreferences("com.zenmetia.beatmusicvideomaker", 0).edit().putString("saveStaticCurrentTimeStamp", staticTimeStamp).apply();
    }

    public static void setSubscriptionStatus(Context context, String status) {
        context.getSharedPreferences("com.zenmetia.beatmusicvideomaker", 0).edit().putString("saveSubscriptionStatus", status).apply();
    }

}
