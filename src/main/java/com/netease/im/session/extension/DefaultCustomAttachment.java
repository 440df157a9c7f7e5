/*
 * Keeps a custom message's data object exactly as parsed and hands the same object back for
 * packing. It also converts that object into a React Native map, and yields an empty map when
 * nothing was parsed.
 */
package com.netease.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

/**
 * A message type with no fields of its own: the data object is kept as it came, so the message
 * passes on unchanged.
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private JSONObject data;

    public DefaultCustomAttachment(String type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }

    @Override
    public WritableMap toReactNative() {
        return toWritableMap(data);
    }

    private static WritableMap toWritableMap(JSONObject json) {
        WritableMap map = Arguments.createMap();
        if (json == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            Object value = entry.getValue();
            // Integer stays int, while any other Number, such as a Long or fastjson's BigDecimal
            // for 1.5, becomes a double; so {"n":3,"at":{"x":1.5}} maps to n=3 and a nested map
            // holding x=1.5.
            if (value instanceof Integer) {
                map.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Number) {
                map.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof JSONObject) {
                map.putMap(entry.getKey(), toWritableMap((JSONObject) value));
            } else {
                // Everything else, including strings, booleans and arrays, is put as its toString
                // text, and a null value stays null.
                map.putString(entry.getKey(), value == null ? null : value.toString());
            }
        }
        return map;
    }
}
