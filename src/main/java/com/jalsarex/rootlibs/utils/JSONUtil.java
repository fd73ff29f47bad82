package com.jalsarex.rootlibs.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * fastjson helpers. jsonToObject throws com.alibaba.fastjson.JSONException for bad input; the
 * getOneOf* readers give null/false instead.
 */
public class JSONUtil {

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String objectToJSON(Object object) {
        return JSON.toJSONString(object);
    }

    /** The value of a top-level key as a string, or null. */
    public static String getOneOfJsonValue(String json, String key) {
        JSONObject object = parse(json);
        return object == null ? null : object.getString(key);
    }

    /** The value of a top-level key as a boolean; false when absent or unreadable. */
    public static boolean getOneOfJsBooleanValue(String json, String key) {
        JSONObject object = parse(json);
        if (object == null) {
            return false;
        }
        try {
            Boolean value = object.getBoolean(key);
            return value != null && value;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JSONObject parse(String json) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
