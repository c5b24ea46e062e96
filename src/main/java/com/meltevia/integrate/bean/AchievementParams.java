/*
 * Holds the parameters for opening the achievement screen: five string fields plus a lazily
 * created map of extra keys. parse fills the fields from a JSON string and sends every
 * unrecognised key into that map via put; toString prints the fields followed by the map entries.
 */
package com.meltevia.integrate.bean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 跳转游戏成就界面参数对象
 */
public class AchievementParams {

  /**
   * 扩展参数
   */
  private Map<String, Object> extraParamsMap;

  private String type;

  /**
   * 成就Id
   */
  private String achievementId;

  /**
   * 成就分数
   */
  private String achievementScore;
  private String achievementStep;
  private String achievementFinishPercent;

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

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * json string 转 AchievementParams对象
   */
  public static AchievementParams parse(String json) {
    // Stays null unless parsing reaches the end, so any exception, such as malformed JSON, yields
    // null rather than a partly filled object.
    AchievementParams resultAchievementParams = null;
    try {
      JSONObject jsonObject = new JSONObject(json);

      AchievementParams achievementParamsData = new AchievementParams();
      // optString gives the empty string for an absent key, so missing fields become empty rather
      // than null.
      achievementParamsData.setType(jsonObject.optString("type"));
      achievementParamsData.setAchievementId(jsonObject.optString("achievementId"));
      achievementParamsData.setAchievementScore(jsonObject.optString("achievementScore"));
      achievementParamsData.setAchievementStep(jsonObject.optString("achievementStep"));
      achievementParamsData
          .setAchievementFinishPercent(jsonObject.optString("achievementFinishPercent"));

      // Keys already mapped to fields. Every other key is copied into the extra map with its raw
      // JSON value; for example {"type":"a","level":3} sets type to a, leaves the other four
      // fields empty and stores level=3.
      String[] achievementKey = {"type", "achievementId", "achievementScore", "achievementStep",
          "achievementFinishPercent"};

      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (!Arrays.asList(achievementKey).contains(key)) {
          achievementParamsData.put(key, jsonObject.get(key));
        }
      }
      resultAchievementParams = achievementParamsData;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return resultAchievementParams;
  }

  @Override
  public String toString() {

    // Only type has a colon after its label, so type a with id 7 prints as type:a/achievementId7
    // and so on.
    String result = "";
    result += "type:" + type;
    result += "/achievementId" + achievementId;
    result += "/achievementScore" + achievementScore;
    result += "/achievementStep" + achievementStep;
    result += "/achievementFinishPercent" + achievementFinishPercent;
    result += toMapString();

    return result;
  }

  public void put(String key, Object value) {

    // The map is created on the first put; with no extras it stays null and toMapString returns
    // the empty string.
    if (extraParamsMap == null) {
      extraParamsMap = new HashMap<>();
    }
    extraParamsMap.put(key, value);
  }

  public Object get(String key) {
    // Returns null both when the key is absent and when null was stored under it.
    return extraParamsMap == null ? null : extraParamsMap.get(key);
  }


  /**
   * 扩展属性转字符串
   */
  private String toMapString() {
    if (extraParamsMap == null) {
      return "";
    }
    StringBuilder stringBuilder = new StringBuilder();
    // Entries come out in HashMap order, not JSON order, each as key==value followed by a newline.
    for (Map.Entry<String, Object> entry : extraParamsMap.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      stringBuilder.append(key + "==" + value + "\n");
    }
    return stringBuilder.toString();
  }
}
