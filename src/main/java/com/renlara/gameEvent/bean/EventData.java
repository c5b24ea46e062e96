/*
 * Holds three strings describing an event (a key, a token and a type), set and read through plain
 * accessors with no checks; each stays null until its setter is called.
 */
package com.renlara.gameEvent.bean;

public class EventData {

    private String eventKey;
    private String eventToken;
    private String eventType;

    public String getEventKey() {
        return eventKey;
    }

    public String getEventToken() {
        return eventToken;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setEventToken(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
