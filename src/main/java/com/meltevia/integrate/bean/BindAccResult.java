/*
 * Carries the guest and bound-account tokens and user IDs, extra info and a bind type, and
 * serialises them through JsonParamBuilder's bind-account builder.
 */
package com.meltevia.integrate.bean;

import com.meltevia.integrate.util.JsonParamBuilder;

/**
 * 绑定帐号参数
 */
public class BindAccResult {

  private String guestToken;
  private String guestUserId;
  private String bindToken;
  private String bindUserId;
  private String exInfo;

  /**
   * 绑定类型
   */
  private int type = -1;

  public String getExInfo() {
    return exInfo;
  }

  public void setExInfo(String exInfo) {
    this.exInfo = exInfo;
  }

  public String getGuestUserId() {
    return guestUserId;
  }

  public void setGuestUserId(String guestUserId) {
    this.guestUserId = guestUserId;
  }

  public String getGuestToken() {
    return guestToken;
  }

  public void setGuestToken(String guestToken) {
    this.guestToken = guestToken;
  }

  public String getBindUserId() {
    return bindUserId;
  }

  public void setBindUserId(String bindUserId) {
    this.bindUserId = bindUserId;
  }

  public String getBindToken() {
    return bindToken;
  }

  public void setBindToken(String bindToken) {
    this.bindToken = bindToken;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Three JSON keys differ from the field names: bindToken is written as bindAccToken, bindUserId
   * as bindAccUserId and exInfo as bindExInfo. type is -1 unless setType was called.
   */
  public String toJsonString() {
    return JsonParamBuilder.newBindAccJson()
        .put("guestToken", this.guestToken)
        .put("guestUserId", this.guestUserId)
        .put("bindAccToken", this.bindToken)
        .put("bindAccUserId", this.bindUserId)
        .put("bindExInfo", this.exInfo)
        .put("type", this.type)
        .toString();
  }
}
