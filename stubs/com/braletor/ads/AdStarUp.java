package com.braletor.ads;

import android.app.Application;
import android.util.Log;

/** Stand-in for the ad module, which is not rebuilt here: Application.adInit finds it by name and it logs the call. */
public class AdStarUp {

    public static void initApplicatcion(Application application) {
        Log.i("AdStarUp", "initApplicatcion " + application);
    }
}
