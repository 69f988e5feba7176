/*
 * Singleton over the sdk_config.properties asset; the static init must load it with a Context
 * before getKey can return anything but null.
 */
package com.braletor.engine_common.utils;

import android.content.Context;

public class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();
    private final AssetConfig config = new AssetConfig("sdk_config.properties");

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.config.init(context);
    }

    public String getKey(String key) {
        return config.get(key);
    }
}
