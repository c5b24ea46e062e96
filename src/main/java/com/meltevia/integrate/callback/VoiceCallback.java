/*
 * Receives voice events: login and logout, incoming messages, the result of sending audio,
 * downloads by message or by URL, and the stop-audio status with file URL, duration, size, path
 * and text. The parameters are boxed types, so any of them can be null.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.VoiceMessage;

/**
 * 语音回调
 */
public interface VoiceCallback {
    void loginCallback(String userId, Integer errorCode);
    void logoutCallback();
    void receiveVoiceMsg(VoiceMessage voiceMessage);
    void onSendAudioMessageCallBack(Long requestId, Integer errorCode, String extraText, String savePath, Integer audioTime,
                                    Integer sendTime, Boolean isForbidRoom, Integer reasonType, Long forbidEndTime);
    void onDownloadCallBack(Integer errorCode, VoiceMessage voiceMessage, String path);
    void OnStopAudioSpeechStatusCallBack(Integer errorCode, Long msgId, String fileUrl, Integer duration, Integer fileSize,
                                          String path, String text);
    void onDownloadByUrlCallBack(Integer errorCode, String fileUrl, String savePath);
}
