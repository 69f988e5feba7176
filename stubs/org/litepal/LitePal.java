package org.litepal;

import android.content.Context;

/** Stand-in for the LitePal database library: initialize keeps the application context for later database use. */
public class LitePal {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
