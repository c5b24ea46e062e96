/*
 * Static entry point that a game calls into; each public method checks its arguments and then
 * hands the work to the SdkManager singleton, or to VoiceManager or UserManager. Many
 * Activity-taking methods first run configResult, which stores the Activity in SdkManager and
 * fetches config, and then upload an interface check with an integer code before delegating.
 * Methods without an Activity parameter, such as setFloatVisible and the lifecycle hooks, read
 * back the Activity stored by the last configResult call for that same preamble; if none is
 * stored, they skip the preamble but still delegate. A failed argument check returns silently, so
 * the callback is never invoked and no error is raised.
 */
package com.meltevia.integrate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.ConfigResult;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.FinishOrderParams;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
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
import com.meltevia.integrate.callback.VoiceCallback;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.facade.UserManager;
import com.meltevia.integrate.facade.VoiceManager;
import com.meltevia.integrate.helper.AnalyticsReporter;
import com.meltevia.integrate.helper.InterfaceLogHelper;
import com.meltevia.integrate.util.LogUtil;

/**
 * SDK对外接口入口类
 */
public class MelteviaSDK {
    /**
     * Private so the class is used only through its static methods.
     */
    private MelteviaSDK() {
    }

    /**
     * Returns null for a null Activity; otherwise the Activity is stored on SdkManager as a side
     * effect of configResult.
     */
    public static ConfigResult getConfigData(Activity context) {
        if (context == null) return null;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 0);
        // The ConfigResult returned comes from this second configResult call, made after the check
        // upload, not from the call above.
        return configResult(context);
    }

    /**
     * Reads config through SdkManager without storing the Activity and without uploading a check,
     * unlike getConfigData.
     */
    public static SDKConfigData getData(Activity context) {
        if (context == null) return null;
        return SdkManager.getInstance().getConfigData(context);
    }

    /**
     * Overload needing only a Context, served by getConfigDataFromContext; returns null for a null
     * Context.
     */
    public static SDKConfigData getData(Context context) {
        if (context == null) return null;
        return SdkManager.getInstance().getConfigDataFromContext(context);
    }

    /**
     * Shared preamble: the Activity is recorded with setActivity before fetchConfig runs, and it
     * is this stored Activity that the no-argument methods below later read back through
     * getActivity.
     */
    private static ConfigResult configResult(Activity context) {
        SdkManager.getInstance().setActivity(context);
        return SdkManager.getInstance().fetchConfig(context);
    }
    /**
     * 初始化SDK
     *
     * @param callBack 初始化回调
     */
    public static void initSDK(Activity context, GameInitCallBack callBack) {
        // A null Activity or callback ends the call here, so the game never hears an init result
        // for it.
        if (context == null || callBack == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 1);
        SdkManager.getInstance().initSdk(context, callBack);
    }

    /**
     * Variant that passes an explicit server URL, app ID and package ID to initSdkWithParams
     * instead of calling initSdk.
     */
    public static void initSDK(Activity context,
                               String serverUrl,
                               String appId,
                               String packageId,
                               GameInitCallBack gameInitCallBack) {
        if (context == null || gameInitCallBack == null) return;
        // TextUtils.isEmpty is true for null or "", so appId = "" returns here with no callback.
        // Because this check runs before configResult, a rejected call stores nothing and uploads
        // nothing.
        if (TextUtils.isEmpty(serverUrl) ||
                TextUtils.isEmpty(appId) ||
                TextUtils.isEmpty(packageId)
        ) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 1);
        SdkManager.getInstance().initSdkWithParams(context, serverUrl, appId, packageId, gameInitCallBack);
    }




    //语音
    /**
     * 初始化语音
     */
    public static void initVoice(Activity context, final VoiceCallback callback) {
        // The voice methods below skip configResult and the check upload; this one only needs a
        // non-null Activity and callback.
        if (context == null || callback == null) {
            return;
        }
        SessionHolder.getInstance();
        VoiceManager.getInstance().initVoice(context, callback);
    }

    /**
     * Only the URL is checked; playTime reaches downloadAudioMessage unchanged, including zero or
     * negative values.
     */
    public static void downloadVoice(long playTime, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SessionHolder.getInstance();
        VoiceManager.getInstance().downloadAudioMessage(playTime, url);
    }

    /**
     * An empty path is dropped, but maxTime is not range-checked here.
     */
    public static void startRecordAudio(String filePath, int maxTime) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        SessionHolder.getInstance();
        VoiceManager.getInstance().startRecordAudio(filePath, maxTime);
    }

    /**
     * No guard: a null or empty account is forwarded to VoiceManager as is.
     */
    public static void stopAndSendAudio(String account) {
        SessionHolder.getInstance();
        VoiceManager.getInstance().stopAndSendAudio(account);
    }

    /**
     * An empty room ID is ignored; the same rule holds in leaveChatRoom.
     */
    public static void joinChatRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        SessionHolder.getInstance();
        VoiceManager.getInstance().joinChatRoom(roomId);
    }

    public static void leaveChatRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        SessionHolder.getInstance();
        VoiceManager.getInstance().leaveChatRoom(roomId);
    }

    public static void cancelRecordAudio() {
        SessionHolder.getInstance();
        VoiceManager.getInstance().cancelRecordAudio();
    }

    /**
     * The duration arrives as a String and only its emptiness is checked, not whether it holds a
     * number.
     */
    public static void startPlayAudio(String audioSeconds) {
        if (TextUtils.isEmpty(audioSeconds)) {
            return;
        }
        SessionHolder.getInstance();
        VoiceManager.getInstance().startPlayAudio(audioSeconds);
    }

    public static void stopPlayAudio() {
        SessionHolder.getInstance();
        VoiceManager.getInstance().stopPlayAudio();
    }

    /**
     * Credentials go to VoiceManager.login with no null or empty check.
     */
    public static void voiceLogin(String appKey, String userId, String token) {
        SessionHolder.getInstance();
        VoiceManager.getInstance().login(appKey, userId, token);
    }

    public static void voiceLogout() {
        SessionHolder.getInstance();
        VoiceManager.getInstance().logout();
    }

    public static void startAudioSpeech(boolean isStartSpeech) {
        SessionHolder.getInstance();
        VoiceManager.getInstance().startAudioSpeech(isStartSpeech);
    }

    public static void stopAudioSpeech() {
        SessionHolder.getInstance();
        VoiceManager.getInstance().stopAudioSpeech();
    }
    /**
     * Unlike downloadVoice, neither url nor path is checked for emptiness before forwarding.
     */
    public static void downloadFileByUrl(String url,String path){
        SessionHolder.getInstance();
        VoiceManager.getInstance().downloadFileByUrl(url,path);
    }
    /**
     * 自动登陆
     */
    public static void autoLogin(Activity context, GameLoginCallBack callBack) {
        // Delegates to SdkManager.login after the usual refresh and check upload.
        if (context == null || callBack == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 2);
        SdkManager.getInstance().login(context, callBack);
    }


    /**
     * 切换账号
     *
     * @param context  需要使用Activity的Context
     * @param type     登录类型
     * @param callBack 登陆成功等信息回调
     */
    public static void showLogin(Activity context, int type, GameLoginCallBack callBack) {
        // The login type is passed to switchAccount unchanged; no range check happens here.
        if (context == null || callBack == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 3);
        SdkManager.getInstance().switchAccount(context, type, callBack);
    }

    /**
     * 设置退出登录监听
     *
     * @param activity 需要使用Activity的Context
     * @param callBack 退出登录回调
     */
    public static void switchListener(Activity activity, SDKSwitchCallBack callBack) {
        // The Activity is used only for the refresh and check upload; the listener itself is
        // handed straight to SdkManager.
        if (activity == null || callBack == null) return;
        configResult(activity);
        InterfaceLogHelper.uploadInterfaceCheck(activity, 4);
        SdkManager.getInstance().setSwitchListener(callBack);
    }

    /**
     * 提交用户数据
     *
     * @param context  需要使用Activity的Context
     * @param params   需要提交的数据
     * @param callBack 接口执行回调
     */
    public static void submitExtraData(Activity context, SubmitExtraDataParams params, GameSubmitDataCallBack callBack) {
        // All three arguments must be non-null; otherwise nothing is submitted and the callback
        // stays silent.
        if (context == null || callBack == null || params == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 5);
        SdkManager.getInstance().submitExtraData(context, params, callBack);
    }

    /**
     * 退出SDK
     *
     * @param context  需要使用Activity的Context
     * @param callBack 退出SDK回调
     */
    public static void exit(Activity context, GameExitCallBack callBack) {
        // Exit flow: refresh and check upload, then SdkManager.exit with the caller's callback.
        if (context == null || callBack == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 6);
        SdkManager.getInstance().exit(context, callBack);
    }


    /**
     * Unlike pay, this skips configResult and the check upload, so the Activity is not stored on
     * SdkManager here.
     */
    public static void makeOrder(Activity context, PayParams params, MakeOrderCallBack callBack){
        if (context == null || params == null || callBack == null) return;
        SdkManager.getInstance().makeOrder(context,params,callBack);
    }

    /**
     * Same pattern as makeOrder: null checks, then direct delegation with no refresh or check
     * upload.
     */
    public static void finishOrder(Activity context, FinishOrderParams params,FinishOrderCallback callback){
        if (context == null || params == null || callback == null) return;
        SdkManager.getInstance().finishOrder(context,params,callback);
    }

    /**
     * 支付SDK
     *
     * @param context  需要使用Activity的Context
     * @param params   需要在支付阶段上报的数据
     * @param callBack 支付SDK回调
     */
    public static void pay(Activity context, PayParams params, GamePayCallBack callBack) {
        // Payment goes through the full preamble before SdkManager.pay receives the parameters.
        if (context == null || params == null || callBack == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 7);
        SdkManager.getInstance().pay(context, params, callBack);
    }

    /**
     * 设置SDK浮标是否可见
     *
     * @param visible false:浮标不可见,true:浮标可见
     */
    public static void setFloatVisible(boolean visible) {
        // There is no Activity parameter, so the one stored by the last configResult is used; when
        // none is stored, the float button is still toggled.
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 8);
        }
        SdkManager.getInstance().setFloatButtonVisible(visible);
    }

    /**
     * Android原生接口的onActivityResult方法
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three values are forwarded unchanged, including a null Intent. The hooks below
        // follow the same stored-Activity pattern.
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 12);
        }
        SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Android原生接口的onBackPressed方法
     */
    public static void onBackPressed() {
        // The stored Activity is looked up on every call, so it reflects whichever Activity most
        // recently passed through configResult.
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 13);
        }
        SdkManager.getInstance().onBackPressed();
    }

    /**
     * Android原生接口的onPause
     */
    public static void onPause() {
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 14);
        }
        SdkManager.getInstance().onPause();
    }

    /**
     * Android原生接口的onResume
     */
    public static void onResume() {
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 15);
        }
        SdkManager.getInstance().onResume();
    }

    /**
     * Android原生接口的onStart
     */
    public static void onStart() {
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 16);
        }
        SdkManager.getInstance().onStart();
    }

    /**
     * Android原生接口的onRestart
     */
    public static void onRestart() {
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 17);
        }
        SdkManager.getInstance().onRestart();
    }

    /**
     * Android原生接口的onNewIntent
     */
    public static void onNewIntent(Intent intent) {
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 18);
        }
        SdkManager.getInstance().onNewIntent(intent);
    }

    /**
     * Android原生接口的onStop
     */
    public static void onStop() {
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 19);
        }
        SdkManager.getInstance().onStop();
    }

    /**
     * Android原生接口的onDestroy
     */
    public static void onDestroy() {
        // configResult still runs on the stored Activity just before SdkManager.onDestroy is told
        // to tear down.
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 20);
        }
        SdkManager.getInstance().onDestroy();
    }

    /**
     * 打开个人中心
     */
    public static void openPersonalCenter(Activity context, final String gameExtra, OpenPersonalCenterCallback openPersonalCenterCallback) {
        // Only the Activity is checked; a null gameExtra or callback is forwarded as is.
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 21);
            SdkManager.getInstance().openPersonalCenter(context, gameExtra, openPersonalCenterCallback);
        }
    }

    /**
     * 实名认证
     */
    public static void openVerify(Activity context,final String gameExtra,VerifyCallback verifyCallBack){
        // Same guard as openPersonalCenter, and the same interface check code is uploaded before
        // delegating to verify.
        if(context != null){
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 21);
            SdkManager.getInstance().verify(context,gameExtra,verifyCallBack);
        }
    }

    public static void bindAccount(Activity context, int loginType, BindAccCallBack callBack) {
        // Only the Activity is checked, so a null callback can reach bindAccount.
        if (context == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 22);
        SdkManager.getInstance().bindAccount(context, loginType, callBack);
    }

    /**
     * 通知SDK账户更新成功
     */
    public static void updateAccSuccess() {
        // Falls back to the stored Activity for the preamble, as the lifecycle hooks do.
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 23);
        }
        SdkManager.getInstance();
        // The update reaches UserManager only while SwitchHolder reports enabled; otherwise a
        // debug message is logged and the call ends with no error to the caller.
        if (SwitchHolder.getInstance().isEnabled()) {
           UserManager.getInstance().updateAccSuccess();
        } else {
            //未初始化，请初始化再调用更新账户成功！
            LogUtil.logDebug("未初始化，请初始化再调用更新账户成功！");
        }

    }

    /**
     * 分享接口
     */
    public static void socialPlugin(Activity context, SocialParams socialParams, SocialCallBack socialCallBack) {
        // Neither socialParams nor socialCallBack is null-checked before social is called.
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 24);
            SdkManager.getInstance().social(context, socialParams,socialCallBack);
        }
    }

    /**
     * 当游戏监听到返回键时执行
     */
    public static void backPressed(BackPressedCallBack backPressedCallBack) {
        // Differs from onBackPressed in taking a callback; the same stored-Activity preamble runs
        // first.
        Activity context = SdkManager.getInstance().getActivity();
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 25);
        }
        SdkManager.getInstance().backPressed(backPressedCallBack);
    }

    /**
     *
     * 游戏在Activity执行OnCreate()方法，必须在游戏的Activity执行
     */
    public static void onCreate(Activity context, Bundle savedInstanceState) {
        // Calling this from the game Activity's onCreate stores that Activity through
        // configResult, which the no-argument hooks rely on later.
        if (context != null) {
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 26);
            SdkManager.getInstance().onCreate(context, savedInstanceState);
        }
    }

    /**
     *
     * 上报游戏事件
     * @param extendData :上报数据
     * @param gameEventType :上报事件类型
     */
    public static void gameEvent(Activity context,SubmitExtraDataParams extendData,final String gameEventType){
        // A null Activity skips the event and the analytics report below.
        if(context != null){

            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 27);
            SdkManager.getInstance();
            // Same SwitchHolder gate as updateAccSuccess: when it is disabled, the event is only
            // logged.
            if (SwitchHolder.getInstance().isEnabled()) {
                UserManager.getInstance().gameEvent(context,extendData, gameEventType);
            } else {
                //未初始化，请初始化再发送游戏事件
                LogUtil.logDebug("未初始化，请初始化再发送游戏事件");
            }

            // Runs whether or not the gate above let the event through, and extendData is not
            // null-checked first.
            AnalyticsReporter.reportExtraData(extendData);

        }
    }

    /**
     * Refreshes config but, unlike its neighbours, uploads no interface check.
     */
    public static void registerPush(Activity context,String tag,RegisterPushCallBack registerPushCallBack){
        if(context != null){
            configResult(context);
            SdkManager.getInstance().registerPush(context,tag,registerPushCallBack);
        }
    }

    public static void unBindAccount(Activity context, int loginType, final UnBindAccCallback unBindAccCallback) {
        // Only the Activity is checked; the callback may be null when forwarded.
        if (context == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 28);
        SdkManager.getInstance().unbindAccount(context, loginType, unBindAccCallback);
    }

    /**
     * 打开成就系统
     */
    public static void openAchievementSystem(Activity context, AchievementParams achievementParams, OpenAchievementSystemCallback callback) {
        // achievementParams and callback are forwarded without null checks.
        if(context == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 29);
        SdkManager.getInstance().openAchievementSystem(context, achievementParams, callback);
    }

    /**
     * 打开评价系统
     */
    public static void openEvaluationSystem(Activity context, String gameExtra, OpenEvaluationSystemCallback callback) {
        // gameExtra and callback are passed to openEvaluationSystem unchecked.
        if(context == null) return;
        configResult(context);
        InterfaceLogHelper.uploadInterfaceCheck(context, 30);
        SdkManager.getInstance().openEvaluationSystem(context, gameExtra, callback);
    }

    /**
     * 打开客服
     */
    public static void openCustomerService(Activity context,CustomerServiceParam param,OpenCustomerServiceCallback callback){
        // Nothing happens for a null Activity; param and callback are not checked.
        if(context != null){
            configResult(context);
            InterfaceLogHelper.uploadInterfaceCheck(context, 31);
            SdkManager.getInstance().openCustomerService(context,param,callback);
        }
    }

    /**
     *
     * 在启动Activity的onCreate()中调用
     */
    public static void launchActivityOnCreate(Activity context, Bundle savedInstanceState) {
        // No configResult here, so the launch Activity is not stored as the Activity the hooks
        // read back.
        if(context==null) return;
        SdkManager.getInstance().launchActivityOnCreate(context,savedInstanceState);
    }

    /**
     *
     *游戏的Activity执行onConfigurationChanged(Configuration newConfig)
     */
    public static void activityOnConfigurationChanged(Configuration newConfig) {
        // A null Configuration is dropped.
        if(newConfig != null) {
            SdkManager.getInstance().activityOnConfigurationChanged(newConfig);
        }
    }

    /**
     *
     *在游戏中Activity的onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)方法中调用
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // No guard at all: the arrays are forwarded exactly as received.
        SdkManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 游戏Activity的attachBaseContext(Context newBase)方法调用
     */
    public static void activityAttachBaseContext(Context newBase) {
        // Only a Context is available, so no config refresh or check upload happens; a null
        // Context is ignored.
        if (newBase != null)
            SdkManager.getInstance().activityAttachBaseContext(newBase);
    }
    /**
     * 游戏开始截屏监听
     */
    public static void startScreenShotListen(ScreenShotCallBack screenShotCallBack) {
        // The callback is forwarded without a null check; stopScreenShotListen is the matching
        // call that ends listening.
        SdkManager.getInstance().startScreenShotListen(screenShotCallBack);
    }

    /**
     * 游戏关闭截屏监听
     */
    public static void stopScreenShotListen() {
        SdkManager.getInstance().stopScreenShot();
    }

    /**
     * 展示视频广告
     */
    public static void showAdsVideo(String requestKey, VideoAdsCallBack videoAdsCallBack) {
        // requestKey and callback go straight to playVideoAds with no checks.
        SdkManager.getInstance().playVideoAds(requestKey, videoAdsCallBack);
    }



    /**
     * 游戏初始化广告SDK
     */
    public static void initAdsVideoSDK() {
        // Pairs with onAdsVideoDestroy, which calls closeVideoAds.
        SdkManager.getInstance().initVideoAds();
    }

    /**
     * 游戏关闭广告SDK
     */
    public static void onAdsVideoDestroy() {
        SdkManager.getInstance().closeVideoAds();
    }

    /**
     * Only the Activity is checked; filePath may be null or empty when forwarded.
     */
    public static void saveGamePhotoToAlbum(Activity activity, String filePath, SavePhotoCallBack savePhotoCallBack) {
        if (activity != null) {
            SdkManager.getInstance().savePhoto(activity, filePath, savePhotoCallBack);
        }
    }

    /**
     * 权限申请
     */
    public static void requestPermission(Activity context, int requestCode, String[] permissions, AskPermissionCallBack askPermissionCallBack) {
        // requestCode and permissions pass through unchanged for askPermission to handle.
        if (context != null) {
            SdkManager.getInstance().askPermission(context, requestCode, permissions, askPermissionCallBack);
        }
    }

    /**
     * Same guard as requestPermission; the result arrives through the callback.
     */
    public static void checkPermission(Activity context, int requestCode, String[] permissions, CheckPermissionCallBack checkPermissionCallBack) {
        if (context != null) {
            SdkManager.getInstance().checkPermission(context, requestCode, permissions, checkPermissionCallBack);
        }
    }

    /**
     * No callback here; only a non-null Activity is required.
     */
    public static void openPermissionsSetting(Activity context, int requestCode, String[] permissions) {
        if (context != null) {
            SdkManager.getInstance().openPermissionsSetting(context, requestCode, permissions);
        }
    }

    /**
     * Skips configResult and the check upload; a null callback is forwarded.
     */
    public static void logout(Activity activity, GameLogoutCallBack callBack) {
        if (activity != null) {
            SdkManager.getInstance().logout(activity, callBack);
        }
    }

    /**
     * 获取最近一次登录的用户信息
     */
    public static LoginResult getLoginResult(){
        // Returns whatever LoginResult SdkManager holds, without needing an Activity or running
        // any refresh.
        return SdkManager.getInstance().getLoginResult();
    }
}
