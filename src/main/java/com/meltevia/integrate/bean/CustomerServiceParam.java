/*
 * Holds the parameters for opening the customer-service screen: user ID, tracked charged diamonds,
 * type, publish ID, a RoleParams with role and server details, and a lazily created map of extra
 * keys. parse reads a flat JSON object, moves the role keys into the nested RoleParams and copies
 * every unrecognised key into the map. toString prints all of these followed by the map entries.
 */
package com.meltevia.integrate.bean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 打开联系客服界面参数对象
 */
public class CustomerServiceParam {

  /**
   * 扩展参数
   */
  private Map<String, Object> extraParamsMap;

  /**
   * 合作方用户ID
   */
  private String userId;

  /**
   * 合作方角色参数
   */
  private RoleParams roleParams;

  /**
   * Exposed through getTrackedChargedDiamends and setTrackedChargedDiamends, while parse reads it
   * from the JSON key trackedChargedDiamonds.
   */
  private String trackedChargedDiamonds;

  private String type;

  /**
   * 游戏发布链接ID
   */
  private String publishId;

  public RoleParams getRoleParams() {
    return roleParams;
  }

  public void setRoleParams(RoleParams roleParams) {
    this.roleParams = roleParams;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getTrackedChargedDiamends() {
    return trackedChargedDiamonds;
  }

  public void setTrackedChargedDiamends(String trackedChargedDiamonds) {
    this.trackedChargedDiamonds = trackedChargedDiamonds;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getPublishId() {
    return publishId;
  }

  public void setPublishId(String publishId) {
    this.publishId = publishId;
  }

  /**
   * json string 转 CustomerServiceParam对象
   */
  public static CustomerServiceParam parse(String json) {
    // Stays null if any step throws, so malformed JSON gives null, not a partly filled object.
    CustomerServiceParam resultCustomerServiceParam = null;
    try {
      JSONObject jsonObject = new JSONObject(json);

      CustomerServiceParam customerServiceParamData = new CustomerServiceParam();
      // The role fields sit at the top level of the JSON, not in a nested object; absent keys
      // become empty strings through optString.
      RoleParams roleParams = new RoleParams();

      roleParams.setRoleLevel(jsonObject.optString("roleLevel"));
      roleParams.setRoleName(jsonObject.optString("roleName"));
      roleParams.setServerId(jsonObject.optString("serverId"));
      roleParams.setServerName(jsonObject.optString("serverName"));

      customerServiceParamData
          .setTrackedChargedDiamends(jsonObject.optString("trackedChargedDiamonds"));
      customerServiceParamData.setUserId(jsonObject.optString("userId"));
      roleParams.setRoleId(jsonObject.optString("roleId"));
      customerServiceParamData.setType(jsonObject.optString("type"));
      customerServiceParamData.setPublishId(jsonObject.optString("publishId"));
      customerServiceParamData.setRoleParams(roleParams);

      // These nine keys are consumed above, and any other key goes to the extra map with its raw
      // value. For example, {"userId":"u1","roleId":"r9","vip":2} sets userId to u1 and the role's
      // roleId to r9, leaves the other fields empty, and stores vip=2.
      String[] customerServiceParamKey = {"roleLevel", "roleName", "serverId", "serverName",
          "trackedChargedDiamonds", "userId", "roleId", "type", "publishId"};

      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (!Arrays.asList(customerServiceParamKey).contains(key)) {
          customerServiceParamData.put(key, jsonObject.get(key));
        }
      }

      resultCustomerServiceParam = customerServiceParamData;

    } catch (Exception e) {
      e.printStackTrace();
    }
    return resultCustomerServiceParam;
  }

  @Override
  public String toString() {

    // Falls back to a fresh RoleParams so toString works on an object whose roleParams was never
    // set.
    RoleParams role = getRoleParams() == null ? new RoleParams() : getRoleParams();
    String result = "";
    result += "type:" + type;
    result += "/publishId:" + publishId;
    result += "/userId:" + userId;
    result += "/serverName:" + role.getServerName();
    result += "/serverId:" + role.getServerId();
    result += "/trackedChargedDiamonds:" + trackedChargedDiamonds;
    result += "/roleLevel:" + role.getRoleLevel();
    result += "/roleName:" + role.getRoleName();
    result += "/roleId:" + role.getRoleId();
    result += toMapString();

    return result;
  }

  public void put(String key, Object value) {

    // The map is created on the first put; get returns null both when there is no map and when the
    // key is absent.
    if (extraParamsMap == null) {
      extraParamsMap = new HashMap<>();
    }
    extraParamsMap.put(key, value);
  }

  public Object get(String key) {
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
    // Entries print in HashMap order as key==value, one per line.
    for (Map.Entry<String, Object> entry : extraParamsMap.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      stringBuilder.append(key).append("==").append(value).append("\n");
    }
    return stringBuilder.toString();
  }

}
