package com.braletor.engine_common.SdkImpl;

import android.content.Context;
import android.util.Log;

/** Stand-in for the binding to the maker's user-centre account service: logs each call. */
public class UserCenterImpl {

    private static final UserCenterImpl INSTANCE = new UserCenterImpl();

    public static UserCenterImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("UserCenterImpl", "init " + context);
    }
}
