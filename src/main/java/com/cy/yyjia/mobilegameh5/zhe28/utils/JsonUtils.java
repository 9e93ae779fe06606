package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson helpers for the data the server sends. The bean and list readers give null for empty,
 * "null" or malformed text.
 */
public class JsonUtils {

    /**
     * One Gson instance is shared by all calls.
     */
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        // The literal text "null" counts as blank, like an empty string.
        if (isBlank(json)) {
            return null;
        }
        try {
            // Any parse failure, a type mismatch included, gives null, so callers must check for
            // null.
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        if (isBlank(json)) {
            return null;
        }
        try {
            // getParameterized builds List<cls> at run time, so the elements are cls objects; a
            // plain List type would give Gson's generic maps.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static String BeanToJson(Object object) {
        // Gson's default leaves fields that are null out of the output.
        return gson.toJson(object);
    }

    /**
     * The value of a key of a JSON object, as text: a string as it is, an object or array as its
     * JSON, a JSON null as "null", a number or boolean as written. "" when the key is missing or
     * the text is no JSON object; never null.
     */
    public static String getObjectJson(String json, String key) {
        if (isBlank(json)) {
            return "";
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return "";
            }
            JsonObject object = root.getAsJsonObject();
            if (!object.has(key)) {
                return "";
            }
            JsonElement value = object.get(key);
            if (value.isJsonNull()) {
                // The text "null" is blank to GsonToBean and jsonToList, which then give null.
                return "null";
            }
            if (value.isJsonPrimitive()) {
                return value.getAsString();
            }
            return value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean isBlank(String json) {
        return TextUtils.isEmpty(json) || "null".equals(json.trim());
    }
}
