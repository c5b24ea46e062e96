/*
 * Pairs an event name with its property map for the package handlers, with no setters; the map is
 * stored as given, so later changes by the caller show through getEventValue.
 */
package com.renlara.sdk.data;

import java.util.Map;

/**
 * @Description: data的事件
 */
public class RDataEvent {
    private String eventName;
    private Map<String,Object> eventValue;

    /**
     * @param eventName  事件名称
     * @param eventValue 属性
     */
    public RDataEvent(String eventName, Map<String,Object> eventValue) {
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    /**
     * 获取事件名称
     * @return 事件名称
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * 获得属性值
     * @return 属性值
     */
    public Map<String,Object> getEventValue() {
        return eventValue;
    }
}
