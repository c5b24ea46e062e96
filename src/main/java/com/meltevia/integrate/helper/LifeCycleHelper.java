/*
 * Forwards host activity and application lifecycle events to the account platform and runs SDK
 * start-up. One instance keeps the application and activity from its first creation; onCreate
 * replaces the activity, which initNetCheckSDK and onDestroy later use. applicationOnCreate sets
 * up the game-event platform and the application-level account platform. initSDK sets the log
 * debug flag from config, starts the network-check component, and installs a config bean with a
 * custom server URL and app id when one is configured. It then starts platform initialization,
 * passing success, failure and the account-switch request back to the caller.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.interfaces.BackCallBack;
import com.meltevia.integrate.interfaces.InitCallBack;
import com.meltevia.integrate.interfaces.LifeCycleInterface;
import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.localbeans.PayResultBean;
import com.renlara.netcheck.NetCheckManager;
import com.renlara.parameters.ConfigBean;
import com.renlara.sdk.account.EvveNixPlatform;
import com.renlara.sdk.account.EvveNixPlatformApplication;
import com.renlara.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
* 生命周期
* */
public class LifeCycleHelper implements LifeCycleInterface {
  /**
   * Once created, later getInstance calls ignore their arguments, so the application always comes
   * from the first call.
   */
  private static LifeCycleHelper instance ;
  /**
   * Replaced by onCreate; initNetCheckSDK and onDestroy use whatever activity is stored at that
   * time.
   */
  private Activity activity;
  private Application application;
  public static LifeCycleHelper getInstance(Application application,Activity context) {
    if(instance == null){
      synchronized (LifeCycleHelper.class){
          instance = new LifeCycleHelper(application,context);

      }
    }
    return instance;
  }
  private LifeCycleHelper(Application application,Activity context) {
    this.application = application;
    this.activity = context;
  }
  @Override
  public void onStart() {
  }

  @Override
  public void onRestart() {

  }

  @Override
  public void onPause() {
    EvveNixPlatform.onPause();
  }

  @Override
  public void onResume() {
    EvveNixPlatform.onResume();
  }

  @Override
  public void onNewIntent(Intent intent) {
  }

  @Override
  public void onStop() {

  }

  @Override
  public void onDestroy() {
    // The network-check manager is torn down before the platform's own destroy.
    NetCheckManager.getInstance(activity).destroy();
    EvveNixPlatform.onDestory();
  }

  @Override
  public void onCreate(Activity context,Bundle savedInstanceState){
    // Replaces the activity captured when the instance was built.
    activity = context;
  }

  @Override
  public void activityAttachBaseContext(Context base) {

  }

  @Override
  public void applicationAttachBaseContext(Context base) {

  }

  @Override
  public void applicationInit(Application context) {

  }

  @Override
  public void applicationOnCreate(Application application) {
    // A null application skips all setup. The game-event platform gets its debug flag off before
    // its init, and the application platform init runs before the router init.
    if (application != null) {
      EvveNixGameEventPlatform.getInstance(application).setDebug(false);
      EvveNixGameEventPlatform.getInstance(application).initGameEvent();
      EvveNixPlatformApplication.getInstance().init(application);
      EvveNixPlatformApplication.getInstance().initRouter(application);
    }

  }

  @Override
  public void applicationOnConfigurationChanged(Configuration newConfig) {

  }

  @Override
  public void activityOnConfigurationChanged(Configuration newConfig) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

  }

  /**
   * With an activity, the caller gets 1 before the platform shows its own exit dialog; with a null
   * activity, it gets 0 and no dialog.
   */
  public void exit(Activity activity,BackCallBack callBack){
    Log.e("exit","exit");
    if(activity != null){
      callBack.onResult(1);
      EvveNixPlatform.onBackPressedBySystemDialog(activity);
    }else{
      callBack.onResult(0);
    }
  }

  /**
   * Both "UCConfigAppKey" and "UCConfigAppSecret" must be non-empty and the application must be
   * set; otherwise nothing is initialized or registered.
   */
  private void initNetCheckSDK(){
    LogUtils.e( "---> qd start ");
    String appkey = MelteviaSDK.getData(activity).getValue("UCConfigAppKey");
    String appSecret = MelteviaSDK.getData(activity).getValue("UCConfigAppSecret");
    if(!TextUtils.isEmpty(appkey)&&!TextUtils.isEmpty(appSecret)){
      if(application !=null ){
        NetCheckManager.getInstance(application).init(appkey,appSecret);
        // Example: {"ips":["x","y"],"params":[{"a":"1"},{"a":"2"}]} gives ips [x, y] and params
        // {a=2}, because later objects overwrite duplicate keys.
        String customData = MelteviaSDK.getData(activity).getValue("UCConfigCustomData");
        List<String> ips = new ArrayList<>();
        Map<String,String> params = new HashMap<>();
        try {
          if (!TextUtils.isEmpty(customData)) {
            JSONObject jsonObject = new JSONObject(customData);
            if (jsonObject.has("ips")) {
              JSONArray ipsArr = jsonObject.getJSONArray("ips");
              for (int i = 0; i < ipsArr.length(); i++) {
                ips.add(ipsArr.getString(i));
              }
            }
            if (jsonObject.has("params")) {
              JSONArray paramsArr = jsonObject.getJSONArray("params");
              for (int j = 0; j < paramsArr.length(); j++) {
                JSONObject paramObject = paramsArr.getJSONObject(j);
                Iterator<String> it = paramObject.keys();
                while (it.hasNext()) {
                  String key = it.next();
                  String value = paramObject.getString(key);
                  params.put(key, value);
                }
              }
            }
          }
        }catch (Exception e){
          // A parse error stops collecting partway, but whatever was gathered is still passed on
          // and registration still runs.
          e.printStackTrace();
        }
        // init was given the application, while the custom data and registration go through the
        // stored activity.
        NetCheckManager.getInstance(activity).setCustomData(ips,params);
        NetCheckManager.getInstance(activity).register();
      }
    }

  }

  public void initSDK(Activity activity, InitCallBack callBack){
    // Debug logging is on only when "isDebug" is exactly "1"; with no config data it is off.
    if (MelteviaSDK.getData(activity) != null){
      if(MelteviaSDK.getData(activity).getValue("isDebug").equals("1"))
        LogUtils.isDebug = true;
      else
        LogUtils.isDebug = false;
    }else{
      LogUtils.isDebug = false;
    }


    // Network-check failures are printed and do not stop SDK initialization.
    try{
      initNetCheckSDK();
    }catch (Exception e){
      e.printStackTrace();
    }

    // The shared config bean is replaced only when "sdk_client_url" is set; otherwise the existing
    // bean is kept as is.
    if(MelteviaSDK.getData(activity) != null ){
      if(!TextUtils.isEmpty(MelteviaSDK.getData(activity).getValue("sdk_client_url"))) {
        LogUtils.e("---1");
        LogUtils.e("动态配置的SDKURL " + MelteviaSDK.getData(activity).getValue("sdk_client_url"));
        ConfigBean cb = new ConfigBean(activity);
        cb.setGameUrl(MelteviaSDK.getData(activity).getValue("sdk_client_url"));
        if(!TextUtils.isEmpty(MelteviaSDK.getData(activity).getValue("meta_thirdAppId"))){
          cb.setAppId(Integer.parseInt(MelteviaSDK.getData(activity).getValue("meta_thirdAppId")));
        }
        SDKFunctionHelper.getInstance().setConfigBean(cb);
      }
    }
    LogUtils.e("---2");
    // Only success, failure and switch are passed on; order-check and account-registration events
    // are ignored.
    EvveNixPlatform.initSDK(activity, new com.renlara.interfaces.InitCallBack() {
      @Override
      public void initSuccess() {
        callBack.success();
        LogUtils.e("---> qd end ");
      }

      @Override
      public void initFail(String s) {
        callBack.fail();
        LogUtils.e("---> qd end fail");
      }

      @Override
      public void initCheckOrderSuccess(PayResultBean payResultBean) {

      }

      @Override
      public void registerAccount(String s) {

      }

      @Override
      public void doSwitch() {
        // The platform's switch-account request reaches the game as SDKHelper.doSwitch(true).
        SDKHelper.doSwitch(true);
      }
    });
  }

}
