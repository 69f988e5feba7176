package com.braletor.engine_common.SdkImpl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to the Toutiao (Ocean Engine) ad tracking SDK: logs each call. */
public class ToutiaoImpl {

    private static final ToutiaoImpl INSTANCE = new ToutiaoImpl();

    public static ToutiaoImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("ToutiaoImpl", "init " + context);
    }

    public void onResume(Activity activity) {
        Log.i("ToutiaoImpl", "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i("ToutiaoImpl", "onPause " + activity);
    }
}
