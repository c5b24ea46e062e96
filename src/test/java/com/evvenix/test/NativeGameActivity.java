/*
 * Serves each NativeInterface call by turning its strings into SDK parameters and calling the
 * matching MelteviaSDK method. Parameters come from ParsePayParams, CustomerServiceParam,
 * AchievementParams or SocialParams, or from comma splits. The callback given to the SDK turns
 * each answer back into one string for the named SDKJNI callback. That string is a raw value, a
 * bean's toJsonString, ParseErrorParams JSON for errors, Gson output for voice messages, or the
 * output of json(). The init and login callbacks are fields, so every init or login entry answers
 * through the same objects. The Activity registers itself with SDKJNI.startJNI in onCreate.
 */
package com.evvenix.test;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.BindAccResult;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.VoiceMessage;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.GameSubmitDataCallBack;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.callback.VideoAdsCallBack;
import com.meltevia.integrate.callback.VoiceCallback;
import com.meltevia.sdk.NativeInterface;
import com.meltevia.sdk.ParseErrorParams;
import com.meltevia.sdk.ParsePayParams;
import com.meltevia.sdk.SDKJNI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A native game's Activity as the game writes it, the host of the JNI bridge: it hands itself to SDKJNI.startJNI,
 * forwards each call of its native side (NativeInterface) to MelteviaSDK and sends each answer back through the
 * native callback SDKJNI names, errors as ParseErrorParams JSON. Permission calls take a comma-separated list.
 */
public class NativeGameActivity extends Activity implements NativeInterface {
    /**
     * Request code passed to every permission call here; the SDK's log shows it as requestCode:1.
     */
    private static final int PERMISSIONS_REQUEST = 1;

    /**
     * Shared by both doInitSDK variants. Success sends an empty string to initFinish; failure
     * sends code and message as JSON.
     */
    private final GameInitCallBack init = new GameInitCallBack() {
        public void initSuccess() { SDKJNI.initFinish(""); }
        public void initFail(int errorCode, String errorMsg) { SDKJNI.initFail(ParseErrorParams.toJsonString(errorCode, errorMsg)); }
        public void exInfoBack(String exInfo) { SDKJNI.exInfoCallback(exInfo); }
        public void localGoodsCallback(String goods) { SDKJNI.localGoodsCallback(goods); }
    };

    /**
     * Shared by autoLogin and showLogin. loginFail JSON puts type after the message, for example
     * {"errorCode":-1,"errorMsg":"userCancel","type":0}.
     */
    private final GameLoginCallBack login = new GameLoginCallBack() {
        public void loginSuccess(LoginResult result) { SDKJNI.loginSuccess(result.toJsonString()); }
        public void loginFail(int type, int code, String msg) { SDKJNI.loginFail(ParseErrorParams.toJsonString(type, code, msg)); }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super.onCreate first, as Activity requires, then registers with SDKJNI, passing
        // the saved state.
        SDKJNI.startJNI(this, savedInstanceState);
    }

    /**
     * Reads arguments as alternating names and values: json("a", 1, "b", true) gives
     * {"a":1,"b":true}. An odd count throws ArrayIndexOutOfBoundsException, and a name that is not
     * a String throws ClassCastException. JSONObject.put with a null value removes the key, so
     * null fields are left out. JSONException, raised for NaN or infinite numbers, is rethrown
     * unchecked.
     */
    private static String json(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    /**
     * Returned synchronously to the native caller as JSON rather than through a callback.
     */
    public String doGetConfigData() { return MelteviaSDK.getConfigData(this).toJsonString(); }

    /**
     * Registers the switch listener right after init. Its boolean answers go to
     * SDKJNI.switchListener.
     */
    public void doInitSDK() {
        MelteviaSDK.initSDK(this, init);
        MelteviaSDK.switchListener(this, SDKJNI::switchListener);
    }

    /**
     * Same as doInitSDK(), but the native side supplies the three strings, which are passed
     * through in order.
     */
    public void doInitSDK(String extension, String resource, String localization) {
        MelteviaSDK.initSDK(this, extension, resource, localization, init);
        MelteviaSDK.switchListener(this, SDKJNI::switchListener);
    }

    public void doAutoLogin() { MelteviaSDK.autoLogin(this, login); }

    public void doShowLogin(int buttonVisiable) { MelteviaSDK.showLogin(this, buttonVisiable, login); }

    /**
     * Parses order and role JSON together into one PayParams. payFail adds the orderId to the
     * error JSON.
     */
    public void doPay(String payJson, String roleJson) {
        MelteviaSDK.pay(this, ParsePayParams.parse(payJson, roleJson), new GamePayCallBack() {
            public void paySuccess(String payResult) { SDKJNI.payFinish(payResult); }
            public void payFail(int type, int code, String msg, String orderId) { SDKJNI.payFail(ParseErrorParams.toJsonString(type, code, msg, orderId)); }
            public void payCancel() { } // the SDK also calls payCancel(cpOrderId), which answers
            public void payCancel(String cpOrderId) { SDKJNI.payCancel(cpOrderId); }
        });
    }

    /**
     * Parses the event id and the extent JSON into SubmitExtraDataParams; the event name is passed
     * to the SDK separately.
     */
    public void gameEvent(int eventId, String eventName, String extent) {
        MelteviaSDK.gameEvent(this, ParsePayParams.parse(eventId, extent), eventName);
    }

    /**
     * Answers synchronously: "1" in normal ringer mode, "0" for silent or vibrate.
     */
    public void openSound() {
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        SDKJNI.isOpenSound(audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL ? "1" : "0");
    }

    public void doSetFloatVisible(boolean isShow) { MelteviaSDK.setFloatVisible(isShow); }

    /**
     * All three callbacks are empty, so submitExtraData sends nothing back to the native side.
     */
    public void submitExtraData(int code, String exInfo) {
        MelteviaSDK.submitExtraData(this, ParsePayParams.parse(code, exInfo), new GameSubmitDataCallBack() {
            public void submitDataSuccess() { }
            public void submitDataFail() { }
            public void submitDataCancel() { }
        });
    }

    /**
     * Like the other lambda callbacks here, the code and message are wrapped as ParseErrorParams
     * JSON before reaching the native side.
     */
    public void openPersonalCenter(String exInfo) {
        MelteviaSDK.openPersonalCenter(this, exInfo, (code, msg) -> SDKJNI.openPersonalCenterCallback(ParseErrorParams.toJsonString(code, msg)));
    }

    public void openCustomerService(String exInfo) {
        MelteviaSDK.openCustomerService(this, CustomerServiceParam.parse(exInfo),
                (type, code, msg) -> SDKJNI.openCustomerServiceCallback(ParseErrorParams.toJsonString(type, code, msg)));
    }

    public void openEvaluationSystem(String exInfo) {
        MelteviaSDK.openEvaluationSystem(this, exInfo, (code, msg) -> SDKJNI.openEvaluationSystemCallback(ParseErrorParams.toJsonString(code, msg)));
    }

    public void openAchievementSystem(String exInfo) {
        MelteviaSDK.openAchievementSystem(this, AchievementParams.parse(exInfo),
                (type, code, msg) -> SDKJNI.openAchievementSystemCallback(ParseErrorParams.toJsonString(type, code, msg)));
    }

    public void bindAccount(String exInfo) {
        // exInfo must be a decimal account type such as "2". Anything else throws
        // NumberFormatException before the SDK is called.
        MelteviaSDK.bindAccount(this, Integer.parseInt(exInfo), new BindAccCallBack() {
            public void bindSuccess(BindAccResult result) { SDKJNI.bindAccSuccess(result.toJsonString()); }
            public void bindFail(int type, int code, String msg) { SDKJNI.bindAccFail(ParseErrorParams.toJsonString(type, code, msg)); }
        });
    }

    public void unBindAccount(String exInfo) {
        // Takes the same decimal account type as bindAccount and throws NumberFormatException in
        // the same way.
        MelteviaSDK.unBindAccount(this, Integer.parseInt(exInfo), new UnBindAccCallback() {
            public void unBindSuccess(BindAccResult result) { SDKJNI.unBindAccSuccess(result.toJsonString()); }
            public void unBindFail(int type, int code, String msg) { SDKJNI.unBindAccFail(ParseErrorParams.toJsonString(type, code, msg)); }
        });
    }

    public void updateAccSuccess() { MelteviaSDK.updateAccSuccess(); }

    public void socialPlugin(String exInfo) {
        MelteviaSDK.socialPlugin(this, SocialParams.parse(exInfo), new SocialCallBack() {
            // The share type goes back as a decimal string, not JSON.
            public void socialSuccess(int type) { SDKJNI.socialSuccess(String.valueOf(type)); }
            public void socialFail(int code, String msg) { SDKJNI.socialFail(ParseErrorParams.toJsonString(code, msg)); }
        });
    }

    /**
     * Only failures reach the native side; a successful registration sends no callback from here.
     */
    public void registerPush(String exInfo) {
        MelteviaSDK.registerPush(this, exInfo, (code, msg) -> SDKJNI.registerPushFailCallback(ParseErrorParams.toJsonString(code, msg)));
    }

    /**
     * Passes SDKJNI.backPressedCallback as the callback itself, so the native side receives
     * exactly the value the SDK gives.
     */
    public void backPressed() { MelteviaSDK.backPressed(SDKJNI::backPressedCallback); }

    /**
     * Maps each of the five ad events to its own native callback. Only onVideoAdDontReward carries
     * a value, passed through unchanged.
     */
    public void showAdsVideo(String exInfo) {
        MelteviaSDK.showAdsVideo(exInfo, new VideoAdsCallBack() {
            public void onVideoAdReward() { SDKJNI.onVideoAdReward(); }
            public void onVideoAdDontReward(String orderId) { SDKJNI.onVideoAdDontReward(orderId); }
            public void onVideoAdDisplayed() { SDKJNI.onVideoAdDisplayed(); }
            public void VideoAdClicked() { SDKJNI.VideoAdClicked(); }
            public void onVideoAdClosed() { SDKJNI.onVideoAdClosed(); }
        });
    }

    public void initAdsVideoSDK() { MelteviaSDK.initAdsVideoSDK(); }

    /**
     * Turns the voice callbacks into JSON with json(), leaving null boxed values out. Key
     * spellings differ between callbacks (errorCode and errorcode, requestID, mExtraText), and the
     * native side reads them as written.
     */
    public void initVoice() {
        MelteviaSDK.initVoice(this, new VoiceCallback() {
            public void loginCallback(String userId, Integer errorCode) { SDKJNI.voiceLoginCallback(json("errorCode", errorCode, "userId", userId)); }
            public void logoutCallback() { SDKJNI.voiceLogoutCallback(json("errorCode", 0)); }
            // Gson serializes the whole VoiceMessage, so its field names become the JSON keys.
            public void receiveVoiceMsg(VoiceMessage message) { SDKJNI.receiveVoiceMsg(new Gson().toJson(message)); }
            public void onSendAudioMessageCallBack(Long requestId, Integer errorCode, String extraText, String savePath, Integer audioTime,
                                                   Integer sendTime, Boolean isForbidRoom, Integer reasonType, Long forbidEndTime) {
                SDKJNI.onSendAudioMessageCallBack(json("requestID", requestId, "errorcode", errorCode, "mExtraText", extraText,
                        "savePath", savePath, "audioTime", audioTime, "sendTime", sendTime, "isForbidRoom", isForbidRoom,
                        "reasonType", reasonType, "forbidEndTime", forbidEndTime));
            }
            public void onDownloadCallBack(Integer errorCode, VoiceMessage message, String path) {
                // The message is Gson text nested as a string value, not as a JSON object.
                SDKJNI.onDownloadCallBack(json("errorCode", errorCode, "message", new Gson().toJson(message), "savePath", path));
            }
            public void OnStopAudioSpeechStatusCallBack(Integer errorCode, Long msgId, String fileUrl, Integer duration, Integer fileSize,
                                                        String path, String text) {
                SDKJNI.OnStopAudioSpeechStatusCallBack(json("errorcode", errorCode, "msgId", msgId, "fileUrl", fileUrl,
                        "duration", duration, "fileSize", fileSize, "path", path, "text", text));
            }
            public void onDownloadByUrlCallBack(Integer errorCode, String fileUrl, String savePath) {
                SDKJNI.onDownloadByUrlCallBack(json("errorcode", errorCode, "fileUrl", fileUrl, "savePath", savePath));
            }
        });
    }

    /**
     * The voice calls from here on pass their arguments straight to MelteviaSDK and answer only
     * through the callback given to initVoice.
     */
    public void downloadVoice(long roomId, String exInfo) { MelteviaSDK.downloadVoice(roomId, exInfo); }

    public void startRecordAudio(String roomId, int languageCode) { MelteviaSDK.startRecordAudio(roomId, languageCode); }

    public void stopAndSendAudio(String exInfo) { MelteviaSDK.stopAndSendAudio(exInfo); }

    public void joinChatRoom(String exInfo) { MelteviaSDK.joinChatRoom(exInfo); }

    public void leaveChatRoom(String exInfo) { MelteviaSDK.leaveChatRoom(exInfo); }

    public void cancelRecordAudio() { MelteviaSDK.cancelRecordAudio(); }

    public void startPlayAudio(String roomId) { MelteviaSDK.startPlayAudio(roomId); }

    public void stopPlayAudio() { MelteviaSDK.stopPlayAudio(); }

    public void voiceLogin(String userId, String userSig, String extend) { MelteviaSDK.voiceLogin(userId, userSig, extend); }

    public void voiceLogout() { MelteviaSDK.voiceLogout(); }

    public void startAudioSpeech(boolean useMail) { MelteviaSDK.startAudioSpeech(useMail); }

    public void stopAudioSpeech() { MelteviaSDK.stopAudioSpeech(); }

    /**
     * The screenshot path goes straight to the native callback.
     */
    public void startScreenShotListen() { MelteviaSDK.startScreenShotListen(SDKJNI::getScreenShotPathCallBack); }

    public void stopScreenShotListen() { MelteviaSDK.stopScreenShotListen(); }

    public void downloadFileByUrl(String url, String fileName) { MelteviaSDK.downloadFileByUrl(url, fileName); }

    /**
     * Splits on commas without trimming, so "A, B" yields " B" with a leading space, and an empty
     * string yields one empty element.
     */
    public void checkPermission(String exInfo) {
        MelteviaSDK.checkPermission(this, PERMISSIONS_REQUEST, exInfo.split(","), SDKJNI::CheckPermissionCallBack);
    }

    public void requestPermission(String exInfo) {
        MelteviaSDK.requestPermission(this, PERMISSIONS_REQUEST, exInfo.split(","), SDKJNI::AskPermissionCallBack);
    }

    /**
     * Sends no callback; only the request code and the permission list reach the SDK.
     */
    public void openPermissionsSetting(String exInfo) { MelteviaSDK.openPermissionsSetting(this, PERMISSIONS_REQUEST, exInfo.split(",")); }

    /**
     * Answers synchronously with the value the SDK's data holds under the given key, such as
     * "packageId".
     */
    public void getData(String exInfo) { SDKJNI.dataCallBack(MelteviaSDK.getData(this).getValue(exInfo)); }

    public void logout() { MelteviaSDK.logout(this, SDKJNI::logoutCallback); }

    public void openVerify(String extension) {
        // The SDK's result string becomes errorMsg, so a JSON result ends up nested as an escaped
        // string.
        MelteviaSDK.openVerify(this, extension, (code, result) -> SDKJNI.openVerifyCallback(ParseErrorParams.toJsonString(code, result)));
    }

    public void saveGamePhotoToAlbum(String filePath) {
        // Builds {"result":...,"photoPath":...} with json(); JSONObject escapes '/' as '\/' in the
        // path.
        MelteviaSDK.saveGamePhotoToAlbum(this, filePath, (isSuc, path) -> SDKJNI.savePhotoCallback(json("result", isSuc, "photoPath", path)));
    }
}
