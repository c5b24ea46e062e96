/*
 * Holds one achievement request decoded from a JSON string: five known fields kept as strings,
 * plus any other keys in a lazily created map. parse fills the known fields with optString, so
 * absent keys become empty strings rather than null. It then copies every remaining key into the
 * map. toString joins the known fields and the map entries into one text for logging.
 */
package com.renlara.achievement.bean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * jsonBean
 **/
public class AchievementParams {

    private String type;
    private String achievementId;
    private String achievementScore;
    private String achievementStep;
    private String achievementFinishPercent;

    private Map<String, Object> extraParamsMap;

    /**
     * Returns null, after printing the stack trace, when the text is not a valid JSON object; the
     * manager treats null as a parameter error. For example,
     * {"type":"3","achievementStep":"2","level":5} gives type "3", step "2", the other known
     * fields "", and level stored in the map as the number 5.
     */
    public static AchievementParams parse(String jsonString) {

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            AchievementParams achievementParams = new AchievementParams();
            achievementParams.setType(jsonObject.optString("type"));
            achievementParams.setAchievementId(jsonObject.optString("achievementId"));
            achievementParams.setAchievementScore(jsonObject.optString("achievementScore"));
            achievementParams.setAchievementStep(jsonObject.optString("achievementStep"));
            achievementParams.setAchievementFinishPercent(jsonObject.optString("achievementFinishPercent"));

            // Keys already copied into fields are skipped, so the extra map holds only keys
            // outside this list.
            String[] needs = {"type", "achievementId", "achievementScore", "achievementStep", "achievementFinishPercent"};
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                if (Arrays.asList(needs).contains(item)) {
                    continue;
                }
                achievementParams.put(item, jsonObject.get(item));
            }
            return achievementParams;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Produces one key==value line per extra entry, in HashMap iteration order, which is
     * unspecified. Returns an empty string when no extra key was ever put.
     */
    private String toMapString() {

        if (extraParamsMap == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        Set<Map.Entry<String, Object>> set = extraParamsMap.entrySet();

        Iterator iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            result.append(key + "==" + value + "\n");
        }

        return result.toString();
    }

    @Override
    public String toString() {

        // Only the first label has a colon; each later label is followed directly by its value,
        // for example "/achievementScore" then the score text.
        return "type:" + this.type +
                "/achievementId" + this.achievementId +
                "/achievementScore" + this.achievementScore +
                "/achievementStep" + this.achievementStep +
                "/achievementFinishPercent" + this.achievementFinishPercent +
                this.toMapString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

    public String getAchievementScore() {
        return achievementScore;
    }

    public void setAchievementScore(String achievementScore) {
        this.achievementScore = achievementScore;
    }

    public String getAchievementStep() {
        return achievementStep;
    }

    public void setAchievementStep(String achievementStep) {
        this.achievementStep = achievementStep;
    }

    public String getAchievementFinishPercent() {
        return achievementFinishPercent;
    }

    public void setAchievementFinishPercent(String achievementFinishPercent) {
        this.achievementFinishPercent = achievementFinishPercent;
    }

    /**
     * Returns null both when no extra key exists yet and when this key is absent.
     */
    public Object get(String key) {

        if (extraParamsMap == null) {
            return null;
        }
        return extraParamsMap.get(key);
    }

    /**
     * Creates the map on the first put, so an object without extra keys carries no map.
     */
    public void put(String key, Object value) {
        if (extraParamsMap == null) {
            extraParamsMap = new HashMap<>();
        }
        extraParamsMap.put(key, value);
    }
}
