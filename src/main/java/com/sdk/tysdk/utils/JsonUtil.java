package com.sdk.tysdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JSON to beans with Gson; text that does not parse gives null.
 */
public class JsonUtil {
    /**
     * One Gson is shared by all calls; Gson instances can be used from several threads.
     */
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            LG.e("JsonUtil", "parseJsonToBean: " + e);
            return null;
        }
    }

    /** The field of a JSON object as text, or null when absent or not an object. */
    public static String getFieldValue(String json, String field) {
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement value = ((JsonObject) root).get(field);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            // Strings come back without quotes, objects and arrays as JSON text: field "a" of
            // {"a":{"b":1}} gives {"b":1}.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
