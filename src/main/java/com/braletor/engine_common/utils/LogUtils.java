/*
 * Debug and info logging under one fixed tag, written only while LogConfig.isLog is true.
 */
package com.braletor.engine_common.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "UNITYCALL";

    public static void d(String msg) {
        if (LogConfig.isLog()) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (LogConfig.isLog()) {
            Log.i(TAG, msg);
        }
    }
}
