/*
 * Boolean flags in a private preference file named after the package. Writes use apply, so a read
 * right after sees the new value while the disk write finishes in the background.
 */
package com.jinke.demand.agreement.util;

import android.content.Context;
import android.content.SharedPreferences;

//应用SharedPreferences中的布尔标记，未设置时为false
public class SharedPreferencesUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getSpBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putSpBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
