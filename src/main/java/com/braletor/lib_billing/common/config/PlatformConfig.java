/*
 * Singleton over the platform_config.properties asset; BillStartUp's initApplication loads it, and
 * get returns null before that.
 */
package com.braletor.lib_billing.common.config;

import com.braletor.engine_common.utils.AssetConfig;

public class PlatformConfig extends AssetConfig {

    private static final PlatformConfig INSTANCE = new PlatformConfig();

    private PlatformConfig() {
        super("platform_config.properties");
    }

    public static PlatformConfig getInstance() {
        return INSTANCE;
    }
}
