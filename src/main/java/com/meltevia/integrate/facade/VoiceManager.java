package com.meltevia.integrate.facade;

import android.app.Activity;
import android.text.TextUtils;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.PocketVoiceAdapter;
import com.meltevia.integrate.callback.VoiceCallback;

public final class VoiceManager {

    private static VoiceManager instance;

    private PocketVoiceAdapter adapter;

    private VoiceManager() {
    }

    /**
     * Gets voice manager instance
     *
     * @return  VoiceManager instance
     */
    public static VoiceManager getInstance() {
        if (null == instance) {
            instance = new VoiceManager();
        }
        return instance;
    }

    /*
     * init
     */
    public final void init() {
        adapter = (PocketVoiceAdapter) PluginManager.getInstance().createPlugin(7);
    }

    /*
     * init Voice
     *
     * @param activity current activity
     * @param voiceCallback voice Callback
     */
    public final void initVoice(Activity activity, VoiceCallback voiceCallback) {
        if (null != adapter && null != activity) {
            adapter.initVoice(activity, voiceCallback);
        }
    }

    /*
     * download audio message
     *
     * @param duration audio message value, ignored when 0
     * @param filePath the path of local file
     */
    public final void downloadAudioMessage(long duration, String filePath) {
        if (null != adapter && duration != 0) {
            adapter.downloadAudioMessage(duration, filePath);
        }
    }

    /*
     * start record audio
     *
     * @param savePath  save path of the record
     * @param maxTime max time of record
     */
    public final void startRecordAudio(String savePath, int maxTime) {
        if (null != adapter) {
            adapter.startRecordAudio(savePath, maxTime);
        }
    }

    /*
     * stop and send the record
     *
     * @param filePath the path for sending
     */
    public final void stopAndSendAudio(String filePath) {
        if (null != adapter) {
            adapter.stopAndSendAudio(filePath);
        }
    }

    /*
     * cancel Record Audio
     */
    public final void cancelRecordAudio() {
        if (null != adapter) {
            adapter.cancelRecordAudio();
        }
    }

    /**
     *  start play audio
     *
     *  @param filePath audio file path
     */
    public final void startPlayAudio(String filePath) {
        if (null != adapter && !TextUtils.isEmpty(filePath)) {
            adapter.startPlayAudio(filePath);
        }
    }

    /**
     * stop play audio
     */
    public final void stopPlayAudio() {
        if (null != adapter) {
            adapter.stopPlayAudio();
        }
    }

    /*
     * login to voice server
     *
     * @param appKey app key
     * @param userId user id
     * @param token token
     */
    public final void login(String appKey, String userId, String token) {
        if (null != adapter) {
            adapter.login(appKey, userId, token);
        }
    }

    /*
     * logout from voice server
     */
    public final void logout() {
        if (null != adapter) {
            adapter.logout();
        }
    }

    /*
     * join Chat Room
     */
    public final void joinChatRoom(String chatId){
        if(null != adapter){
            adapter.joinChatRoom(chatId);
        }
    }

    /*
     * leave Chat Room
     */
    public final void leaveChatRoom(String chatId){
        if(null != adapter){
            adapter.leaveChatRoom(chatId);
        }
    }

    /*
     * start Audio Speech
     *
     * @param isSendOut speech mode flag
     */
    public final void startAudioSpeech(boolean isSendOut){
        if (null != adapter) {
            adapter.startAudioSpeech(isSendOut);
        }
    }

    /*
     * stop Audio Speech
     */
    public final void stopAudioSpeech(){
        if (null != adapter) {
            adapter.stopAudioSpeech();
        }
    }

    /*
     * download file by url
     *
     * @param url file url
     * @param savePath save path for download
     */
    public final void downloadFileByUrl(String url, String savePath){
        if (null != adapter) {
            adapter.downloadFileByUrl(url, savePath);
        }
    }
}
