/*
 * Serializes the concrete subclass's fields to JSON with Gson and returns an empty string if
 * serialization throws.
 */
package com.renlara.achievement.entity;

import com.google.gson.Gson;

abstract public class BaseEntity {
    public String toJson(){
        String json = "";
        try {
            json =  new Gson().toJson(this);
        } catch (Exception e) {
            // 防御检查
        }
        return json;
    }
}
