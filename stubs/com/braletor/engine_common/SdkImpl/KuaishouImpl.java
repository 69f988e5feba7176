package com.braletor.engine_common.SdkImpl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to the Kuaishou ad tracking SDK: logs each call. */
public class KuaishouImpl {

    private static final KuaishouImpl INSTANCE = new KuaishouImpl();

    public static KuaishouImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("KuaishouImpl", "init " + context);
    }

    public void onResume(Activity activity) {
        Log.i("KuaishouImpl", "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i("KuaishouImpl", "onPause " + activity);
    }
}
