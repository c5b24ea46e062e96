/*
 * Shared base for push registration that holds the parameter bean, the result callback, the
 * context and the channel, plus a persisted "deny push" flag. registerToSDK skips a request whose
 * token and account match the last successful one, then attaches a device ID and passes the bean
 * to pushRegister. pushRegister builds a parameter map, signs it with MD5 using the client key and
 * posts it asynchronously to the configured address. Only a reply with code 200 is stored as the
 * new last-registered key and reported as success.
 */
package com.renlara.push;

import android.content.Context;
import android.util.Log;

import com.renlara.push.bean.PushParamBean;
import com.renlara.push.bean.PushRegisterBean;
import com.renlara.push.bean.PushType;
import com.renlara.push.interfaces.AbsPushCallback;
import com.renlara.push.interfaces.AdIdCallBack;
import com.renlara.push.interfaces.DefaultPushCallback;
import com.renlara.push.utils.DeviceUtil;
import com.renlara.push.utils.AdIdUtil;
import com.renlara.push.utils.HttpNetWork;
import com.renlara.sdk.data.tools.CryptogramUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 推送信息管理
 */
public abstract class Road7PushLib {

    private static final String TAG = "Road7_Push";

    /**
     * The bean is created on first access, so getPushParamBean never returns null and all setters
     * write into the same bean.
     */
    private PushParamBean pushParamBean;

    private AbsPushCallback pushCallback;

    /**
     * Subclasses set this in registerPush, and pushRegister reads this field rather than the
     * context passed to registerToSDK.
     */
    public Context context;

    //推送通道类型
    public PushType pushType = PushType.PUSH_FIREBASE;


    public PushParamBean getPushParamBean() {
        if(pushParamBean == null){
            pushParamBean = new PushParamBean();
        }
        return pushParamBean;
    }

    public void setPushParamBean(PushParamBean pushParamBean) {
        this.pushParamBean = pushParamBean;
    }

    public AbsPushCallback getPushCallback() {
        if(pushCallback == null){
            pushCallback = new DefaultPushCallback();
        }
        return pushCallback;
    }

    public void setPushCallback(AbsPushCallback pushCallback) {
        this.pushCallback = pushCallback;
    }

    /**
     * 永久拒绝推送
     */
    public boolean isDenyPushForever(Context context){
        return DeviceUtil.getLocalPushDeny(context);
    }

    /**
     * Persists the choice and also sets the in-memory flag, so isReceivePush stops consulting
     * storage.
     */
    public void setDenyPushForever(Context context, boolean isDenyPushForever) {
        mSetPush = 0;
        isReceivePush = !isDenyPushForever;
        DeviceUtil.setLocalPushDeny(context, isDenyPushForever);
    }

    //接收推送
    private boolean isReceivePush = true;
    /**
     * -1 means no setter has run yet; until then isReceivePush re-reads the stored deny flag on
     * every call.
     */
    private int mSetPush = -1;

    public boolean isReceivePush(Context context) {
        if(mSetPush == -1){
            isReceivePush = !DeviceUtil.getLocalPushDeny(context);
        }
        return isReceivePush;
    }

    /**
     * Changes only the in-memory flag; the stored deny flag stays as it was.
     */
    public void setReceivePush(boolean receivePush) {
        this.mSetPush = 0;
        isReceivePush = receivePush;
    }

    /**
     * 转换参数
     */
    public void convertParamBean(PushRegisterBean registerBean) {
        if (registerBean != null) {
            getPushParamBean().setOpenId(registerBean.getOpenId());
            getPushParamBean().setPushAddress(registerBean.getPushAddress());
            getPushParamBean().setExInfo(registerBean.getExInfo());
            getPushParamBean().setPushClientKey(registerBean.getPushClientKey());
            getPushParamBean().setPushId(registerBean.getPushId());
            // A missing or non-numeric channel string is stored as -10000.
            getPushParamBean().setPushChannel(parseInteger(registerBean.getPushChannel()));
            getPushParamBean().setSource(registerBean.getSource());
        }
    }

    /**
     * 更新注册信息
     * @param pushParamBean 推送注册参数
     */
    public abstract void updateRegister(PushParamBean pushParamBean);

    /**
     * 内部注册token给sdk
     */
    public abstract void registerPush(Context context, PushRegisterBean registerBean, boolean isForce, AbsPushCallback callback);

    /**
     * 转换推送通道
     */
    public PushType convertPushType(int pushChannel) {
        // 0 maps to Firebase and 1 to XINGE; anything else, including -10000 from a failed parse,
        // is PUSH_NONE.
        PushType pushType = PushType.PUSH_NONE;
        switch (pushChannel) {
            case 0: //0，firebase推送；
                pushType = PushType.PUSH_FIREBASE;
                break;
            case 1://1，信鸽推送；
                pushType = PushType.PUSH_XINGE;
                break;
        }
        return pushType;
    }

    /**
     * 注册rest
     */
    public void registerToSDK(Context context, PushParamBean bean, boolean isForce){
        if (bean.getPushToken() != null && !bean.getPushToken().equals("") && bean.getOpenId() != null && !bean.getOpenId().equals("")) {
            // The dedupe key is the token followed by the openId, e.g. "abc" and "42" give
            // "abc42", which matches what a successful registration stores.
            String token = bean.getPushToken() + bean.getOpenId();
            if (token.equals(DeviceUtil.getLocalToken(context)) && !isForce) {
                Log.e(TAG, "token is same not refresh---" + bean.getPushToken());
            } else {
                if (convertPushType(bean.getPushChannel()) == PushType.PUSH_FIREBASE) {
                    // The ad ID arrives asynchronously, so the bean is filled in and sent later,
                    // from the callback.
                    AdIdUtil.getAdidAsy(context, new AdIdCallBack() {
                        @Override
                        public void finish(String adid) {
                            Log.e(TAG, "register firebase push");
                            bean.setDeviceId(adid);
                            logAndPushRegister(bean);
                        }
                    });
                } else {
                    // Non-Firebase channels get a fresh random UUID, so their device ID differs on
                    // every registration.
                    bean.setDeviceId( getUUID() );
                    logAndPushRegister(bean);
                }
            }
        } else {
            Log.e(TAG, "pushToken or openId is null or empty" + "\n" + "pushToken=" + bean.getPushToken() + "\n" + "openId=" + bean.getOpenId());
        }
    }
    private void logAndPushRegister(PushParamBean bean) {
        Log.e(TAG, bean.toString() );
        pushRegister(bean);
    }

    private static String getUUID(){
        return UUID.randomUUID().toString();
    }

    /**
     * 推送注册
     */
    private void pushRegister(final PushParamBean bean) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pushId", bean.getPushId());            //应用推送标识
            map.put("pushChannel", bean.getPushChannel());  //应用请求的通道
            map.put("openId", bean.getOpenId());            //sdk账号
            map.put("pushToken", bean.getPushToken());      //远程推送token
            map.put("source", parseInteger(bean.getSource()));
            map.put("deviceNo", bean.getDeviceId()); //设备号
            map.put("device", DeviceUtil.getAndroidId(context)); //设备号
            map.put("clientTime", DeviceUtil.getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss")); //yyyy-MM-dd HH:mm:ss
            map.put("exInfo", bean.getExInfo());            //扩展信息

            // The signature is the MD5 of sortCode's output for the map followed by the client
            // key. It is added to the map only after hashing, so it never covers itself.
            String likeMd5 = CryptogramUtil.sortCode(map);
            likeMd5 += bean.getPushClientKey();
            String md5 = CryptogramUtil.encryptMD5(likeMd5);
            map.put("sign", md5);

            // The endpoint path is appended directly to pushAddress.
            StringBuilder urlSb = new StringBuilder(bean.getPushAddress());
            urlSb.append("/client/abstract/sendMessage/register");
            HttpNetWork.asyncConnect(context, urlSb.toString(), map, HttpNetWork.HttpMethod.POST, new HttpNetWork.HttpConnectionCallback() {
                @Override
                public void onComplete(String data) {
                    Log.e(TAG, "pushRegister--success=" + data);
                    try {
                        JSONObject object = new JSONObject(data);
                        int code = object.getInt("code");
                        // Only code 200 writes the dedupe key, so a failed attempt is sent again
                        // next time even without force.
                        if (code == 200) {
                            DeviceUtil.setLocalToken(context, bean.getPushToken() + bean.getOpenId());
                            // Stores this instance's pushType field, not the channel recorded in
                            // the bean.
                            DeviceUtil.setLocalPushType(context, pushType.getValue());
                            // The field is read directly rather than through getPushCallback, so a
                            // callback that was never set stays null and is skipped.
                            if (pushCallback != null)
                                pushCallback.onRegisterSuccess(data);
                        } else if (pushCallback != null) {
                            pushCallback.onRegisterFail(data);
                        }
                    } catch (Exception e) {
                        // A reply that is not JSON or lacks a code is only logged, and no callback
                        // fires.
                        e.printStackTrace();
                        Log.e(TAG, "registPush--" + e.getMessage());
                    }
                }

                @Override
                public void onFault(String error) {
                    Log.e(TAG, "pushRegister--error=" + error);
                    if (pushCallback != null)
                        pushCallback.onRegisterFail(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String转int
     */
    public int parseInteger(String intStr) {
        // -10000 marks a null or non-numeric string, e.g. "abc" returns -10000.
        int i = -10000;
        try {
            i = Integer.parseInt(intStr);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        Log.e(TAG, "parseInteger=" + i);
        return i;
    }

}
