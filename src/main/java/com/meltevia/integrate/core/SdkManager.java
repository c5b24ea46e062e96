package com.meltevia.integrate.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.SwitchHolder;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.ConfigResult;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.FinishOrderParams;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.facade.ActivityListenerManager;
import com.meltevia.integrate.facade.AdsVideoManager;
import com.meltevia.integrate.facade.CallbackRegistry;
import com.meltevia.integrate.facade.PayManager;
import com.meltevia.integrate.facade.PushManager;
import com.meltevia.integrate.facade.ScreenShotManager;
import com.meltevia.integrate.facade.ShareLifecycleManager;
import com.meltevia.integrate.facade.ShareManager;
import com.meltevia.integrate.facade.UserManager;
import com.meltevia.integrate.facade.VoiceManager;
import com.meltevia.integrate.callback.AskPermissionCallBack;
import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.CheckPermissionCallBack;
import com.meltevia.integrate.callback.FinishOrderCallback;
import com.meltevia.integrate.callback.GameExitCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GameLogoutCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.GameSubmitDataCallBack;
import com.meltevia.integrate.callback.MakeOrderCallBack;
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
import com.meltevia.integrate.helper.AnalyticsReporter;
import com.meltevia.integrate.helper.SDKHelper;
import com.meltevia.integrate.helper.SdkInitializer;
import com.meltevia.integrate.helper.SdkRequestHelper;
import com.meltevia.integrate.util.LogUtil;
import com.meltevia.integrate.util.TypeCodeUtil;
import com.renlara.sdk.data.RData;

public final class SdkManager {
    private static SdkManager instance;

    private Activity activity;
    private SDKConfigData sdkConfig;
    private PayParams payParams;
    private CallbackRegistry callbackHolder;
    private LoginResult loginResult;
    private String orderId;
    private String thirdUserId = "";
    private boolean sdkInited = false;

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final ConfigResult fetchConfig(Activity context) {
        LogUtil.logDebug("getConfigData");
        activity = context;
        if (sdkConfig != null) {
        } else {
            PluginManager.getInstance();
            sdkConfig = PluginManager.loadDeveloperConfig(context);
        }
        return new ConfigResult();
    }

    public final SDKConfigData getConfigData(Activity context) {
        if (sdkConfig != null) {
            return sdkConfig;
        }
        PluginManager.getInstance();
        return PluginManager.loadDeveloperConfig(context);
    }

    public final SDKConfigData getConfigDataFromContext(Context context) {
        if (sdkConfig != null) {
            return sdkConfig;
        }
        PluginManager.getInstance();
        return PluginManager.loadDeveloperConfig(context);
    }

    private void initModules(Context ctx) {
        PluginManager.getInstance().loadPlugins(ctx);
        ActivityListenerManager.getInstance().init();
        UserManager.getInstance().init();
        PayManager.getInstance().init();
        ShareManager.getInstance().init();
        PushManager.getInstance().init();
        ShareLifecycleManager.getInstance().init();
        ScreenShotManager.getInstance().init();
        VoiceManager.getInstance().init();
        AdsVideoManager.getInstance().init();
        sdkInited = true;
        callbackHolder = new CallbackRegistry();
    }

    public final void initSdk(final Activity activity2, GameInitCallBack callBack) {
        LogUtil.logDebug("initSDK");
        activity = activity2;
        if (sdkConfig != null) {
        } else {
            PluginManager.getInstance();
            sdkConfig = PluginManager.loadDeveloperConfig(activity2);
        }
        if (!sdkInited) {
            initModules(activity2);
        }
        this.callbackHolder.setGameInitCallBack(callBack);
        AnalyticsReporter.reportInitPending();
        SdkInitializer.init(activity2, new GameInitCallBack() {
            public final void initSuccess() {
                activity2.runOnUiThread(new Runnable() {
                    public final void run() {
                        UserManager.getInstance().initSdk(activity2, SdkManager.this.getSDKConfig());
                    }
                });
            }

            public final void initFail(int i, String str) {
                SDKHelper.initFail(111101, "init fail");
            }

            public final void exInfoBack(String str) {
            }

            public final void localGoodsCallback(String str) {
            }
        });
    }

    public final void initSdkWithParams(final Activity activity2, String serverUrl, String appId, String packageId, GameInitCallBack callBack) {
        LogUtil.logDebug("initSDK 2");
        activity = activity2;
        if (sdkConfig != null) {
        } else {
            PluginManager.getInstance();
            sdkConfig = PluginManager.loadDeveloperConfig(activity2);
        }
        if (!sdkInited) {
            initModules(activity2);
        }
        this.callbackHolder.setGameInitCallBack(callBack);
        LogUtil.logDebug("中间层初始化开始");
        AnalyticsReporter.reportInitPending();
        SdkInitializer.initWithServer(activity2, serverUrl, appId, packageId, new GameInitCallBack() {
            public final void initSuccess() {
                LogUtil.logDebug("中间层初始化成功");
                activity2.runOnUiThread(new Runnable() {
                    public final void run() {
                        LogUtil.logDebug("渠道初始化开始");
                        UserManager.getInstance().initSdk(activity2, SdkManager.this.getSDKConfig());
                    }
                });
            }

            public final void initFail(int i, String str) {
                LogUtil.logDebug("中间层初始化失败");
                SDKHelper.initFail(111101, "init fail");
            }

            public final void exInfoBack(String str) {
            }

            public final void localGoodsCallback(String str) {
            }
        });
    }

    public final void login(final Activity activity2, final GameLoginCallBack callBack) {
        activity2.runOnUiThread(new Runnable() {
            public final void run() {
                if (SwitchHolder.getInstance().isEnabled()) {
                    SdkManager.this.callbackHolder.setGameLoginCallBack(callBack);
                    new LoginResult();
                    AnalyticsReporter.reportLoginStarted();
                    UserManager.getInstance().autoLogin(activity2);
                    return;
                }
                LogUtil.logDebug("未初始化,请先初始化再做登录操作");
                if (callBack != null) {
                    callBack.loginFail(-1, 111111, "not init!!!");
                }
            }
        });
    }

    public final void switchAccount(final Activity activity2, final int playType, final GameLoginCallBack callBack) {
        activity2.runOnUiThread(new Runnable() {
            public final void run() {
                if (SwitchHolder.getInstance().isEnabled()) {
                    SdkManager.this.callbackHolder.setGameLoginCallBack(callBack);
                    new LoginResult();
                    AnalyticsReporter.reportLoginStarted();
                    UserManager.getInstance().showLogin(activity2, playType);
                    return;
                }
                LogUtil.logDebug("未初始化,请先初始化再做切换操作");
                if (callBack != null) {
                    callBack.loginFail(playType, 111111, "not init!!!");
                }
            }
        });
    }

    public final void setSwitchListener(SDKSwitchCallBack listener) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setSDKSwitchCallBack(listener);
        } else {
            LogUtil.logDebug("未初始化,请先初始化再做设置切换监听操作");
        }
    }

    public final void submitExtraData(final Activity activity2, final SubmitExtraDataParams extraData, final GameSubmitDataCallBack callBack) {
        activity2.runOnUiThread(new Runnable() {
            public final void run() {
                SdkManager.this.callbackHolder.setGameSubmitDataCallBack(callBack);
                UserManager.getInstance().submitExtraData(activity2, extraData);
            }
        });
    }

    public final void setPayParams(PayParams params) {
        payParams = params;
    }

    public final PayParams getPayParams() {
        return payParams;
    }

    public final void exit(final Activity activity2, final GameExitCallBack callBack) {
        activity2.runOnUiThread(new Runnable() {
            public final void run() {
                SdkManager.this.callbackHolder.setGameExitCallBack(callBack);
                UserManager.getInstance().exit(activity2);
            }
        });
    }

    public final void makeOrder(Activity activity2, PayParams params, MakeOrderCallBack callBack) {
        this.callbackHolder.setMakeOrderCallBack(callBack);
        SdkRequestHelper.submitMakeOrder(activity2, params, callBack);
    }

    public final void pay(final Activity activity2, final PayParams payParams, final GamePayCallBack callBack) {
        activity2.runOnUiThread(new Runnable() {
            public final void run() {
                SdkManager.this.callbackHolder.setGamePayCallBack(callBack);
                PayManager.getInstance().pay(activity2, payParams);
            }
        });
    }

    public final void setFloatButtonVisible(final boolean isVisible) {
        if (SwitchHolder.getInstance().isEnabled()) {
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    UserManager.getInstance().setFloatVisible(activity, isVisible);
                }
            });
        } else {
            LogUtil.logDebug("未初始化，请先初始化再做设置悬浮按钮");
        }
    }

    public final void openPersonalCenter(Activity activity2, String userID, OpenPersonalCenterCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setOpenPersonalCenterCallback(callBack);
            UserManager.getInstance().openPersonalCenter(activity2, userID);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再打开用户中心");
        callBack.openPersonalCenterBack(TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not init or Login");
    }

    public final void openAchievementSystem(Activity activity2, AchievementParams params, OpenAchievementSystemCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setOpenAchievementSystemCallback(callBack);
            UserManager.getInstance().openAchievementSystem(activity2, params);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再打开成就系统");
        int type = -1;
        try {
            type = Integer.parseInt(params.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        callBack.openAchievementSystemBack(type, TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not init or Login");
    }

    public final void openEvaluationSystem(Activity activity2, String userID, OpenEvaluationSystemCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setOpenEvaluationSystemCallback(callBack);
            UserManager.getInstance().openEvaluationSystem(activity2, userID);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再打开评价系统");
        callBack.openEvaluationSystemBack(TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not init or Login");
    }

    public final void openCustomerService(Activity activity2, CustomerServiceParam params, OpenCustomerServiceCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setOpenCustomerServiceCallback(callBack);
            UserManager.getInstance().openCustomerService(activity2, params);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再打开客服系统");
        int type = -1;
        try {
            type = Integer.parseInt(params.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        callBack.openCustomerServiceBack(type, TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not init or Login");
    }

    public final void bindAccount(Activity activity2, int typeId, BindAccCallBack callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setBindAccCallBack(callBack);
            UserManager.getInstance().bindAccount(activity2, typeId);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再绑定账号");
        callBack.bindFail(typeId, TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not int or Login");
    }

    public final void unbindAccount(Activity activity2, int typeId, UnBindAccCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setUnBindAccCallback(callBack);
            UserManager.getInstance().unBindAccount(activity2, typeId);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再解绑账号");
        callBack.unBindFail(typeId, TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not int or Login");
    }

    public final void registerPush(Activity activity2, String userID, RegisterPushCallBack callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setRegisterPushCallBack(callBack);
            PushManager.getInstance().register(activity2, userID);
            return;
        }
        callBack.onFail(TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not int or Login");
        LogUtil.logDebug("未初始化，请初始化再注册推送");
    }

    public final void social(Activity activity2, SocialParams params, SocialCallBack callBack) {
        this.callbackHolder.setSocialCallBack(callBack);
        ShareManager.getInstance().share(activity2, params);
    }

    public final CallbackRegistry getCallbackHolder() {
        return callbackHolder;
    }

    public final void onApplicationCreate(Application application) {
        if (!sdkInited) {
            initModules(application);
        }
        ActivityListenerManager.getInstance().applicationOnCreate(application);
    }

    public final void attachBaseContext(Context baseContext) {
        if (!sdkInited) {
            initModules(baseContext);
        }
        ActivityListenerManager.getInstance().attachApplicationBaseContext(baseContext);
    }

    public final void applicationInit(Application application) {
        if (!sdkInited) {
            initModules(application);
        }
        ActivityListenerManager.getInstance().applicationInit(application);
    }

    public final void launchActivityOnCreate(Activity actv, Bundle savedInstanceState) {
        if (!sdkInited) {
            initModules(actv);
        }
        ActivityListenerManager.getInstance().launchActivityOnCreate(actv, savedInstanceState);
    }

    public final void activityOnConfigurationChanged(Configuration newConfig) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().activityOnConfigurationChanged(newConfig);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().onActivityResult(requestCode, resultCode, data);
        ShareLifecycleManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public final void onBackPressed() {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().onBackPressed();
    }

    public final void setBackPressedCallBack(BackPressedCallBack callBack) {
        if (!sdkInited) {
            initModules(activity);
        }
        this.callbackHolder.setBackPressedCallBack(callBack);
        ActivityListenerManager.getInstance().handleBackPressed();
    }

    public final void onPause() {
        if (!sdkInited) {
            initModules(activity);
        }
        RData.onPause();
        ActivityListenerManager.getInstance().onPause();
    }

    public final void onCreate(Activity activity2, Bundle savedInstanceState) {
        if (!sdkInited) {
            initModules(activity2);
        }
        RData.onCreate();
        ActivityListenerManager.getInstance().onCreate(activity2, savedInstanceState);
    }

    public final void onResume() {
        if (!sdkInited) {
            initModules(activity);
        }
        RData.onResume();
        ActivityListenerManager.getInstance().onResume();
    }

    public final void onRestart() {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().onRestart();
    }

    public final void onStart() {
        if (!sdkInited) {
            initModules(activity);
        }
        RData.onStart();
        ActivityListenerManager.getInstance().onStart();
    }

    public final void onNewIntent(Intent intent) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().onNewIntent(intent);
    }

    public final void onStop() {
        if (!sdkInited) {
            initModules(activity);
        }
        RData.onStop();
        ActivityListenerManager.getInstance().onStop();
    }

    public final void onDestroy() {
        if (!sdkInited) {
            initModules(activity);
        }
        RData.onDestroy();
        ActivityListenerManager.getInstance().onDestroy();
    }

    public final void activityAttachBaseContext(Context context) {
        if (!sdkInited) {
            initModules(context);
        }
        ActivityListenerManager.getInstance().attachActivityBaseContext(context);
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void applicationOnConfigurationChanged(Configuration configuration) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().applicationOnConfigurationChanged(configuration);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(Activity activity2) {
        this.activity = activity2;
    }

    public final SDKConfigData getSDKConfig() {
        return sdkConfig;
    }

    public final void setSDKConfig(SDKConfigData sdkConfigData) {
        this.sdkConfig = sdkConfigData;
    }

    public final String getThirdUserId() {
        return thirdUserId;
    }

    public final void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public final void setScreenShotCallBack(ScreenShotCallBack screenShotCallBack) {
        if (!sdkInited) {
            initModules(activity);
        }
        this.callbackHolder.setScreenShotCallBack(screenShotCallBack);
        ScreenShotManager.getInstance().startScreenShotListen(activity);
    }

    public final void stopScreenShot() {
        if (!sdkInited) {
            initModules(activity);
        }
        ScreenShotManager.getInstance().stopScreenShotListen(activity);
    }

    public final void playVideoAds(String id, VideoAdsCallBack videoAdsCallBack) {
        if (!sdkInited) {
            initModules(activity);
        }
        this.callbackHolder.setVideoAdsCallBack(videoAdsCallBack);
        AdsVideoManager.getInstance().showVideo(activity, id);
    }

    public final void initVideoAds() {
        if (!sdkInited) {
            initModules(activity);
        }
        AdsVideoManager.getInstance().initVideo(this.activity);
    }

    public final void closeVideoAds() {
        if (!sdkInited) {
            initModules(activity);
        }
        AdsVideoManager.getInstance().destroyVideo(activity);
    }

    public final void savePhoto(Activity activity2, String base64ImageData, SavePhotoCallBack savePhotoCallBack) {
        if (!sdkInited) {
            initModules(activity);
        }
        this.callbackHolder.setSavePhotoCallBack(savePhotoCallBack);
        ScreenShotManager.getInstance().saveGamePhotoToAlbum(activity2, base64ImageData);
    }

    public final void askPermission(Activity activity2, int requestCode, String[] permissions, AskPermissionCallBack askPermissionCallBack) {
        if (!sdkInited) {
            initModules(activity2);
        }
        this.callbackHolder.setAskPermissionCallBack(askPermissionCallBack);
        ActivityListenerManager.getInstance().requestPermission(activity2, requestCode, permissions);
    }

    public final void checkPermission(Activity activity2, int requestCode, String[] permissions, CheckPermissionCallBack checkPermissionCallBack) {
        if (!sdkInited) {
            initModules(activity2);
        }
        this.callbackHolder.setCheckPermissionCallBack(checkPermissionCallBack);
        ActivityListenerManager.getInstance().checkPermission(activity2, requestCode, permissions);
    }

    public final void openPermissionsSetting(Activity activity2, int requestCode, String[] permissions) {
        if (!sdkInited) {
            initModules(activity2);
        }
        ActivityListenerManager.getInstance().openPermissionsSetting(activity2, requestCode, permissions);
    }

    public final void verify(Activity activity2, String userID, VerifyCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setVerifyCallback(callBack);
            UserManager.getInstance().openVerify(activity2, userID);
            return;
        }
        callBack.finish(TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not int or Login");
        LogUtil.logDebug("未初始化，请初始化再实名认证");
    }

    public final void finishOrder(Activity activity2, FinishOrderParams params, FinishOrderCallback callBack) {
        this.callbackHolder.setFinishOrderCallback(callBack);
        SdkRequestHelper.submitFinishOrder(activity2, params, callBack);
    }

    public final void logout(Activity activity2, GameLogoutCallBack callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setGameLogoutCallBack(callBack);
            UserManager.getInstance().logout(activity2);
        }
    }

    public final LoginResult getLoginResult() {
        return loginResult;
    }

    public final void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }
}
