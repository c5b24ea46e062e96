/*
 * Voice-chat hooks covering login, audio download, recording, playback, chat rooms and speech. The
 * class is abstract, yet every method has an empty body, so a subclass overrides only what it
 * supports and the rest do nothing.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;

import com.meltevia.integrate.callback.VoiceCallback;

/*
 *  语音扩展
 */
public abstract class PocketVoiceAdapter {



    public void login(String app_key,String uid,String token){

    }

    public void logout(){

    }

    public void downloadFileByUrl(String url,String filePath){

    }

    public void downloadAudioMessage(long messageId, String filePath){

    }

    public void initVoice(Activity act, VoiceCallback callback){

    }

    public void startRecordAudio(String uid,int maxInputRate){

    }

    public void stopAndSendAudio(String targetId){

    }

    public void cancelRecordAudio(){

    }

    public void startPlayAudio(String filePath){

    }

    public void stopPlayAudio(){

    }

    public void joinChatRoom(String targetId){

    }

    public void leaveChatRoom(String targetId){

    }

    public void startAudioSpeech(boolean isRealTime){

    }

    public void stopAudioSpeech(){

    }




}
