/*
 * Bridges native code and a Java host object. startJNI stores the NativeInterface in a static
 * field, loads the native library, calls the native start, and then runs MelteviaSDK.onCreate with
 * the host as its Activity. The static methods that have bodies forward each call, with its
 * arguments unchanged, to that stored object. The native declarations are implemented in the
 * loaded library and carry result strings or codes into native code. startJNI must run first,
 * because every forwarder dereferences the static field and throws NullPointerException while it
 * is unset.
 */
package com.meltevia.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.meltevia.integrate.MelteviaSDK;

public class SDKJNI {

    /**
     * This is the single host shared by all forwarders, and a later startJNI call replaces it.
     */
    private static NativeInterface nativeInterface;

    public static void startJNI(NativeInterface instance, Bundle savedInstanceState) {
        // All the startup steps share one catch that discards Exceptions without logging, so a
        // failure partway through leaves the later steps unrun.
        try {
            // The host is set before start(), so a forwarder called while start() runs already
            // sees it.
            nativeInterface = instance;
            // The library must load before start(), whose body lives in it. An
            // UnsatisfiedLinkError from either is an Error, not an Exception, so the catch below
            // does not stop it.
            System.loadLibrary("qianqisdk");
            start();
            // The cast requires the host to be an Activity; otherwise the ClassCastException lands
            // in the catch and onCreate is skipped.
            MelteviaSDK.onCreate((Activity) instance, savedInstanceState);
        } catch (Exception ex) {
        }
    }

    public static String getConfigData() {
        // Returns the host's value unchanged, including null.
        return nativeInterface.doGetConfigData();
    }

    public static void initSDK() {
        nativeInterface.doInitSDK();
    }

    /**
     * The three-argument overload forwards to the matching three-argument doInitSDK.
     */
    public static void initSDK(String extension, String resource, String localization) {
        nativeInterface.doInitSDK(extension, resource, localization);
    }

    public static void autoLogin() {
        nativeInterface.doAutoLogin();
    }

    public static void pay(String payJson, String roleJson) {
        nativeInterface.doPay(payJson, roleJson);
    }

    /**
     * The int is passed on as is; SDKJNI gives its values no meaning.
     */
    public static void showLogin(int buttonVisiable) {
        nativeInterface.doShowLogin(buttonVisiable);
    }

    public static void gameEvent(int eventId, String eventName, String extent) {
        nativeInterface.gameEvent(eventId, eventName, extent);
    }

    /**
     * Takes no argument and calls openSound; the native isOpenSound(String) declared below is a
     * separate overload.
     */
    public static void isOpenSound() {
        nativeInterface.openSound();
    }

    public static void setFloatVisible(boolean isShow) {
        nativeInterface.doSetFloatVisible(isShow);
    }

    public static void submitExtraData(int code, String exInfo) {
        nativeInterface.submitExtraData(code, exInfo);
    }

    public static void openPersonalCenter(String exInfo) {
        nativeInterface.openPersonalCenter(exInfo);
    }

    public static void openVerify(String exInfo) {
        nativeInterface.openVerify(exInfo);
    }

    public static void openCustomerService(String exInfo) {
        nativeInterface.openCustomerService(exInfo);
    }

    public static void openEvaluationSystem(String exInfo) {
        nativeInterface.openEvaluationSystem(exInfo);
    }

    public static void openAchievementSystem(String exInfo) {
        nativeInterface.openAchievementSystem(exInfo);
    }

    public static void bindAccount(String exInfo) {
        nativeInterface.bindAccount(exInfo);
    }

    public static void unBindAccount(String exInfo) {
        nativeInterface.unBindAccount(exInfo);
    }

    public static void updateAccSuccess() {
        nativeInterface.updateAccSuccess();
    }

    public static void socialPlugin(String exInfo) {
        nativeInterface.socialPlugin(exInfo);
    }

    public static void registerPush(String exInfo) {
        nativeInterface.registerPush(exInfo);
    }

    public static void backPressed() {
        nativeInterface.backPressed();
    }

    public static void showAdsVideo(String exInfo) {
        nativeInterface.showAdsVideo(exInfo);
    }

    public static void initAdsVideoSDK() {
        nativeInterface.initAdsVideoSDK();
    }

    public static void initVoice() {
        nativeInterface.initVoice();
    }

    /**
     * roomId is a long here but a String in startRecordAudio and startPlayAudio, and each is
     * passed through as typed.
     */
    public static void downloadVoice(long roomId, String exInfo) {
        nativeInterface.downloadVoice(roomId, exInfo);
    }

    public static void startRecordAudio(String roomId, int languageCode) {
        nativeInterface.startRecordAudio(roomId, languageCode);
    }

    public static void stopAndSendAudio(String exInfo) {
        nativeInterface.stopAndSendAudio(exInfo);
    }

    public static void joinChatRoom(String exInfo) {
        nativeInterface.joinChatRoom(exInfo);
    }

    public static void leaveChatRoom(String exInfo) {
        nativeInterface.leaveChatRoom(exInfo);
    }

    public static void cancelRecordAudio() {
        nativeInterface.cancelRecordAudio();
    }

    public static void startPlayAudio(String roomId) {
        nativeInterface.startPlayAudio(roomId);
    }

    public static void stopPlayAudio() {
        nativeInterface.stopPlayAudio();
    }

    public static void voiceLogin(String userId, String userSig, String extend) {
        nativeInterface.voiceLogin(userId, userSig, extend);
    }

    public static void voiceLogout() {
        nativeInterface.voiceLogout();
    }

    public static void startAudioSpeech(boolean useMail){nativeInterface.startAudioSpeech(useMail);}

    public static void stopAudioSpeech(){nativeInterface.stopAudioSpeech();}

    public static void downloadFileByUrl(String url, String fileName) {
        nativeInterface.downloadFileByUrl(url, fileName);
    }

    public static void checkPermission(String exInfo) {
        nativeInterface.checkPermission(exInfo);
    }

    public static void requestPermission(String exInfo) {
        nativeInterface.requestPermission(exInfo);
    }

    public static void openPermissionsSetting(String exInfo) {
        nativeInterface.openPermissionsSetting(exInfo);
    }

    public static void getData(String exInfo) {
        nativeInterface.getData(exInfo);
    }

    public static void logout() {
        nativeInterface.logout();
    }

    /**
     * Implemented in the library that startJNI loads, and called by startJNI before
     * MelteviaSDK.onCreate.
     */
    public static native void start();

    /**
     * Takes a boolean, unlike the string-valued callbacks that follow.
     */
    public static native void switchListener(boolean enable);

    public static native void dataCallBack(String value);

    public static native void CheckPermissionCallBack(String value);

    public static native void AskPermissionCallBack(String value);

    public static native void localGoodsCallback(String value);

    public static native void exInfoCallback(String value);

    public static native void payFinish(String value);

    public static native void payFail(String value);

    public static native void payCancel(String value);

    public static native void initFail(String value);

    public static native void initFinish(String value);

    public static native void loginSuccess(String value);

    public static native void loginFail(String value);

    public static native void isOpenSound(String value);

    public static native void bindAccSuccess(String value);

    public static native void bindAccFail(String value);

    public static native void unBindAccSuccess(String value);

    public static native void unBindAccFail(String value);

    /**
     * Takes an int code rather than the String value most callbacks here use.
     */
    public static native void backPressedCallback(int code);

    public static native void openAchievementSystemCallback(String value);

    public static native void openEvaluationSystemCallback(String value);

    public static native void openCustomerServiceCallback(String value);

    public static native void openPersonalCenterCallback(String value);

    public static native void openVerifyCallback(String value);

    /**
     * The closed, displayed, clicked and reward ad notices carry no payload; only the no-reward
     * case passes a string.
     */
    public static native void onVideoAdClosed();

    public static native void onVideoAdDisplayed();

    public static native void VideoAdClicked();

    public static native void onVideoAdDontReward(String value);

    public static native void onVideoAdReward();

    public static native void receiveVoiceMsg(String value);

    public static native void voiceLoginCallback(String value);

    public static native void voiceLogoutCallback(String value);

    public static native void onDownloadCallBack(String value);

    public static native void OnStopAudioSpeechStatusCallBack(String value);

    public static native void onSendAudioMessageCallBack(String value);

    public static native void onDownloadByUrlCallBack(String value);

    public static native void savePhotoCallback(String value);

    public static native void logoutCallback();

    public static native void getScreenShotPathCallBack(String value);

    public static native void registerPushFailCallback(String value);

    public static native void socialSuccess(String value);

    public static native void socialFail(String value);
}
