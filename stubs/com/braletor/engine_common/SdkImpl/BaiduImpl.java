package com.braletor.engine_common.SdkImpl;

import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to the Baidu conversion tracking SDK: logs each call. */
public class BaiduImpl {

    private static final BaiduImpl INSTANCE = new BaiduImpl();

    public static BaiduImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("BaiduImpl", "init " + context);
    }
}
