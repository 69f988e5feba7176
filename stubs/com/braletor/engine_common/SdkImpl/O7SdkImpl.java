package com.braletor.engine_common.SdkImpl;

import android.app.Application;
import android.util.Log;

/** Stand-in for the binding to the O7 SDK: logs each call. */
public class O7SdkImpl {

    private static final O7SdkImpl INSTANCE = new O7SdkImpl();

    public static O7SdkImpl getInstance() {
        return INSTANCE;
    }

    public void initApplication(Application application, boolean debug, String channel) {
        Log.i("O7SdkImpl", "initApplication " + application + " debug=" + debug + " channel=" + channel);
    }
}
