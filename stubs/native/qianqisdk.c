/*
 * Stand-in for libqianqisdk, the native game's own library that com.meltevia.sdk.SDKJNI loads (the game's C/C++ side
 * is not part of the SDK). It implements every native method SDKJNI declares; each records what it receives by
 * appending one line "<name>(<arg>)" to target/qianqisdk-calls.log (relative to the working directory).
 */
#include <jni.h>
#include <stdio.h>

static void record(const char *name, const char *arg) {
    FILE *log = fopen("target/qianqisdk-calls.log", "a");
    if (log != NULL) {
        fprintf(log, "%s(%s)\n", name, arg);
        fflush(log);
        fclose(log);
    }
}

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_meltevia_sdk_SDKJNI_##name

#define NO_ARG(name) NATIVE(name)(JNIEnv *env, jclass cls) { record(#name, ""); }

#define STRING_ARG(name) NATIVE(name)(JNIEnv *env, jclass cls, jstring value) { \
        const char *text = value == NULL ? NULL : (*env)->GetStringUTFChars(env, value, NULL); \
        record(#name, text == NULL ? "null" : text); \
        if (text != NULL) (*env)->ReleaseStringUTFChars(env, value, text); }

NATIVE(switchListener)(JNIEnv *env, jclass cls, jboolean enable) {
    record("switchListener", enable ? "true" : "false");
}

NATIVE(backPressedCallback)(JNIEnv *env, jclass cls, jint code) {
    char text[16];
    snprintf(text, sizeof text, "%d", (int) code);
    record("backPressedCallback", text);
}

NO_ARG(start)
NO_ARG(onVideoAdClosed)
NO_ARG(onVideoAdDisplayed)
NO_ARG(VideoAdClicked)
NO_ARG(onVideoAdReward)
NO_ARG(logoutCallback)

STRING_ARG(dataCallBack)
STRING_ARG(CheckPermissionCallBack)
STRING_ARG(AskPermissionCallBack)
STRING_ARG(localGoodsCallback)
STRING_ARG(exInfoCallback)
STRING_ARG(payFinish)
STRING_ARG(payFail)
STRING_ARG(payCancel)
STRING_ARG(initFail)
STRING_ARG(initFinish)
STRING_ARG(loginSuccess)
STRING_ARG(loginFail)
STRING_ARG(isOpenSound)
STRING_ARG(bindAccSuccess)
STRING_ARG(bindAccFail)
STRING_ARG(unBindAccSuccess)
STRING_ARG(unBindAccFail)
STRING_ARG(openAchievementSystemCallback)
STRING_ARG(openEvaluationSystemCallback)
STRING_ARG(openCustomerServiceCallback)
STRING_ARG(openPersonalCenterCallback)
STRING_ARG(openVerifyCallback)
STRING_ARG(onVideoAdDontReward)
STRING_ARG(receiveVoiceMsg)
STRING_ARG(voiceLoginCallback)
STRING_ARG(voiceLogoutCallback)
STRING_ARG(onDownloadCallBack)
STRING_ARG(OnStopAudioSpeechStatusCallBack)
STRING_ARG(onSendAudioMessageCallBack)
STRING_ARG(onDownloadByUrlCallBack)
STRING_ARG(savePhotoCallback)
STRING_ARG(getScreenShotPathCallBack)
STRING_ARG(registerPushFailCallback)
STRING_ARG(socialSuccess)
STRING_ARG(socialFail)
