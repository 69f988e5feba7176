package com.braletor.engine_common.SdkImpl;

import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to Huawei's analytics and push SDK: logs each call. */
public class HuaweianaImpl {

    private static final HuaweianaImpl INSTANCE = new HuaweianaImpl();

    public static HuaweianaImpl getInstance() {
        return INSTANCE;
    }

    public void initPush(Context context) {
        Log.i("HuaweianaImpl", "initPush " + context);
    }
}
