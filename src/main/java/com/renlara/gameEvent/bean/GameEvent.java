/*
 * Carries one game event: an app token and a secret string, plus two generic payloads. M holds the
 * event data and T holds the level-up data. Integer constants name the event kinds. No code here
 * ties T or M to any bean class, so any type can fill either slot.
 */
package com.renlara.gameEvent.bean;

public class GameEvent<T, M> {

    /**
     * The codes run from 0 to 10. CallBackHelper passes the bare literals 3, 4, 5 and 10 to
     * gameEvent instead of these names, so changing a value here does not change those calls.
     */
    public static final int GAMEEVENT_CREATE_ROLE = 0;
    public static final int GAMEEVENT_ENTERGAME = 1;
    public static final int GAMEEVENT_ROLE_LEVELUP = 2;
    public static final int GAMEEVENT_LOGIN = 3;
    public static final int GAMEEVENT_PAY = 4;
    public static final int GAMEEVENT_REGISTER = 5;

    public static final int GAMEEVENT_INTERSTIALAD_CLICKED = 6;
    public static final int GAMEEVENT_LEAD = 7;
    public static final int GAMEEVENT_REWARDVIDEO_CLICKED = 8;
    public static final int LOADING_EVENT = 9;
    public static final int INIT_EVENT = 10;

    private String appToken;

    private M eventData;

    private String secretInfo;

    private T  levelUpData;

    public String getAppToken() {
        return appToken;
    }

    public M getEventData() {
        return eventData;
    }

    public T getLevelUpData(){
        return levelUpData;
    }

    public String getSecretInfo() {
        return secretInfo;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setEventData(M eventData) {
        this.eventData = eventData;
    }

    public void setLevelUpData(T levelUpData) {
        this.levelUpData = levelUpData;
    }

    public void setSecretInfo(String secretInfo) {
        this.secretInfo = secretInfo;
    }
}
