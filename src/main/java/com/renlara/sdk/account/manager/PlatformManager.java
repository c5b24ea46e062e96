/*
 * Main entry the game calls for the account SDK, as one shared instance. Start-up runs in a chain:
 * initSDK stores the init callback, sets up the image loader and helpers and asks for the
 * advertising id; AdIdInitCallBack then runs the SDK init, and SdkInitCallBack sets isInit on
 * success. Both login entries refuse to run until isInit is true, store the game's login callback
 * on two call managers and then hand off to AccountManager, which also receives activity results
 * first. Role data, back-press and lifecycle calls are forwarded to their helpers.
 */
package com.renlara.sdk.account.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.InitCallBack;
import com.renlara.interfaces.PlatformLoginCallBack;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.net.img.ImageLoader;
import com.renlara.netbeans.Road7CallManager;
import com.renlara.router.helper.AccountCallPayHelper;
import com.renlara.sdk.account.R;
import com.renlara.sdk.account.config.ApiUrls;
import com.renlara.sdk.account.helper.UserInfoHelper;
import com.renlara.sdk.account.interfaces.ChannelLoginCallBack;
import com.renlara.sdk.account.operator.SubmitRoleInfoOperator;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.DateUtil;
import com.renlara.sdk.utils.DeviceUtil;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

import java.security.SecureRandom;

public class PlatformManager {

  private Road7CallManager callManager;
  private ImageLoader imageLoader;
  /**
   * Set true by SdkInitCallBack once init succeeds; canLogin refuses logins until then.
   */
  public boolean isInit;

  private static PlatformManager instance;

  private PlatformManager() {
    if (callManager == null) {
      callManager = new Road7CallManager();
    }
  }


  /**
   * Reports the reason through loginFail and returns false when there is no activity or init has
   * not finished.
   */
  private boolean canLogin(Activity activity, PlatformLoginCallBack loginCallBack) {
    if (activity == null) {
      loginCallBack.loginFail("auto login fail activity is null ");
      return false;
    }

    if (!isInit) {
      loginCallBack.loginFail(activity.getString(ResourceUtil.getStringId(activity, "txt_noinit")));
      return false;
    }

    return true;
  }

  public static PlatformManager getInstance() {
    if (instance == null) {
      instance = new PlatformManager();
    }
    return instance;
  }

  //自动登录
  public void autoLogin(final Activity activity, PlatformLoginCallBack loginCallBack,boolean showFloat) {

    if (!canLogin(activity, loginCallBack)) {
      return;
    }
    // A call that CommonUtil flags as a double click returns without notifying the callback.
    if (CommonUtil.isDoubleClick()) {
      return;
    }

    setLoginCallBack(loginCallBack);
    AccountManager.getInstance().autoLogin(activity, showFloat);
    SDKFunctionHelper.getInstance().loginEvent(activity, "2");
  }

  /**
   * Picks the channel by number: 0 local guest, 2 Facebook, 4 Google, 6 VK; any other value does
   * nothing, so the callback is never called.
   */
  public void channelLogin(Activity activity, int channelType, ChannelLoginCallBack callBack) {
    switch (channelType) {
      //本地账号
      case 0:
        loginWithLocalAccount(activity, callBack);
        break;
      //facebook
      case 2:
        AccountManager.getInstance()
            .loginWithFacebook(
                activity, new FacebookLoginCallBack(this,callBack));
        break;
      //google
      case 4:
        AccountManager.getInstance().loginWithGoogle(activity, new GoogleLoginCallBack(this,callBack));
        break;
      //vk
      case 6:
        AccountManager.getInstance().loginWithVk(activity, new VkLoginCallBack(this,callBack));
        break;
      default:
        break;
    }
  }

  public void initSDK(Activity activity, InitCallBack initCallBack) {

    callManager.setInitCallBack(initCallBack);
    LogUtils.e("---1");
    // The init callback goes both to this manager's own Road7CallManager and to the shared
    // instance.
    Road7CallManager.getInstance().setInitCallBack(initCallBack);
    // The image loader is created on the first init only and registered with SDKFunctionHelper.
    if (imageLoader == null) {
      imageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
      //设置图片加载器
      SDKFunctionHelper.getInstance().setImageLoader(imageLoader);
    }
    SDKFunctionHelper.getInstance().initHelper(activity);
    LogUtils.e("---2");
    // Init continues asynchronously once the advertising id is known.
    DeviceUtil.getAdidAsy(activity, new AdIdInitCallBack(this,activity));
  }

  public void login(ParseResultCallBack callBack) {
    AccountManager.getInstance().login(callBack);
  }

  /**
   * Account logins see the result first, then the pay helper gets the same result.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    AccountManager.getInstance().onActivityResult(requestCode, resultCode, data);
    AccountCallPayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  public void onBackPressed(Activity activity) {
    SDKFunctionHelper.getInstance().onBackPressed(activity);
  }

  /**
   * Asks for exit confirmation; a null activity shows nothing.
   */
  public void onBackPressedBySystemDialog(Activity activity) {
    if (activity != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
      builder.setTitle(ResourceUtil.getString(activity, "txt_warn"))
          .setMessage(ResourceUtil.getString(activity, "txt_exit_tip"))
          .setPositiveButton(
              ResourceUtil.getString(activity, "txt_confirm"), new ExitConfirmListener(this,activity))
          .setNegativeButton(
              ResourceUtil.getString(activity, "txt_cancel"), new ExitCancelListener(this));
      builder.create();
      builder.show();
    }
  }

  public void onDestory() {
    SDKFunctionHelper.getInstance().onDestroy();
  }

  public void onSaveInstanceState(Bundle outState) {}

  public void onPause() {
    SDKFunctionHelper.getInstance().onPause();
  }
  public void onResume() {
    SDKFunctionHelper.getInstance().onResume();
  }

  //使用完整sdk登录弹窗
  public void openLogin(Activity activity, PlatformLoginCallBack loginCallBack) {
    if (!canLogin(activity, loginCallBack)) {
      return;
    }
    if (CommonUtil.isDoubleClick()) {
      return;
    }
    setLoginCallBack(loginCallBack);
    AccountManager.getInstance().showAccountCenter(activity);
    SDKFunctionHelper.getInstance().loginEvent(activity, "2");
  }

  public void register(UserInfo userInfo, ParseResultCallBack callBack) {
    AccountManager.getInstance().register(userInfo, callBack);
  }

  public void submitRoleData(int type, GameRoleBean roleData, ParseResultCallBack callBack) {
    SubmitRoleInfoOperator operator = new SubmitRoleInfoOperator(type, roleData);
    operator.setCallBack(callBack);
    operator.requestSubmitRoleInfo();
  }

  /**
   * Type 9 skips the server submission and user-id stamping but still sends the game event. Any
   * exception stops the remaining steps, the event report included, and is only printed.
   */
  public void submitRoleData(int type, GameRoleBean roleData) {
    try {
      if (type != 9) {
        roleData.setUserId(
            String.valueOf(
                SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserId()));

        SDKFunctionHelper.getInstance().getResponse().setGameRoleBean(roleData);
        SubmitRoleInfoOperator operator = new SubmitRoleInfoOperator(type, roleData);
        // The server reply is ignored here; callers needing it use the overload taking a callback.
        operator.setCallBack(new NoOpResultCallBack(this));
        operator.requestSubmitRoleInfo();
      }

      EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext())
          .gameEvent(type, roleData, DateUtil.getCurrentTimeFormat());

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stored on both the own call manager and the shared instance, as initSDK does for the init
   * callback.
   */
  private void setLoginCallBack(PlatformLoginCallBack loginCallBack) {
    callManager.setLoginCallBack(loginCallBack);
    Road7CallManager.getInstance().setLoginCallBack(loginCallBack);
  }

  //本地游客登录
  private void loginWithLocalAccount(Activity activity, ChannelLoginCallBack callBack) {
    NetParamsBean params = new NetParamsBean();
    UserInfo localUser = UserInfoHelper.getInstance().getUserInfoByUserType(activity, 0);
    if (localUser != null) {
      //有游客账号
      ApiUrls.loginMode = 2;
      LogUtils.e("有游客账号");
      params.setAutoLogin(true);
    } else {
      //无游客账号,注册登录
      LogUtils.e("无游客账号，注册登录");
      UserInfo userInfo = new UserInfo();
      userInfo.setUserName("");
      userInfo.setPwd(generateRandomPassword());
      userInfo.setAccountType(0);
      userInfo.setUserType(0);
      userInfo.setEmail("");
      ApiUrls.loginMode = 1;
      localUser = userInfo;
      params.setFirstLogin(true);
    }

    callBack.success(localUser, params);
  }

  /**
   * Returns 8 decimal digits drawn from SecureRandom, such as 04918273; a leading zero is kept
   * because each digit is appended as text.
   */
  private String generateRandomPassword() {
    SecureRandom random = new SecureRandom();
    StringBuilder builder = new StringBuilder();
    int repeatCount = 8;
    for (int i = 0; i < repeatCount; i++) {
      builder.append(random.nextInt(10));
    }
    return builder.toString();
  }
 
}
