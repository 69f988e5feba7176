/*
 * Singleton over the track_sdk_config.properties asset; get returns null until init(Context) has
 * loaded it.
 */
package com.braletor.utils;

import com.braletor.engine_common.utils.AssetConfig;

public class TrackSdkConfig extends AssetConfig {

    private static final TrackSdkConfig INSTANCE = new TrackSdkConfig();

    private TrackSdkConfig() {
        super("track_sdk_config.properties");
    }

    public static TrackSdkConfig getInstance() {
        return INSTANCE;
    }
}
