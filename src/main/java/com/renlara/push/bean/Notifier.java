/*
 * Holds one received push message: title, text, small icon, sound and a map of extra string pairs.
 * Only title and text can be read back through getters; icon, sound and the map are only set.
 */
package com.renlara.push.bean;

import java.util.Map;

/**
 * 收到的推送消息
 */
public class Notifier {

    private String title;
    private String text;
    private String smallIcon;
    private String sound;
    private Map<String, String> exMap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setExMap(Map<String, String> exMap) {
        this.exMap = exMap;
    }
}
