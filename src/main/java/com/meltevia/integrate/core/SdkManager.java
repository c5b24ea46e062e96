/*
 * Acts as a single entry point between the game and the SDK's managers: each public call stores
 * the game's callback in a shared CallbackRegistry, then hands the work to a manager (UserManager,
 * PayManager, ShareManager and others), which later reports results through that registry. Module
 * setup in initModules runs once, triggered by whichever comes first: an init call, an Application
 * or Activity lifecycle forward, or a feature call. Account and service features are gated on
 * SwitchHolder being enabled; lifecycle and feature calls instead force module setup. The instance
 * also holds shared state (current Activity, cached config, pay parameters, login result, order
 * id, third-party user id) for the rest of the SDK.
 */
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
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static SdkManager instance;

    /**
     * The last Activity given to fetchConfig, initSdk, initSdkWithParams or setActivity; lifecycle
     * forwards, ad and screenshot calls, and setFloatButtonVisible use it because they take no
     * Activity of their own.
     */
    private Activity activity;
    /**
     * Filled by fetchConfig, initSdk, initSdkWithParams or setSDKConfig; getConfigData and
     * getConfigDataFromContext read it but never store into it.
     */
    private SDKConfigData sdkConfig;
    private PayParams payParams;
    /**
     * Stays null until initModules runs, so every method that registers a callback needs one of
     * the init, lifecycle or feature entry points to have run first.
     */
    private CallbackRegistry callbackHolder;
    private LoginResult loginResult;
    private String orderId;
    private String thirdUserId = "";
    /**
     * Set only by initModules; every caller of initModules checks it first, so module setup
     * happens once per instance.
     */
    private boolean sdkInited = false;

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Caches the developer config on the first call and keeps the cached copy on later calls; it
     * also records the Activity. The returned ConfigResult is always a freshly constructed one and
     * carries nothing read here.
     */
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

    /**
     * Returns the cached config if present; otherwise it loads it again on every call without
     * caching, until fetchConfig or an init method stores a copy.
     */
    public final SDKConfigData getConfigData(Activity context) {
        if (sdkConfig != null) {
            return sdkConfig;
        }
        PluginManager.getInstance();
        return PluginManager.loadDeveloperConfig(context);
    }

    /**
     * Same lookup as getConfigData but accepts any Context, so it can run before an Activity
     * exists, for example from an Application.
     */
    public final SDKConfigData getConfigDataFromContext(Context context) {
        if (sdkConfig != null) {
            return sdkConfig;
        }
        PluginManager.getInstance();
        return PluginManager.loadDeveloperConfig(context);
    }

    /**
     * Plugins are loaded before the managers' init calls, so the managers can find them. The flag
     * is set before the registry is created; because every caller checks the flag, the registry is
     * built once and callbacks stored in it survive later calls.
     */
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

    /**
     * Order matters: the config is cached and modules are set up first, so the registry exists
     * before the init callback is stored. Only after that does SdkInitializer start; on success
     * the channel-level UserManager.initSdk receives the cached config.
     */
    public final void initSdk(final Activity activity, GameInitCallBack callBack) {
        LogUtil.logDebug("initSDK");
        this.activity = activity;
        if (sdkConfig != null) {
        } else {
            PluginManager.getInstance();
            sdkConfig = PluginManager.loadDeveloperConfig(activity);
        }
        if (!sdkInited) {
            initModules(activity);
        }
        // The game's callback is not passed to SdkInitializer; final results reach it through the
        // registry, while the anonymous callback below only drives the next step.
        this.callbackHolder.setGameInitCallBack(callBack);
        AnalyticsReporter.reportInitPending();
        SdkInitializer.init(activity, new GameInitCallBack() {
            public final void initSuccess() {
                // Switches to the activity's UI thread before channel initialization, whatever
                // thread SdkInitializer reports success on.
                activity.runOnUiThread(new Runnable() {
                    public final void run() {
                        UserManager.getInstance().initSdk(activity, SdkManager.this.getSDKConfig());
                    }
                });
            }

            public final void initFail(int errorCode, String errorMsg) {
                // The errorCode and errorMsg received here are not passed on; SDKHelper.initFail
                // always gets the fixed code 111101 and the text "init fail".
                SDKHelper.initFail(111101, "init fail");
            }

            // Extra info and local goods lists from the initializer are ignored on this path.
            public final void exInfoBack(String exInfo) {
            }

            public final void localGoodsCallback(String localGoodsList) {
            }
        });
    }

    /**
     * Same sequence as initSdk, but SdkInitializer.initWithServer also receives the server URL,
     * app id and package id given by the caller.
     */
    public final void initSdkWithParams(final Activity activity, String serverUrl, String appId, String packageId, GameInitCallBack callBack) {
        LogUtil.logDebug("initSDK 2");
        this.activity = activity;
        if (sdkConfig != null) {
        } else {
            PluginManager.getInstance();
            sdkConfig = PluginManager.loadDeveloperConfig(activity);
        }
        if (!sdkInited) {
            initModules(activity);
        }
        this.callbackHolder.setGameInitCallBack(callBack);
        LogUtil.logDebug("中间层初始化开始");
        AnalyticsReporter.reportInitPending();
        SdkInitializer.initWithServer(activity, serverUrl, appId, packageId, new GameInitCallBack() {
            public final void initSuccess() {
                LogUtil.logDebug("中间层初始化成功");
                activity.runOnUiThread(new Runnable() {
                    public final void run() {
                        LogUtil.logDebug("渠道初始化开始");
                        UserManager.getInstance().initSdk(activity, SdkManager.this.getSDKConfig());
                    }
                });
            }

            public final void initFail(int errorCode, String errorMsg) {
                LogUtil.logDebug("中间层初始化失败");
                // As in initSdk, the received error details are replaced by the fixed code 111101.
                SDKHelper.initFail(111101, "init fail");
            }

            public final void exInfoBack(String exInfo) {
            }

            public final void localGoodsCallback(String localGoodsList) {
            }
        });
    }

    /**
     * Runs entirely on the UI thread. When SwitchHolder is enabled, the callback is stored and
     * UserManager.autoLogin starts, and the result arrives later through the registry. Otherwise
     * the callback is failed at once with login type -1 and code 111111. A null callback is
     * tolerated only on that failure path.
     */
    public final void login(final Activity activity, final GameLoginCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            public final void run() {
                if (SwitchHolder.getInstance().isEnabled()) {
                    SdkManager.this.callbackHolder.setGameLoginCallBack(callBack);
                    new LoginResult();
                    AnalyticsReporter.reportLoginStarted();
                    UserManager.getInstance().autoLogin(activity);
                    return;
                }
                LogUtil.logDebug("未初始化,请先初始化再做登录操作");
                if (callBack != null) {
                    callBack.loginFail(-1, 111111, "not init!!!");
                }
            }
        });
    }

    /**
     * Works like login, but shows the login UI for the given loginType. Its failure reply echoes
     * that loginType, for example 2 gives loginFail(2, 111111, "not init!!!").
     */
    public final void switchAccount(final Activity activity, final int loginType, final GameLoginCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            public final void run() {
                if (SwitchHolder.getInstance().isEnabled()) {
                    SdkManager.this.callbackHolder.setGameLoginCallBack(callBack);
                    new LoginResult();
                    AnalyticsReporter.reportLoginStarted();
                    UserManager.getInstance().showLogin(activity, loginType);
                    return;
                }
                LogUtil.logDebug("未初始化,请先初始化再做切换操作");
                if (callBack != null) {
                    callBack.loginFail(loginType, 111111, "not init!!!");
                }
            }
        });
    }

    /**
     * Runs on the caller's thread. When SwitchHolder is disabled the listener is dropped with only
     * a log line, so the game must call this again after init.
     */
    public final void setSwitchListener(SDKSwitchCallBack listener) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setSDKSwitchCallBack(listener);
        } else {
            LogUtil.logDebug("未初始化,请先初始化再做设置切换监听操作");
        }
    }

    /**
     * Has no SwitchHolder gate; the callback is stored before UserManager.submitExtraData runs, so
     * a quick reply can still find it.
     */
    public final void submitExtraData(final Activity activity, final SubmitExtraDataParams extraData, final GameSubmitDataCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            public final void run() {
                SdkManager.this.callbackHolder.setGameSubmitDataCallBack(callBack);
                UserManager.getInstance().submitExtraData(activity, extraData);
            }
        });
    }

    /**
     * Only stores the params for other code to read; pay() takes its own PayParams argument and
     * does not use this field.
     */
    public final void setPayParams(PayParams params) {
        payParams = params;
    }

    public final PayParams getPayParams() {
        return payParams;
    }

    /**
     * The exit callback is registered on the UI thread just before UserManager.exit, so the
     * manager's reply goes to the latest callback.
     */
    public final void exit(final Activity activity, final GameExitCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            public final void run() {
                SdkManager.this.callbackHolder.setGameExitCallBack(callBack);
                UserManager.getInstance().exit(activity);
            }
        });
    }

    /**
     * Runs on the caller's thread. The callback is both stored in the registry and passed directly
     * to SdkRequestHelper.submitMakeOrder.
     */
    public final void makeOrder(Activity activity, PayParams params, MakeOrderCallBack callBack) {
        this.callbackHolder.setMakeOrderCallBack(callBack);
        SdkRequestHelper.submitMakeOrder(activity, params, callBack);
    }

    /**
     * The payParams parameter shadows the field, so this payment uses the argument and leaves the
     * stored field unchanged.
     */
    public final void pay(final Activity activity, final PayParams payParams, final GamePayCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            public final void run() {
                SdkManager.this.callbackHolder.setGamePayCallBack(callBack);
                PayManager.getInstance().pay(activity, payParams);
            }
        });
    }

    /**
     * Uses the stored activity for both the UI-thread hop and UserManager, not one supplied by the
     * caller.
     */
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

    /**
     * Runs on the caller's thread. On the disabled path the callback is invoked with no null
     * check, so callers must pass a non-null callback.
     */
    public final void openPersonalCenter(Activity activity, String userID, OpenPersonalCenterCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setOpenPersonalCenterCallback(callBack);
            UserManager.getInstance().openPersonalCenter(activity, userID);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再打开用户中心");
        callBack.openPersonalCenterBack(TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not init or Login");
    }

    public final void openAchievementSystem(Activity activity, AchievementParams params, OpenAchievementSystemCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setOpenAchievementSystemCallback(callBack);
            UserManager.getInstance().openAchievementSystem(activity, params);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再打开成就系统");
        // Recovers the request type for the failure reply: getType() "3" gives 3, while a
        // non-numeric or null type, or null params, throws inside the try and leaves -1.
        int type = -1;
        try {
            type = Integer.parseInt(params.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        callBack.openAchievementSystemBack(type, TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not init or Login");
    }

    /**
     * Follows the same gate-then-fail pattern as openPersonalCenter, without a type argument.
     */
    public final void openEvaluationSystem(Activity activity, String userID, OpenEvaluationSystemCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setOpenEvaluationSystemCallback(callBack);
            UserManager.getInstance().openEvaluationSystem(activity, userID);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再打开评价系统");
        callBack.openEvaluationSystemBack(TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not init or Login");
    }

    /**
     * Mirrors openAchievementSystem: on the disabled path, a type that does not parse becomes -1
     * in the failure reply.
     */
    public final void openCustomerService(Activity activity, CustomerServiceParam params, OpenCustomerServiceCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setOpenCustomerServiceCallback(callBack);
            UserManager.getInstance().openCustomerService(activity, params);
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

    /**
     * The failure reply passes back the caller's typeId together with ERROR_TYPE_NOT_INIT.
     */
    public final void bindAccount(Activity activity, int typeId, BindAccCallBack callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setBindAccCallBack(callBack);
            UserManager.getInstance().bindAccount(activity, typeId);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再绑定账号");
        callBack.bindFail(typeId, TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not int or Login");
    }

    /**
     * Same gate as bindAccount, delegating to UserManager.unBindAccount.
     */
    public final void unbindAccount(Activity activity, int typeId, UnBindAccCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setUnBindAccCallback(callBack);
            UserManager.getInstance().unBindAccount(activity, typeId);
            return;
        }
        LogUtil.logDebug("未初始化，请初始化再解绑账号");
        callBack.unBindFail(typeId, TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not int or Login");
    }

    /**
     * On the disabled path the callback fires before the log line; when enabled, PushManager
     * registers the given user id.
     */
    public final void registerPush(Activity activity, String userID, RegisterPushCallBack callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setRegisterPushCallBack(callBack);
            PushManager.getInstance().register(activity, userID);
            return;
        }
        callBack.onFail(TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not int or Login");
        LogUtil.logDebug("未初始化，请初始化再注册推送");
    }

    /**
     * No SwitchHolder gate; the callback is stored before ShareManager.share so the share result
     * can find it.
     */
    public final void social(Activity activity, SocialParams params, SocialCallBack callBack) {
        this.callbackHolder.setSocialCallBack(callBack);
        ShareManager.getInstance().share(activity, params);
    }

    public final CallbackRegistry getCallbackHolder() {
        return callbackHolder;
    }

    /**
     * Lifecycle forwards from here on first make sure modules are set up, then pass the event to
     * ActivityListenerManager; this one initializes with the Application context.
     */
    public final void onApplicationCreate(Application application) {
        if (!sdkInited) {
            initModules(application);
        }
        ActivityListenerManager.getInstance().applicationOnCreate(application);
    }

    /**
     * Gives modules the base context, which may be the earliest point module setup can run.
     */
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

    /**
     * Initializes modules with the launch activity but does not store it in the activity field.
     */
    public final void launchActivityOnCreate(Activity activity, Bundle savedInstanceState) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().launchActivityOnCreate(activity, savedInstanceState);
    }

    /**
     * Lifecycle forwards from here on initialize modules with the stored activity field, which is
     * null if no init, setActivity or fetchConfig call has run yet.
     */
    public final void activityOnConfigurationChanged(Configuration newConfig) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().activityOnConfigurationChanged(newConfig);
    }

    /**
     * The result goes first to ActivityListenerManager, then to ShareLifecycleManager together
     * with the stored activity.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().onActivityResult(requestCode, resultCode, data);
        ShareLifecycleManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * A plain forward of the system back press; backPressed below is the variant that also
     * registers a game callback.
     */
    public final void onBackPressed() {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().onBackPressed();
    }

    public final void backPressed(BackPressedCallBack callBack) {
        if (!sdkInited) {
            initModules(activity);
        }
        // The callback is stored before handleBackPressed so the manager can answer through the
        // registry.
        this.callbackHolder.setBackPressedCallBack(callBack);
        ActivityListenerManager.getInstance().handleBackPressed();
    }

    public final void onPause() {
        if (!sdkInited) {
            initModules(activity);
        }
        // RData is told of each pause, create, resume, start, stop and destroy before
        // ActivityListenerManager gets it; restart, new intent and permission results skip RData.
        RData.onPause();
        ActivityListenerManager.getInstance().onPause();
    }

    /**
     * Uses the activity argument for module setup but leaves the stored activity field unchanged.
     */
    public final void onCreate(Activity activity, Bundle savedInstanceState) {
        if (!sdkInited) {
            initModules(activity);
        }
        RData.onCreate();
        ActivityListenerManager.getInstance().onCreate(activity, savedInstanceState);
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

    /**
     * Initializes modules with the activity's base context rather than the stored activity.
     */
    public final void activityAttachBaseContext(Context context) {
        if (!sdkInited) {
            initModules(context);
        }
        ActivityListenerManager.getInstance().attachActivityBaseContext(context);
    }

    /**
     * Forwards permission results so managers can answer callbacks registered earlier by
     * askPermission or checkPermission.
     */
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

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns only the cached config and may return null, unlike getConfigData, which falls back
     * to loading.
     */
    public final SDKConfigData getSDKConfig() {
        return sdkConfig;
    }

    public final void setSDKConfig(SDKConfigData sdkConfigData) {
        this.sdkConfig = sdkConfigData;
    }

    public final String getThirdUserId() {
        return thirdUserId;
    }

    /**
     * Only stored here for other SDK code to read.
     */
    public final void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    /**
     * The callback is stored before listening starts; both start and stop use the stored activity.
     */
    public final void startScreenShotListen(ScreenShotCallBack screenShotCallBack) {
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

    /**
     * The ad id is passed to AdsVideoManager; results come back through the registered
     * VideoAdsCallBack.
     */
    public final void playVideoAds(String id, VideoAdsCallBack videoAdsCallBack) {
        if (!sdkInited) {
            initModules(activity);
        }
        this.callbackHolder.setVideoAdsCallBack(videoAdsCallBack);
        AdsVideoManager.getInstance().showVideo(activity, id);
    }

    /**
     * initVideoAds, playVideoAds and closeVideoAds all act on the stored activity.
     */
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

    /**
     * Module setup uses the stored activity, while the photo is saved through the activity
     * argument.
     */
    public final void savePhoto(Activity activity, String base64ImageData, SavePhotoCallBack savePhotoCallBack) {
        if (!sdkInited) {
            initModules(this.activity);
        }
        this.callbackHolder.setSavePhotoCallBack(savePhotoCallBack);
        ScreenShotManager.getInstance().saveGamePhotoToAlbum(activity, base64ImageData);
    }

    /**
     * Result is reported later through the stored AskPermissionCallBack, once
     * onRequestPermissionsResult is forwarded.
     */
    public final void askPermission(Activity activity, int requestCode, String[] permissions, AskPermissionCallBack askPermissionCallBack) {
        if (!sdkInited) {
            initModules(activity);
        }
        this.callbackHolder.setAskPermissionCallBack(askPermissionCallBack);
        ActivityListenerManager.getInstance().requestPermission(activity, requestCode, permissions);
    }

    public final void checkPermission(Activity activity, int requestCode, String[] permissions, CheckPermissionCallBack checkPermissionCallBack) {
        if (!sdkInited) {
            initModules(activity);
        }
        this.callbackHolder.setCheckPermissionCallBack(checkPermissionCallBack);
        ActivityListenerManager.getInstance().checkPermission(activity, requestCode, permissions);
    }

    /**
     * No callback is registered; the manager only opens the settings screen for the given request.
     */
    public final void openPermissionsSetting(Activity activity, int requestCode, String[] permissions) {
        if (!sdkInited) {
            initModules(activity);
        }
        ActivityListenerManager.getInstance().openPermissionsSetting(activity, requestCode, permissions);
    }

    /**
     * Like registerPush, the disabled path calls finish on the callback before logging, so
     * callBack must be non-null.
     */
    public final void verify(Activity activity, String userID, VerifyCallback callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setVerifyCallback(callBack);
            UserManager.getInstance().openVerify(activity, userID);
            return;
        }
        callBack.finish(TypeCodeUtil.ERROR_TYPE_NOT_INIT, "not int or Login");
        LogUtil.logDebug("未初始化，请初始化再实名认证");
    }

    /**
     * Like makeOrder, the callback is both stored and passed straight to SdkRequestHelper.
     */
    public final void finishOrder(Activity activity, FinishOrderParams params, FinishOrderCallback callBack) {
        this.callbackHolder.setFinishOrderCallback(callBack);
        SdkRequestHelper.submitFinishOrder(activity, params, callBack);
    }

    /**
     * When SwitchHolder is disabled nothing happens: no log line and no callback call.
     */
    public final void logout(Activity activity, GameLogoutCallBack callBack) {
        if (SwitchHolder.getInstance().isEnabled()) {
            this.callbackHolder.setGameLogoutCallBack(callBack);
            UserManager.getInstance().logout(activity);
        }
    }

    /**
     * Set only through setLoginResult.
     */
    public final LoginResult getLoginResult() {
        return loginResult;
    }

    public final void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    /**
     * Lazily creates the shared instance on first call and returns that same object afterwards.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }
}
