package com.braletor.engine_common.SdkImpl;

import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to the iQIYI ad tracking SDK: logs each call. */
public class AiqiyiImpl {

    private static final AiqiyiImpl INSTANCE = new AiqiyiImpl();

    public static AiqiyiImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("AiqiyiImpl", "init " + context);
    }
}
