package com.braletor.engine_common.SdkImpl;

import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to the Hio tracking SDK: logs each call. */
public class HioImpl {

    private static final HioImpl INSTANCE = new HioImpl();

    public static HioImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("HioImpl", "init " + context);
    }
}
