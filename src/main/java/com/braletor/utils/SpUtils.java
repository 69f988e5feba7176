/*
 * Delegates to SharedPreferencesUtils, so flags live in the preference file named after the
 * package and an unset key reads false.
 */
package com.braletor.utils;

import android.content.Context;

import com.jinke.demand.agreement.util.SharedPreferencesUtils;

public class SpUtils {

    public static boolean getBoolean(Context context, String key) {
        return SharedPreferencesUtils.getSpBoolean(context, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferencesUtils.putSpBoolean(context, key, value);
    }
}
