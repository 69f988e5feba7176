/*
 * Singleton over the ad_sdk_config.properties asset; get returns null until init(Context) has
 * loaded it.
 */
package com.braletor.utils;

import com.braletor.engine_common.utils.AssetConfig;

public class AdSdkConfig extends AssetConfig {

    private static final AdSdkConfig INSTANCE = new AdSdkConfig();

    private AdSdkConfig() {
        super("ad_sdk_config.properties");
    }

    public static AdSdkConfig getInstance() {
        return INSTANCE;
    }
}
