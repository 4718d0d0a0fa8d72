/*
 * Moves values by reflection: fields gathers every non-static field of the entity's class and
 * superclasses, made accessible, and jsonToEntity and createJsonString walk that list, reading or
 * writing the JSON key of the same name. Failures go to the log through HMSLog and are never
 * thrown to the caller, who cannot tell a failed parse from a body without keys.
 */
package com.huawei.hms.utils;

import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves values between JSON objects and entities, whose field names are the JSON keys.
 */
public final class JsonUtil {
    private static final String TAG = "JsonUtil";

    private JsonUtil() {
    }

    /**
     * Sets each field of the entity whose name is a key of the JSON object. A malformed string is
     * logged and leaves the entity as it was.
     */
    public static void jsonToEntity(String jsonString, Object entity) {
        try {
            // A malformed string such as "{\"returnCode\":" throws here, before any field is
            // touched, so the entity keeps its defaults.
            JSONObject json = new JSONObject(jsonString);
            for (Field field : fields(entity)) {
                String name = field.getName();
                if (json.has(name)) {
                    // Only int fields use getInt; every other type uses getString, which turns a
                    // JSON number into text, so 7 becomes "7" for a String field.
                    field.set(entity, field.getType() == int.class ? json.getInt(name) : json.getString(name));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            // A key that fails to convert partway through leaves fields set earlier in the loop in
            // place.
            HMSLog.e(TAG, "jsonToEntity failed: " + e.getMessage());
        }
    }

    /**
     * Writes the entity's fields as a JSON object; null gives an empty one.
     */
    public static String createJsonString(Object entity) {
        // Built before the try so that a failure still returns whatever keys were put so far.
        JSONObject json = new JSONObject();
        try {
            for (Field field : fields(entity)) {
                // org.json drops a key whose value is null, so null fields are left out of the
                // output.
                json.put(field.getName(), field.get(entity));
            }
        } catch (JSONException | IllegalAccessException e) {
            HMSLog.e(TAG, "createJsonString failed: " + e.getMessage());
        }
        return json.toString();
    }

    private static List<Field> fields(Object entity) {
        List<Field> fields = new ArrayList<>();
        // Walks from the entity's class up through each superclass until getSuperclass gives null;
        // subclass fields come first, and a null entity yields an empty list.
        for (Class<?> type = entity == null ? null : entity.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    // Lets private fields, such as ResponseErrorCode's, be read and set.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
