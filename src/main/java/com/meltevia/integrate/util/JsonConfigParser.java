package com.meltevia.integrate.util;

import com.meltevia.integrate.bean.SDKConfigData;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonConfigParser {

    public static SDKConfigData parseConfig(SDKConfigData configParams, String json) {
        try {
            JSONObject cerateRoleJsonObject = new JSONObject(json);
            for (Iterator iterator = cerateRoleJsonObject.keys(); iterator.hasNext(); ) {
                String next = (String) iterator.next();
                configParams.put(next, cerateRoleJsonObject.get(next).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configParams;
    }
}
