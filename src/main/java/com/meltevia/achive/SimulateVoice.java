/*
 * Stands in for voice chat: each override only writes its name or an argument to the error log
 * under the SimulateVoice tag, with no recording, playback or SDKHelper callback.
 */
package com.meltevia.achive;

import android.util.Log;

import com.meltevia.integrate.adapter.PocketVoiceAdapter;

/**
 * 用来处理语音接口
 */
public class SimulateVoice extends PocketVoiceAdapter {
    private String TAG = "SimulateVoice";

    /**
     * 取消录音
     */
    @Override
    public void cancelRecordAudio() {
        Log.e(TAG, "cancelRecordAudio ");
    }

    @Override
    public void stopAndSendAudio(String extraText) {
        // extraText is logged as is, and no audio is sent.
        Log.e(TAG, "extraText "+extraText);
    }

    /**
     * 开始录音
     *
     * @param chatRoomId
     * @param type
     */
    @Override
    public void startRecordAudio(String chatRoomId, int type) {
        Log.e(TAG, "chatRoomId " + chatRoomId + "," + "type " + type);
    }

    /**
     * 下载语音
     *
     * @param mRecvAudioMsgId
     * @param audioPath
     */
    @Override
    public void downloadAudioMessage(long mRecvAudioMsgId, String audioPath) {
        // Only the message id is logged; audioPath is not used.
        Log.e(TAG, "mRecvAudioMsgId "+mRecvAudioMsgId);
    }

    /**
     * 播放语音
     *
     * @param audioPath
     */
    @Override
    public void startPlayAudio(String audioPath) {
        Log.e(TAG, "audioPath "+audioPath);
    }

    /**
     * 停止播放语音
     */
    @Override
    public void stopPlayAudio() {
        Log.e(TAG, "stopPlayAudio ");
    }

    /**
     * 加入聊天室
     *
     * @param chatRoomId
     */
    @Override
    public void joinChatRoom(String chatRoomId) {
        // chatRoomId is left out of the log line, so joining, and likewise leaving, logs the same
        // text for any room.
        Log.e(TAG, "joinChatRoom ");
    }

    /**
     * 退出聊天室
     *
     * @param chatRoomId
     */
    @Override
    public void leaveChatRoom(String chatRoomId) {
        Log.e(TAG, "leaveChatRoom ");
    }
}
