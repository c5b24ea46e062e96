/*
 * Common base for request helpers. mergeMap adds the shared request fields, then sign adds the
 * signature last. sendMessage posts the outcome to a main-thread Handler, which hides the loading
 * dialog and calls the ParseResultCallBack set with setCallBack. Context, config, network
 * parameters and the ad id are read from SDKFunctionHelper once, when the helper is built.
 */
package com.renlara.interfaces;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.manager.NetManager;
import com.renlara.manager.Response;
import com.renlara.parameters.ConfigBean;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.DateUtil;
import com.renlara.sdk.utils.DeviceUtil;
import com.renlara.sdk.utils.NetWorkUtil;
import com.renlara.ui.LoadingActivity;
import com.renlara.ui.MessageWebActivity;
import com.renlara.util.ConstantUtil;

import java.util.Map;

public abstract class BaseHelper {
    /**
     * These are the Handler codes: SUCCESS carries a Response in obj, FAIL carries an error code
     * in arg1 and its text in obj, and NOTICE_SUCCESS opens the message web page.
     */
    protected static final int SUCCESS = 0x1000;
    protected static final int FAIL = 0x1001;
    protected static final int NOTICE_SUCCESS = 0x1002;
    protected Context context ;
    protected ParseResultCallBack callBack;
    protected ConfigBean configBean;
    protected NetManager manager;
    protected NetParamsBean netParamsBean;
    protected Gson gson;
    protected String adId;

    /**
     * netParamsBean is read from the current response, so SDKFunctionHelper must already hold a
     * response when a helper is constructed.
     */
    protected BaseHelper() {
        this.context = SDKFunctionHelper.getInstance().getContext();
        this.configBean = SDKFunctionHelper.getInstance().getConfigBean();
        this.manager = NetManager.getInstance();
        this.netParamsBean = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
        this.gson = new Gson();
        this.adId = SDKFunctionHelper.getInstance().getAdId();
    }

    /**
     * The Handler is bound to the main looper, so the callbacks and the web page run on the UI
     * thread whichever thread posted the message. The loading dialog is dismissed for every
     * message, even for unknown codes.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoadingDialog();
            switch (msg.what){
                case SUCCESS:
                    // callBack is called without a null check, so setCallBack must run before a
                    // SUCCESS or FAIL message is posted.
                    callBack.success((Response) msg.obj);
                    break;
                case FAIL:
                    callBack.fail(msg.arg1,(String)msg.obj);
                    break;
                case NOTICE_SUCCESS:
                    MessageWebActivity.createAndShow(context);
                    break;
                default:
                    break;
            }
        }
    };

    protected void dismissLoadingDialog() {
        LoadingActivity.getInstance().doDismiss();
    }

    public ParseResultCallBack getCallBack() {
        return callBack;
    }

    public boolean isStop() {
        return manager.isStoped();
    }

    /**
     * Adds the shared fields to the given map and returns that same map, overwriting any keys with
     * the same names. network is 0 on Wi-Fi and 1 otherwise, and clientTime is taken at the moment
     * of the call.
     */
    protected Map<String, Object> mergeMap(Map<String, Object> map) {
        map.put("appId", configBean.getAppId());
        map.put("source", ConstantUtil.SOURCE_ANDROID);
        map.put("packageId", configBean.getPackageId());
        map.put("network", NetWorkUtil.isWifiConnect(context)?0:1);
        map.put("model", android.os.Build.MODEL);
        map.put("operatorOs", "android"+ Build.VERSION.RELEASE);
        map.put("deviceNo",adId);
        map.put("device",DeviceUtil.getAndroidId(context));
        map.put("packageName",DeviceUtil.getPackageName(context));
        map.put("version",DeviceUtil.getVersion(context));
        map.put("sdkVersion","1.2.6");
        map.put("clientTime",DateUtil.getCurrentTimeFormat());
        return map;
    }

    /**
     * Takes a pooled Message and posts it to the main-thread handler. arg fills arg1, which only
     * the FAIL case reads.
     */
    protected void sendMessage(int what,int arg,Object obj){
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg;
        message.obj = obj;
        handler.sendMessage(message);
    }

    public void setCallBack(ParseResultCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The signature is the MD5 of genCode(map) followed by the app key. Call this after every
     * other field has been added, or those fields are left out of the signature.
     */
    protected  Map<String, Object> sign(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        sb.append(CryptogramUtil.genCode(map));
        sb.append(configBean.getAppKey());
        String md5Code = CryptogramUtil.encryptMD5(sb.toString());
        map.put("sign", md5Code);
        return map;
    }

    /**
     * Exceptions thrown while tracking are caught and printed, so they never reach the caller.
     */
    protected void trackEvent(int type, String event){
        try {
            GameRoleBean gameRoleBean = new GameRoleBean();
            gameRoleBean.setInit_event(event);
            EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext()).gameEvent(type, gameRoleBean, DateUtil.getCurrentTimeFormat());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
