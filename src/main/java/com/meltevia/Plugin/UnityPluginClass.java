/*
 * Bridges a Unity game to the MelteviaSDK on Android: Unity calls the public methods of one shared
 * plugin object, each method forwards its arguments to the matching MelteviaSDK call on the
 * current Unity activity, and the SDK's callbacks are turned into strings and sent back with
 * UnitySendMessage to a named GameObject. JSON arrives from Unity and is parsed with Gson into SDK
 * parameter beans, and results go back either as JSON built by Gson, the result beans' own
 * toJsonString, or plain strings such as "1"/"0". The object must first be obtained through
 * GetInstance, which fixes the receiving GameObject name that every callback uses. Most failure
 * callbacks share one shape: a FailCallBackResult holding a type, an error code and a message,
 * serialized to JSON.
 */
package com.meltevia.Plugin;

import android.app.Fragment;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.BindAccResult;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.FailCallBackResult;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SavePhotoResult;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.bean.VoiceMessage;
import com.meltevia.integrate.callback.AskPermissionCallBack;
import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.CheckPermissionCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GameLogoutCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.RegisterPushCallBack;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.meltevia.integrate.callback.SavePhotoCallBack;
import com.meltevia.integrate.callback.ScreenShotCallBack;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.callback.VerifyCallback;
import com.meltevia.integrate.callback.VideoAdsCallBack;
import com.meltevia.integrate.callback.VoiceCallback;
import com.meltevia.integrate.util.LogUtil;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import static com.unity3d.player.UnityPlayer.UnitySendMessage;

/**
 * A headless Fragment attached to the Unity activity, used as the single receiver for Unity calls
 * and the holder of the GameObject name that all callbacks target.
 */
public class UnityPluginClass extends Fragment {

  /**
   * The one shared instance, created lazily by GetInstance and never replaced afterwards.
   */
  private static UnityPluginClass Instance = null;
  /**
   * Name of the Unity GameObject that receives every UnitySendMessage from this class; the Unity
   * script on it must define methods whose names match the strings used below.
   */
  private String gameObjectName;
  private static final String TAG = "UnityPluginClass";

  /**
   * Returns the shared plugin, creating and attaching it on the first call only. The
   * gameObjectName passed on later calls is ignored, so the first caller decides where all
   * callbacks go, e.g. GetInstance("SDKManager") followed by GetInstance("Other") still sends
   * everything to "SDKManager".
   */
  public static UnityPluginClass GetInstance(String gameObjectName) {
    if (Instance == null) {
      Instance = new UnityPluginClass();
      Instance.gameObjectName = gameObjectName;
      // The fragment is added to the activity's fragment manager under the TAG name; commit() is
      // asynchronous, so onCreate runs later, but the instance and its name are usable right away.
      UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(Instance, 
        TAG).commit();
    }
    return Instance;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this fragment object alive across activity configuration changes such as rotation, so
    // the static instance and its GameObject name stay tied to the same object.
    setRetainInstance(true);
  }

  /**
   * 初始化SDK
   **/
  public void initSDK() {
    // Starts the SDK with the configuration it reads itself; success, failure, extra init info and
    // the local goods list are each forwarded to a Unity method of the same name, with the info
    // and goods list passed through as raw strings.
    MelteviaSDK.initSDK(UnityPlayer.currentActivity, new GameInitCallBack() {
      @Override
      public void initSuccess() {
        //初始化成功
        UnitySendMessage(gameObjectName, "initSuccess", "");

      }

      @Override
      public void initFail(int errorCode, String errorMsg) {
        //初始化失败
        initFailBackToUnity(errorCode, errorMsg);
      }

      @Override
      public void exInfoBack(String exInfo) {
        //初始化扩展信息回调
        UnitySendMessage(gameObjectName, "exInfoBack", exInfo);
      }

      @Override
      public void localGoodsCallback(String localGoodsList) {
        //查询游戏本地商品回调
        UnitySendMessage(gameObjectName, "localGoodsCallback", localGoodsList);
      }
    });
  }

  /**
   * Same as the no-argument initSDK, but supplies the game id, key and channel id explicitly; the
   * callbacks are forwarded to the same Unity methods, so Unity cannot tell which overload
   * produced them.
   */
  public void initSDK(String gameId, String key, String channelId) {
    MelteviaSDK.initSDK(UnityPlayer.currentActivity, gameId, key, channelId, new GameInitCallBack() {
      @Override
      public void initSuccess() {
        //初始化成功
        UnitySendMessage(gameObjectName, "initSuccess", "");
      }

      @Override
      public void initFail(int errorCode, String errorMsg) {
        //初始化失败
        initFailBackToUnity(errorCode, errorMsg);
      }

      @Override
      public void exInfoBack(String exInfo) {
        //初始化扩展信息回调
        UnitySendMessage(gameObjectName, "exInfoBack", exInfo);
      }

      @Override
      public void localGoodsCallback(String localGoodsList) {
        //查询游戏本地商品回调
        UnitySendMessage(gameObjectName, "localGoodsCallback", localGoodsList);
      }
    });
  }

  /**
   * Shared by both initSDK overloads: wraps the code and message in a FailCallBackResult,
   * serializes it with Gson and sends it to Unity's "initFail".
   */
  private void initFailBackToUnity(int errorCode, String errorMsg) {
    FailCallBackResult result = new FailCallBackResult();
    //sdk内部流程为0
    result.setType(0);
    result.setErrorMsg(errorMsg);
    result.setErrorCode(errorCode);

    Gson gson = new Gson();
    String failResult = gson.toJson(result);

    UnitySendMessage(gameObjectName, "initFail", failResult);

  }

  /** 自动登录游戏账号
   **/
  public void autoLogin() {
    // Tries a login without showing UI; success sends the LoginResult's own JSON to
    // "onAutoLoginSuccess", failure sends a FailCallBackResult built from the SDK's type, code and
    // message to "onAutoLoginFail".
    MelteviaSDK.autoLogin(UnityPlayer.currentActivity, new GameLoginCallBack() {
      @Override
      public void loginSuccess(LoginResult loginResult) {
        //自动登录成功
        String result = loginResult.toJsonString();
        UnitySendMessage(gameObjectName, "onAutoLoginSuccess", result);
      }

      @Override
      public void loginFail(int type, int code, String subMsg) {
        //自动登录失败
        FailCallBackResult result = new FailCallBackResult();
        result.setType(type);
        result.setErrorCode(code);
        result.setErrorMsg(subMsg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "onAutoLoginFail", failResult);
      }
    });
  }

  /**
   * 显示登录界面，拉起登录
   * @param loginType 登录界面类型
   */
  public void showLogin(int loginType) {
    // Like autoLogin, but shows the login screen of the given type and reports to
    // "onShowLoginSuccess" and "onShowLoginFail" instead, so Unity can handle the two login paths
    // separately.
    MelteviaSDK.showLogin(UnityPlayer.currentActivity ,loginType, new GameLoginCallBack() {
      @Override
      public void loginSuccess(LoginResult loginResult) {
        String result = loginResult.toJsonString();
        UnitySendMessage(gameObjectName, "onShowLoginSuccess", result);
      }

      @Override
      public void loginFail(int type, int code, String subMsg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setType(type);
        result.setErrorCode(code);
        result.setErrorMsg(subMsg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);
        UnitySendMessage(gameObjectName, "onShowLoginFail", failResult);
      }
    });
  }

  /**
   * 查询功能开关
   */
  public void switchListener() {
    // Asks the SDK for a feature switch state and reports it to Unity's "doSwitch".
    MelteviaSDK.switchListener(UnityPlayer.currentActivity, new SDKSwitchCallBack() {
      @Override
      public void doSwitch(boolean isOn) {
        // UnitySendMessage carries only strings, so the boolean is encoded as "1" for on and "0"
        // for off.
        String result = isOn ? "1" : "0";
        UnitySendMessage(gameObjectName, "doSwitch", result);
      }
    });
  }


  /**
   * 游戏事件通知
   *
   * @param params 事件参数（JSON）
   * @param code 事件类型
   */
  public void gameEvent(String params, String code) {
    // The event data arrives as a JSON string from Unity and is mapped onto SubmitExtraDataParams
    // by Gson field names; the code string is passed to the SDK unchanged and no result is sent
    // back.
    Gson gson = new Gson();
    SubmitExtraDataParams paramsBean = gson.fromJson(params, SubmitExtraDataParams.class);
    MelteviaSDK.gameEvent(UnityPlayer.currentActivity, paramsBean, code);
  }

  /**
   * 游戏推送注册
   */
  public void registerPush(String registration) {
    // Registers the push token; only a failure callback is wired, so Unity's
    // "registerPushCallBack" receives a message only when registration fails.
    MelteviaSDK.registerPush(UnityPlayer.currentActivity, registration, new RegisterPushCallBack() {
      @Override
      public void onFail(int errorCode, String errorMsg) {
        FailCallBackResult result = new FailCallBackResult();
        //sdk内部流程为0
        result.setType(0);
        result.setErrorCode(errorCode);
        result.setErrorMsg(errorMsg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "registerPushCallBack", failResult);
      }
    });
  }

  /**
   * 打开个人中心
   * param  个人中心参数（JSON）
   */
  public void openPersonalCenter(String param) {
    // The JSON parameter is passed to the SDK as a raw string, not parsed here; the callback's
    // code and message are sent back, and the type field of the result is not set in this method.
    MelteviaSDK.openPersonalCenter(UnityPlayer.currentActivity, param, new OpenPersonalCenterCallback() {
      @Override
      public void openPersonalCenterBack(int errorCode, String msg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setErrorCode(errorCode);
        result.setErrorMsg(msg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "openPersonalCenterBack", failResult);
      }
    });
  }

  /**
   * 打开实名认证
   * param  实名认证参数（JSON）
   */
  public void openVerify(String param) {
    // Opens real-name verification with the raw JSON parameter string and reports the finish code
    // and message to "openVerifyCallback"; like openPersonalCenter, the result's type is left
    // unset.
    MelteviaSDK.openVerify(UnityPlayer.currentActivity, param, new VerifyCallback() {
      @Override
      public void finish(int errorCode, String subMsg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setErrorCode(errorCode);
        result.setErrorMsg(subMsg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "openVerifyCallback", failResult);
      }
    });
  }

  /**
   * 支付
   *
   * @param params 支付参数（JSON，对应 PayParams）
   */
  public void pay(String params) {
    // Parses the payment JSON into PayParams with Gson, so Unity's keys must match the bean's
    // field names; unmatched keys are ignored by Gson.
    Gson gson = new Gson();
    PayParams paymentParams = gson.fromJson(params, PayParams.class);

    // Four outcomes reach Unity: "paySuccess" with the SDK's result string, "payFail" with a
    // FailCallBackResult that also carries the order id, and "payCancel" from either cancel
    // overload.
    MelteviaSDK.pay(UnityPlayer.currentActivity, paymentParams, new GamePayCallBack() {
      @Override
      public void paySuccess(String payResult) {
        UnitySendMessage(gameObjectName, "paySuccess", payResult);
      }

      @Override
      public void payFail(int type, int errorCode, String msg, String orderId) {
        FailCallBackResult result = new FailCallBackResult();
        result.setType(type);
        result.setErrorMsg(msg);
        result.setErrorCode(errorCode);
        result.setOrderId(orderId);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "payFail", failResult);
      }

      // Both cancel overloads call the same Unity method; this one sends an empty string, the next
      // one sends the game's order id, so Unity sees "" when no order id was given.
      @Override
      public void payCancel() {
        UnitySendMessage(gameObjectName, "payCancel", "");
      }

      @Override
      public void payCancel(String cpOrderId) {
        UnitySendMessage(gameObjectName, "payCancel", cpOrderId);
      }
    });
  }

  /**
   * 打开游戏内客服
   *
   * @param param 客服参数（JSON，对应 CustomerServiceParam）
   */
  public void openCustomerService(String param) {
    // Parses the JSON into CustomerServiceParam, opens the in-game support screen and sends the
    // callback's type, code and message to "openCustomerServiceBack".
    Gson gson = new Gson();
    CustomerServiceParam paramBean = gson.fromJson(param, CustomerServiceParam.class);
    MelteviaSDK.openCustomerService(UnityPlayer.currentActivity, paramBean, new OpenCustomerServiceCallback() {
      @Override
      public void openCustomerServiceBack(int type, int errorCode, String msg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setType(type);
        result.setErrorCode(errorCode);
        result.setErrorMsg(msg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "openCustomerServiceBack", failResult);
      }
    });
  }

  /**
   * 打开第三方评价系统
   *
   * @param param 参数（JSON）
   */
  public void openEvaluationSystem(String param) {
    // Opens the evaluation system with the raw JSON string; the callback's code and message go to
    // "openEvaluationSystemBack" with no type set.
    MelteviaSDK.openEvaluationSystem(UnityPlayer.currentActivity, param, new OpenEvaluationSystemCallback() {
      @Override
      public void openEvaluationSystemBack(int errorCode, String msg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setErrorCode(errorCode);
        result.setErrorMsg(msg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "openEvaluationSystemBack", failResult);
      }
    });
  }

  /**
   * 打开第三方成就系统
   *
   * @param params 成就参数（JSON，对应 AchievementParams）
   */
  public void openAchievementSystem(String params) {
    // Parses the JSON into AchievementParams before opening the achievement system; the callback's
    // type, code and message go to "openAchievementSystemBack".
    Gson gson = new Gson();
    AchievementParams achievementParams = gson.fromJson(params, AchievementParams.class);

    MelteviaSDK.openAchievementSystem(UnityPlayer.currentActivity, achievementParams, new OpenAchievementSystemCallback() {
      @Override
      public void openAchievementSystemBack(int type, int errorCode, String msg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setType(type);
        result.setErrorCode(errorCode);
        result.setErrorMsg(msg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "openAchievementSystemBack", failResult);
      }
    });
  }

  /**
   * 绑定账号
   * type  账号类型
   */
  public void bindAccount(int type) {
    // Links a third-party account of the given type; success sends the BindAccResult's own JSON to
    // "bindSuccess" and failure a FailCallBackResult to "bindFail".
    MelteviaSDK.bindAccount(UnityPlayer.currentActivity, type, new BindAccCallBack() {
      @Override
      public void bindSuccess(BindAccResult bindAccResult) {
        String result = bindAccResult.toJsonString();
        UnitySendMessage(gameObjectName, "bindSuccess", result);
      }

      @Override
      public void bindFail(int type, int errorCode, String errorMsg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setType(type);
        result.setErrorCode(errorCode);
        result.setErrorMsg(errorMsg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);
        UnitySendMessage(gameObjectName, "bindFail", failResult);
      }
    });
  }

  /**
   *解绑账号
   * type  账号类型
   */
  public void unBindAccount(int type) {
    // Mirror of bindAccount for removing a link; it reports through "unBindSuccess" and
    // "unBindFail" and uses the same BindAccResult type on success.
    MelteviaSDK.unBindAccount(UnityPlayer.currentActivity, type, new UnBindAccCallback() {
      @Override
      public void unBindSuccess(BindAccResult bindAccResult) {
        String result = bindAccResult.toJsonString();
        UnitySendMessage(gameObjectName, "unBindSuccess", result);
      }

      @Override
      public void unBindFail(int type, int errorCode, String errorMsg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setType(type);
        result.setErrorCode(errorCode);
        result.setErrorMsg(errorMsg);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);
        UnitySendMessage(gameObjectName, "unBindFail", failResult);
      }
    });
  }


  /**
   * 分享
   *
   * @param params 分享参数（JSON，对应 SocialParams）
   * "bitmapFileName" 为分享所需图片在 drawable 中的资源名
   */
  public void socialPlugin(String params) {
    // The share JSON is read twice: Gson fills SocialParams, and the JSONObject below reads only
    // the image name, because the Bitmap itself cannot come from Unity as JSON.
    Gson gson = new Gson();
    SocialParams paramsBean = gson.fromJson(params, SocialParams.class);

    try {
      // If "bitmapFileName" is absent or the string is not valid JSON, JSONException is thrown,
      // the catch below only prints it, and the share still goes ahead without a bitmap.
      JSONObject jsonObject = new JSONObject(params);
      LogUtil.logDebug("bitmap fileName: " + jsonObject.getString("bitmapFileName"));
      ApplicationInfo applicationInfo = UnityPlayer.currentActivity.getApplicationInfo();
      LogUtil.logDebug("packageName:" + applicationInfo.packageName);
      // Looks the name up as a drawable of this app's own package; for example "share_icon"
      // resolves to the id of res/drawable/share_icon.
      int bitmapId = UnityPlayer.currentActivity.getResources().getIdentifier(
          jsonObject.getString("bitmapFileName"), "drawable",
          applicationInfo.packageName);
      Bitmap bitmap = BitmapFactory.decodeResource(UnityPlayer.currentActivity.getResources(), bitmapId);
      paramsBean.setBitmap(bitmap);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Success sends the SDK's share type as a decimal string to "socialSuccess"; failure sends a
    // FailCallBackResult with code and message only.
    MelteviaSDK.socialPlugin(UnityPlayer.currentActivity, paramsBean, new SocialCallBack() {
      @Override
      public void socialSuccess(int type) {
        String socialCode = String.valueOf(type);
        UnitySendMessage(gameObjectName, "socialSuccess", socialCode);
      }

      @Override
      public void socialFail(int errorCode, String errorMsg) {
        FailCallBackResult result = new FailCallBackResult();
        result.setErrorMsg(errorMsg);
        result.setErrorCode(errorCode);

        Gson gson = new Gson();
        String failResult = gson.toJson(result);

        UnitySendMessage(gameObjectName, "socialFail", failResult);
      }
    });
  }

  /**
   * 设置浮点显示状态
   * @param visible 1 代表显示 0代表隐藏
   */
  public void doSetFloatVisible(String visible) {
    // Only "1" shows and "0" hides the floating view; any other string leaves its state unchanged.
    if(visible.equals("1")) {
      MelteviaSDK.setFloatVisible(true);
    } else if(visible.equals("0")) {
      MelteviaSDK.setFloatVisible(false);
    }
  }

  public void getConfigData() {
    // Synchronous call: the config object is fetched and its JSON is sent to "configDataCallBack"
    // immediately, within the same call.
    String configDataJson = MelteviaSDK.getConfigData(UnityPlayer.currentActivity).toJsonString();
    UnitySendMessage(gameObjectName, "configDataCallBack", configDataJson);
  }

  public void getData(String key) {
    // Sends only the bare value for the key to "dataCallBack", so Unity must remember which key it
    // asked for.
    String data = MelteviaSDK.getData(UnityPlayer.currentActivity).getValue(key);
    UnitySendMessage(gameObjectName, "dataCallBack", data);
  }

  public void getDataBackJson(String key) {
    // Variant of getData that wraps the value in a one-property JSON object named by the key, e.g.
    // key "channel" with value "abc" sends {"channel":"abc"} to "jsonDataCallBack", so Unity can
    // tell the answers apart.
    JsonObject jsonObject = new JsonObject();
    String value = MelteviaSDK.getData(UnityPlayer.currentActivity).getValue(key);
    jsonObject.addProperty(key, value);
    UnitySendMessage(gameObjectName, "jsonDataCallBack", jsonObject.toString());
  }

  /**
   * 更新账号成功
   */
  public void updateAccSuccess() {
    MelteviaSDK.updateAccSuccess();
  }

  /**
   * 监听返回键
   */
  public void backPressed() {
    // Registers for back-key handling; each callback forwards the SDK's type as a decimal string
    // to "backPressedCallback".
    MelteviaSDK.backPressed(new BackPressedCallBack() {
      @Override
      public void backPressedCallback(int type) {
        UnitySendMessage(gameObjectName, "backPressedCallback", String.valueOf(type));
      }
    });
  }

  /**
   * 开始监听截屏
   */
  public void startScreenShotListen() {
    // While listening, every screenshot path the SDK reports is sent to
    // "getScreenShotPathCallBack"; stopScreenShotListen ends this.
    MelteviaSDK.startScreenShotListen(new ScreenShotCallBack() {
      @Override
      public void getScreenShotPath(String screenShotPath) {
        UnitySendMessage(gameObjectName, "getScreenShotPathCallBack", screenShotPath);
      }
    });
  }

  /**
   * 停止监听截屏
   */
  public void stopScreenShotListen() {
    MelteviaSDK.stopScreenShotListen();
  }

  public void saveGamePhotoToAlbum(String path){
    // The outcome is reported as a SavePhotoResult JSON holding the path returned by the SDK and
    // the success flag, sent to "savePhotoCallback".
    MelteviaSDK.saveGamePhotoToAlbum(UnityPlayer.currentActivity, path, new SavePhotoCallBack() {
      @Override
      public void savePhotoResult(boolean isSuc, String path) {
        SavePhotoResult result = new SavePhotoResult();
        result.setPhotoPath(path);
        result.setResult(isSuc);
        UnitySendMessage(gameObjectName,"savePhotoCallback", new Gson().toJson(result));
      }
    });
  }

  public  void initVoice() {
    // Wires all voice chat callbacks; the voice methods further down only start actions, and their
    // results arrive through these callbacks.
    MelteviaSDK.initVoice(UnityPlayer.currentActivity ,new VoiceCallback() {
      @Override
      public void loginCallback(String userId, Integer errorCode) {

        // Login reports are built by hand as {"errorCode":...,"userId":...}; logout always reports
        // errorCode 0.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("errorCode", errorCode);
        jsonObject.addProperty("userId", userId);

        UnitySendMessage(gameObjectName, "voiceLoginCallback", jsonObject.toString());
      }

      @Override
      public void logoutCallback() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("errorCode", 0);

        UnitySendMessage(gameObjectName, "voiceLogoutCallback", jsonObject.toString());
      }

      @Override
      public void receiveVoiceMsg(VoiceMessage voiceMessage) {
        Gson gson = new Gson();
        String result = gson.toJson(voiceMessage);
        UnitySendMessage(gameObjectName, "receiveVoiceMsg", result);
      }

      @Override
      public void onSendAudioMessageCallBack(Long requestId, Integer errorcode, String extraText,
                                             String savePath, Integer audioTime, Integer sendTime,
                                             Boolean isForbidRoom, Integer reasonType, Long forbidEndTime) {
        // Keys here use "errorcode" in lower case and "requestID"/"mExtraText", unlike the
        // "errorCode" of the login message, and Unity must parse the exact spelling used by each
        // callback.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("requestID", requestId);
        jsonObject.addProperty("errorcode", errorcode);
        jsonObject.addProperty("mExtraText", extraText);
        jsonObject.addProperty("savePath", savePath);
        jsonObject.addProperty("audioTime", audioTime);
        jsonObject.addProperty("sendTime", sendTime);
        jsonObject.addProperty("isForbidRoom", isForbidRoom);
        jsonObject.addProperty("reasonType", reasonType);
        jsonObject.addProperty("forbidEndTime", forbidEndTime);
        UnitySendMessage(gameObjectName, "onSendAudioMessageCallBack", jsonObject.toString());
      }

      @Override
      public void onDownloadCallBack(Integer errorCode, VoiceMessage vm, String path) {
        // Comparing the Integer with 0 unboxes it; on success the download path is stored in the
        // VoiceMessage and the whole message is serialized.
        if (errorCode == 0) {
          vm.setSavePath(path);
          Gson gson = new Gson();
          String msg = gson.toJson(vm);
          UnitySendMessage(gameObjectName, "onDownloadCallBack", msg);
        } else {
          JsonObject jsonObject = new JsonObject();
          // Any failure code is reported as errorCode 1, so the SDK's actual code does not reach
          // Unity.
          jsonObject.addProperty("errorCode", 1);
          UnitySendMessage(gameObjectName, "onDownloadCallBack", jsonObject.toString());
        }
      }

      @Override
      public void OnStopAudioSpeechStatusCallBack(Integer errorCode, Long msgId, String fileUrl, Integer duration, Integer fileSize, String path, String text) {
          // Reports the end of speech recording with the message id, file location, duration,
          // size, local path and recognized text under the key "errorcode".
          JsonObject jsonObject = new JsonObject();
          jsonObject.addProperty("errorcode", errorCode);
          jsonObject.addProperty("msgId", msgId);
          jsonObject.addProperty("fileUrl", fileUrl);
          jsonObject.addProperty("duration", duration);
          jsonObject.addProperty("fileSize", fileSize);
          jsonObject.addProperty("path", path);
          jsonObject.addProperty("text", text);
          UnitySendMessage(gameObjectName, "OnStopAudioSpeechStatusCallBack", jsonObject.toString());
      }

      @Override
      public void onDownloadByUrlCallBack(Integer errorCode, String fileUrl, String savePath) {
          // Reports a URL download with its code, the source URL and the local save path.
          JsonObject jsonObject = new JsonObject();
          jsonObject.addProperty("errorcode", errorCode);
          jsonObject.addProperty("fileUrl", fileUrl);
          jsonObject.addProperty("savePath", savePath);
          UnitySendMessage(gameObjectName, "onDownloadByUrlCallBack", jsonObject.toString());
      }
    });
  }

  /**
   * The voice methods from here on pass their arguments straight to the SDK and return nothing;
   * their results come back only through the callbacks registered in initVoice, so initVoice is
   * expected to run first.
   */
  public void downloadVoice(long msgId, String savePath) {
    MelteviaSDK.downloadVoice(msgId, savePath);
  }

  /**
   * Starts recording to the given path; the second argument is the expected maximum recording time
   * passed unchanged to the SDK.
   */
  public void startRecordAudio(String audioSavePath, int expectedMaxRecordTime) {
    MelteviaSDK.startRecordAudio(audioSavePath, expectedMaxRecordTime);
  }

  /**
   * 停止录音并发送
   *
   * @param extraText 附加消息
   */
  public void stopAndSendAudio(String extraText) {
    MelteviaSDK.stopAndSendAudio(extraText);
  }

  /**
   * 取消录音
   *
   */
  public void cancelRecordAudio() {
    MelteviaSDK.cancelRecordAudio();
  }

  public void startPlayAudio(String audioSavePath) {
    MelteviaSDK.startPlayAudio(audioSavePath);
  }

  public void stopPlayAudio() {
    MelteviaSDK.stopPlayAudio();
  }

  /**
   * Logs into voice chat with the user id, display name and portrait value; the outcome arrives in
   * "voiceLoginCallback".
   */
  public void voiceLogin(String userId, String name, String portrait) {
    MelteviaSDK.voiceLogin(userId, name, portrait);
  }

  public void voiceLogout() {
    MelteviaSDK.voiceLogout();
  }

  /**
   * Joins or, in leaveChatRoom, leaves a voice chat room by id; neither method sends anything to
   * Unity itself.
   */
  public void joinChatRoom(String id) {
    MelteviaSDK.joinChatRoom(id);
  }

  public void leaveChatRoom(String id) {
    MelteviaSDK.leaveChatRoom(id);
  }

  public void startAudioSpeech(boolean textFlag) {
    MelteviaSDK.startAudioSpeech(textFlag);
  }

  public void stopAudioSpeech() {
    MelteviaSDK.stopAudioSpeech();
  }

  public void downloadFileByUrl(String url, String fileDownLoadPath) {
    MelteviaSDK.downloadFileByUrl(url, fileDownLoadPath);
  }

  public void initAdsVideoSDK() {
    MelteviaSDK.initAdsVideoSDK();
  }

  /**
   * Shows a rewarded video for the user; each ad event goes to its own Unity method with an empty
   * string, except the no-reward case, which sends the order id.
   */
  public void showAdsVideo(String userId) {
    MelteviaSDK.showAdsVideo(userId, new VideoAdsCallBack() {
      @Override
      public void VideoAdClicked() {
        UnitySendMessage(gameObjectName, "VideoAdClicked", "");
      }

      @Override
      public void onVideoAdClosed() {
        UnitySendMessage(gameObjectName, "onVideoAdClosed", "");
      }

      @Override
      public void onVideoAdDisplayed() {
        UnitySendMessage(gameObjectName, "onVideoAdDisplayed", "");
      }

      @Override
      public void onVideoAdReward() {
        UnitySendMessage(gameObjectName, "onVideoAdReward", "");
      }

      @Override
      public void onVideoAdDontReward(String orderId) {
        UnitySendMessage(gameObjectName, "onVideoAdDontReward", orderId);
      }
    });
  }

    /**
     * 请求权限
     *
     * @param requestCode 请求码
     * @param permissions 需要请求的权限
     */
    public void requestPermission(int requestCode, String[] permissions) {
        // Asks for the given permissions under the request code; the SDK's result JSON is
        // forwarded unchanged to "AskPermissionCallBack".
        MelteviaSDK.requestPermission(UnityPlayer.currentActivity, requestCode, permissions, new AskPermissionCallBack() {
            @Override
            public void result(String resultJson) {
                UnitySendMessage(gameObjectName, "AskPermissionCallBack", resultJson);
            }
        });
    }

    /**
     * 检查权限
     *
     * @param requestCode 请求码
     * @param permissions 需要检查的权限
     */
    public void checkPermission(int requestCode, String[] permissions) {
        // Checks the permissions without asking and forwards the SDK's result JSON unchanged to
        // "CheckPermissionCallBack".
        MelteviaSDK.checkPermission(UnityPlayer.currentActivity, requestCode, permissions, new CheckPermissionCallBack() {
            @Override
            public void result(String resultJson) {
                UnitySendMessage(gameObjectName, "CheckPermissionCallBack", resultJson);
            }
        });
    }

    /**
     * 打开权限设置
     *
     * @param requestCode 请求码
     * @param permissions 需要授予的权限
     */
    public void openPermissionsSetting(int requestCode, String[] permissions) {
        // Opens the permission settings; no callback is wired, so Unity receives nothing from this
        // call.
        MelteviaSDK.openPermissionsSetting(UnityPlayer.currentActivity, requestCode, permissions);
    }

    public void logout() {
      // Only the success case is wired, so "logoutSuccessCallback" is the sole message Unity
      // receives from a logout.
      MelteviaSDK.logout(UnityPlayer.currentActivity, new GameLogoutCallBack() {
        @Override
        public void logoutSuccessCallback() {
          UnitySendMessage(gameObjectName, "logoutSuccessCallback", "");
        }
      });
    }
}
