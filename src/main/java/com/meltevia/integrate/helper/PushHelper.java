/*
 * Registers the device for push notifications using values read from the SDK config. The address,
 * channel, push id and client key are checked in that order, and the first empty one ends
 * registration with a registerPushFail carrying its name. If all are present, the platform
 * registration runs and reports its failures the same way, with code 0. Received messages are only
 * logged.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.SDKConfigData;
import com.renlara.push.EvveNixPush;
import com.renlara.push.bean.Notifier;
import com.renlara.push.bean.PushRegisterBean;
import com.renlara.push.interfaces.AbsPushCallback;

public class PushHelper {
  private static PushHelper instance;
  private PushHelper(){

  }
  public static PushHelper getInstance() {
    if (instance == null) {
      instance = new PushHelper();
    }
    return instance;
  }
  public void registerPush(Activity activity, String openId){
    SDKConfigData configData = MelteviaSDK.getData(activity);
    // Missing config only logs and returns, so the game gets no failure callback.
    if(configData == null){
      Log.e("push ","configData null ");
      return;
    }
    String positionId = configData.getValue("pushChannel");
    String appId = configData.getValue("pushId");
    String clientKey = configData.getValue("pushClientKey");
    String address = configData.getValue("pushAddress");
    PushRegisterBean bean = new PushRegisterBean();
    // The exInfo is always empty, and the open id is passed through unchecked.
    bean.setExInfo("");
    bean.setOpenId(openId);
    if(!TextUtils.isEmpty(address)){
      bean.setPushAddress(address);
    }else{
      Log.e("7Road push ","pushAddress null ");
      SDKHelper.registerPushFail(0,"pushAddress null ");
      return;
    }
    if(!TextUtils.isEmpty(positionId)){
      bean.setPushChannel(positionId);
    }else{
      Log.e("7Road push ","pushChannel null ");
      SDKHelper.registerPushFail(0,"pushChannel null ");
      return;
    }
    if(!TextUtils.isEmpty(appId)){
      bean.setPushId(Integer.parseInt(appId));
    }else{
      Log.e("7Road push ","pushId null ");
      SDKHelper.registerPushFail(0,"pushId null ");
      return;
    }

    // The source is fixed to "1" for every registration.
    bean.setSource("1");
    if(!TextUtils.isEmpty(clientKey)){
      bean.setPushClientKey(clientKey);
    }else{
      Log.e("7Road push ","pushClientKey null ");
      SDKHelper.registerPushFail(0,"pushClientKey null ");
      return;
    }
    // Platform registration failures use code 0, the same as the config checks above.
    EvveNixPush.getInstance().registerPush(activity,bean, true, new AbsPushCallback() {
      @Override
      public void onMessageReceived(Context context, Notifier message) {
        Log.e("7Road push ","recevied Message");
      }

      @Override
      public void onRegisterFail(String msg) {
        SDKHelper.registerPushFail(0,msg);
      }
    });
  }
}
