/*
 * Static helpers that move data between JSON text, Gson-built objects and string maps, plus
 * lookups in AppState.requestHeaders with a fallback default. Each method builds its own Gson or
 * JSONObject, so the header map is the only shared state. Most failures are caught and turned into
 * null, an empty string or an empty list rather than thrown, so callers must check the return
 * value.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {

    /**
     * 根据json字符串获取指定key对应的字符串
     *
     * @param jsonString
     * @param key
     * @return
     */
    public static String getFieldValue(String jsonString, String key) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // This is a plain substring test on the whole text, so a key that appears only as a value
        // passes it; getString then throws for the missing top-level key and the method returns
        // null rather than "".
        if (!jsonString.contains(key)) {
            return "";
        }
        String value = null;
        try {
            value = new JSONObject(jsonString).getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * AppState.requestHeaders
     * @param key
     * @return
     */
    public static String getLanguageMapValue(String key,String defaultMst){
        if (AppState.requestHeaders == null ) {
            return defaultMst;
        }
        String value = AppState.requestHeaders.get(key);
        if(TextUtils.isEmpty(value)){
            return defaultMst;
        }
        return value;
    }

    /**
     * 从map中获取指定key对应字符串,map为空时使用AppState.requestHeaders,没有数据就返回默认值
     * @param map
     * @param key
     * @param defaultMst
     * @return
     */
    public static String getMapValue(Map<String,String> map,String key,String defaultMst){
        return getMapValueDefault(map,key,defaultMst) ;
    }

    public static String getMapValueDefault(Map<String,String> map,String key,String defaultMst){
        // A null map falls back to the shared header map; if that is also null, or the key is
        // missing or maps to an empty string, defaultMst is returned.
        if(map == null ){
            map = AppState.requestHeaders;
        }
        if(map == null ){
            return defaultMst;
        }
        String value = map.get(key);
        if(TextUtils.isEmpty(value)){
            return defaultMst;
        }
        return value;
    }

    /**
     * 解析json到对应实体类
     *
     * @param jsonStr
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> T parseJsonToBean(String jsonStr, Class<T> tClass) {
        Gson gson = new Gson();
        T t = null;
        try {
            // Malformed JSON or a type mismatch is caught, leaving null; a null jsonStr also
            // yields null from Gson.
            t = gson.fromJson(jsonStr, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 返回HashMap<String, String>
     *
     * @param jsonStr
     * @return
     */
    public static HashMap<String, String> parseJsonToMapS(String jsonStr) {
        HashMap<String, String> hashMap = null;
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, JsonElement>>() {
        }.getType();
        try {
            // Reading values as JsonElement keeps their JSON form: primitives become their text,
            // objects and arrays their JSON text, JSON null a null value. For
            // {"a":1,"b":{"c":2},"d":null} the map holds a="1", b={"c":2} as text, d=null.
            HashMap<String, JsonElement> raw = gson.fromJson(jsonStr, type);
            if (raw != null) {
                hashMap = new HashMap<String, String>();
                for (Map.Entry<String, JsonElement> entry : raw.entrySet()) {
                    JsonElement v = entry.getValue();
                    hashMap.put(entry.getKey(), v == null || v.isJsonNull() ? null
                            : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * 返回HashMap<String, Object>
     *
     * @param jsonStr
     * @return
     */
    public static HashMap<String, Object> parseJsonToMap(String jsonStr) {
        HashMap<String, Object> hashMap = null;
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            // With Object as the value type Gson chooses the Java type itself, by default reading
            // numbers as Double, so {"n":1} gives n=1.0.
            hashMap = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * 对象解析成json
     *
     * @param obj
     * @return
     */
    public static String objTojson(Object obj) {
        Gson gson = null;
        String json = "";

        // A null object skips Gson and returns the empty string, as does a serialization failure.
        if (obj != null) {
            gson = new Gson();
            try {
                json = gson.toJson(obj);
            } catch (Exception e) {
                json = "";
            }
        }
        return json;
    }

    /**
     * json解析成list
     *
     * @param jsonStr
     * @param type
     * @param <T>
     * @return
     */
    public static <T> List<T> parseJsonToList(String jsonStr, Type type) {
        List<T> ts = null;
        try {
            Gson gson = new Gson();
            ts = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            // Only a parse failure yields an empty list; null or empty input comes back from Gson
            // as null and is returned as is.
            ts = new ArrayList<T>() {
            };
        }
        return ts;
    }

    /**
     * map 转化成json字符串
     *
     * @param map
     * @return
     */
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
