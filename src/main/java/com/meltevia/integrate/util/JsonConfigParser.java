/*
 * Copies every top-level key of a JSON object string into the given config, storing each value as
 * its string form, and returns the same config object.
 */
package com.meltevia.integrate.util;

import com.meltevia.integrate.bean.SDKConfigData;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonConfigParser {

    public static SDKConfigData parseConfig(SDKConfigData configParams, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                configParams.put(key, jsonObject.get(key).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configParams;
    }
}
