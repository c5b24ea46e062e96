/*
 * Declares the operations a host object must supply so that the static entry points in SDKJNI can
 * forward to it. SDKJNI keeps one instance, set in startJNI, and passes each call's arguments
 * through unchanged. Arguments such as exInfo, payJson and roleJson are plain strings, and
 * doGetConfigData is the only member that returns a value.
 */
package com.meltevia.sdk;

public interface NativeInterface {

    /**
     * SDKJNI.getConfigData hands this return value straight back to its caller, so a null here
     * reaches that caller as null.
     */
    String doGetConfigData();

    void doInitSDK();

    /**
     * This is the three-string overload of doInitSDK, which SDKJNI reaches only through its
     * three-argument initSDK.
     */
    void doInitSDK(String extension, String resource, String localization);

    void doAutoLogin();

    void doPay(String payJson, String roleJson);

    void doShowLogin(int buttonVisiable);

    void gameEvent(int eventId, String eventName, String extent);

    void openSound();

    void doSetFloatVisible(boolean isShow);

    void submitExtraData(int code, String exInfo);

    void openPersonalCenter(String exInfo);

    void openCustomerService(String exInfo);

    void openEvaluationSystem(String exInfo);

    void openAchievementSystem(String exInfo);

    void bindAccount(String exInfo);

    void unBindAccount(String exInfo);

    void updateAccSuccess();

    void socialPlugin(String exInfo);

    void registerPush(String exInfo);

    void backPressed();

    void showAdsVideo(String exInfo);

    void initAdsVideoSDK();

    void initVoice();

    void downloadVoice(long roomId, String exInfo);

    void startRecordAudio(String roomId, int languageCode);

    void stopAndSendAudio(String exInfo);

    void joinChatRoom(String exInfo);

    void leaveChatRoom(String exInfo);

    void cancelRecordAudio();

    void startPlayAudio(String roomId);

    void stopPlayAudio();

    void voiceLogin(String userId, String userSig, String extend);

    void voiceLogout();

    void startAudioSpeech(boolean useMail);

    void stopAudioSpeech();

    void startScreenShotListen();

    void stopScreenShotListen();

    void downloadFileByUrl(String url, String fileName);

    void checkPermission(String exInfo);

    void requestPermission(String exInfo);

    void openPermissionsSetting(String exInfo);

    void getData(String exInfo);

    void logout();

    void openVerify(String extension);

    void saveGamePhotoToAlbum(String filePath);
}
