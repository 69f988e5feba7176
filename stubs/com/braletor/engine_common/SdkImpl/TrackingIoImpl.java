package com.braletor.engine_common.SdkImpl;

import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to the TrackingIO tracking SDK: logs each call. */
public class TrackingIoImpl {

    private static final TrackingIoImpl INSTANCE = new TrackingIoImpl();

    public static TrackingIoImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("TrackingIoImpl", "init " + context);
    }
}
