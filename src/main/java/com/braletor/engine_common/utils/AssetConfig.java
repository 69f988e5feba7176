/*
 * Loads one properties file from the app's assets into a key lookup; before init, or when the file
 * can't be opened, every get returns null.
 */
package com.braletor.engine_common.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

//assets下的properties配置，文件不存在时为空配置
public class AssetConfig {

    private final String fileName;
    private Properties properties = new Properties();

    public AssetConfig(String fileName) {
        this.fileName = fileName;
    }

    public void init(Context context) {
        Properties loaded = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            loaded.load(in);
        } catch (IOException e) {
            LogUtils.i("no config " + fileName);
        }
        // Assigned even after a failed read, so a repeat init drops the earlier entries.
        properties = loaded;
    }

    public String get(String key) {
        return properties.getProperty(key);
    }
}
