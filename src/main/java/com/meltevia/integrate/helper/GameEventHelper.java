/*
 * Turns a game's role-event report into a role-data submission for the account platform, or passes
 * custom events to the game-event platform. gameEvent first overwrites the shared config bean's
 * app id with the "meta_thirdAppId" config value when that value is present. It then fills a
 * GameRoleBean, maps the event code to a platform data type, and submits the bean only when a type
 * was chosen. Codes 1070 and 1080 submit no role data; they go to gameEventCustom, which builds a
 * Bundle from the optional "subContent" JSON and fires the "content" event.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.util.TypeCodeUtil;
import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.sdk.account.EvveNixPlatform;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GameEventHelper {
  /**
   * Lazily created on the first getInstance call, with no constructor state.
   */
  private static GameEventHelper instance;
  public static GameEventHelper getInstance() {
    if (instance == null) {
      instance = new GameEventHelper();
    }
    return instance;
  }

  /*
   * 游戏角色数据上报
   * */
  public void gameEvent(Activity context, SubmitExtraDataParams params, String exInfo) {

    int gameCode = params.getCode();
    // -1 means no role-data submission; it stays -1 for 1070, 1080 and any unlisted code, so the
    // check before submitting skips them.
    int dataType = -1;
    // A null activity makes the whole call do nothing, custom events included.
    if (context != null) {
      GameRoleBean gameRoleBean = new GameRoleBean();
      if(!TextUtils.isEmpty(MelteviaSDK.getData(context).getValue("meta_thirdAppId"))){
        SDKFunctionHelper.getInstance().getConfigBean().setAppId(Integer.parseInt(MelteviaSDK.getData(context).getValue("meta_thirdAppId")));
      }

      // Code 1065 carries no role fields; its bean holds only the loading value.
      if (gameCode != 1065) {
        gameRoleBean.setGameZoneId(params.getRoleParams().getServerId());
        gameRoleBean.setRoleId(params.getRoleParams().getRoleId());
        gameRoleBean.setRoleName(params.getRoleParams().getRoleName());
        // An unparsable level becomes -10000 through parseInteger instead of throwing.
        gameRoleBean.setLevel(parseInteger(params.getRoleParams().getRoleLevel()));
        gameRoleBean.setVipLevel(params.getRoleParams().getVipLevel());
      }else{
        try{
          // This reads the exInfo argument; bad JSON or a missing "loading" key is only printed,
          // and the bean is still submitted as type 9 without a loading value.
          JSONObject jsonObject = new JSONObject(exInfo);
          String loading = jsonObject.getString("loading");
          gameRoleBean.setLoading(loading);
        }catch (JSONException e){
          e.printStackTrace();
        }

      }

      // Example: a level-up code gives dataType 2 and submits the role bean, while 1080 leaves
      // dataType at -1.
      switch (gameCode){
        case TypeCodeUtil.EVENT_TYPE_CREATE_ROLE:
          dataType = 0;
          break;
        case TypeCodeUtil.EVENT_TYPE_PRESS_ENTER:
          dataType = 1;
          break;
        case TypeCodeUtil.EVENT_TYPE_ROLE_LEVEL_UP:
          dataType = 2;
          break;
        case TypeCodeUtil.EVENT_TYPE_COMPLELET_NEWER:
          dataType = 7;
          break;
        case 1065://进入loading页面
          dataType = 9;
          break;
        case 1070:
        case 1080:
          // Custom events read params.getExInfo(), not the exInfo argument.
          gameEventCustom(context,params.getExInfo());
          break;
      }

      if(dataType != -1){
        EvveNixPlatform.submitRoleData(dataType, gameRoleBean);
      }
    }
  }

  /*
  * 游戏自定义事件上报
  * content为接口调用时传递的content字段
  * subContent为接口调用时传递的subContent字段，若subContent不存在，则表示没有子事件
  *
  * 1， 游戏调用接口，SDK收到消息，类型为 1070 或 1080
  * 2， 构建Bundle，bundle为 subContent的key value
  * 3， 调用 EvveNixGameEventPlatform.getInstance(Context context).gameEvent()
  * */
  private void gameEventCustom(Context context,String exInfo){
    if(!TextUtils.isEmpty(exInfo)) {
      Bundle bundle = new Bundle();
      try {
        JSONObject jsonObject = new JSONObject(exInfo);
        String content = jsonObject.optString("content");
        // optString gives "" for a missing key, so absent subContent leaves the bundle empty and
        // absent content sends nothing.
        String subContent = jsonObject.optString("subContent");
        if(!TextUtils.isEmpty(subContent)){
          // subContent is itself a JSON string; each key becomes a string extra, e.g. {"lv":5}
          // puts "lv" = "5".
          JSONObject subObj = new JSONObject(subContent);
          Iterator<String> it = subObj.keys();
          while (it.hasNext()){
            String key = it.next();
            bundle.putString(key,subObj.optString(key));
          }
        }
        if(!TextUtils.isEmpty(content)) {
          EvveNixGameEventPlatform.getInstance(context).gameEvent(content, bundle);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Returns -10000 when the string is null or not an integer, e.g. "12" gives 12 and "abc" gives
   * -10000, and logs the result in both cases.
   */
  private int parseInteger(String intStr){
    int result = -10000;
    try {
      result = Integer.parseInt(intStr);
    }catch (Exception e){
      e.printStackTrace();
      Log.e("PocketSDK",e.getMessage());
    }
    Log.e("PocketSDK","parseInteger="+result);
    return result;
  }
}
