/*
 * Global log switch that stays false until init reads the debuggable flag from the app's manifest,
 * so nothing is logged before that.
 */
package com.braletor.engine_common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class LogConfig {

    private static boolean sLog;

    //可调试的包才输出日志
    public static void init(Context context) {
        sLog = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLog() {
        return sLog;
    }
}
