/*
 * Mutable holder for one event's switch settings: its name, an interval and an int switch value,
 * all set by the constructor and changeable through setters.
 */
package com.renlara.sdk.data.bean;

/**
 * @Description: 事件开关类
 */

public class EventSwitch {
    private String eventName;
    /**
     * Interval as a long; no unit is fixed here.
     */
    private long interval;
    /**
     * Stored as an int rather than a boolean; this class gives no meaning to particular values, so
     * readers decide how to interpret it.
     */
    private int isSwitch;

    /**
     * 构造函数
     *
     * @param eventName 事件名称
     * @param interval  请求间隔
     * @param isSwitch  事件开关
     */
    public EventSwitch(String eventName, long interval, int isSwitch) {
        this.eventName = eventName;
        this.interval = interval;
        this.isSwitch = isSwitch;
    }

    /**
     * 获取事件名称
     *
     * @return 事件名称
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * 设置事件名称
     *
     * @param eventName 事件名称
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * 获取请求间隔
     *
     * @return 请求间隔
     */
    public long getInterval() {
        return interval;
    }

    /**
     * 设置请求间隔
     *
     * @param interval 请求间隔
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 获取事件开关
     *
     * @return 事件开关
     */
    public int getIsSwitch() {
        return isSwitch;
    }

    /**
     * 设置事件开关
     *
     * @param isSwitch 事件开关
     */
    public void setIsSwitch(int isSwitch) {
        this.isSwitch = isSwitch;
    }
}
