/*
 * Two separate helpers: a chainable builder over one JSONObject, where a repeated key overwrites
 * the earlier value, and a static Gson parser that maps snake_case JSON keys onto camelCase
 * fields.
 */
package com.braletor.lib_billing.common.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final JSONObject jsonObject = new JSONObject();

    public JsonUtils toJson(String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            // Rethrown unchecked, for example for a NaN or infinite number, so chained calls need
            // no try block.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
