package com.braletor.engine_common.SdkImpl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to Tencent's GDT ad tracking SDK: logs each call. */
public class GdtImpl {

    private static final GdtImpl INSTANCE = new GdtImpl();

    public static GdtImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("GdtImpl", "init " + context);
    }

    public void startApp(Activity activity) {
        Log.i("GdtImpl", "startApp " + activity);
    }
}
