/*
 * Concrete push registrar built on Firebase. registerPush records the request, picks the channel,
 * and either reports failure or attaches the Firebase token and registers. updateRegister re-sends
 * registration for a new account and then hands the stored parameters to the callback's
 * updateToken.
 */
package com.renlara.push;

import android.content.Context;

import com.renlara.push.bean.PushParamBean;
import com.renlara.push.bean.PushRegisterBean;
import com.renlara.push.bean.PushType;
import com.renlara.push.firebase.PushFirebaseUtil;
import com.renlara.push.interfaces.AbsPushCallback;

public class EvveNixPush extends com.renlara.push.Road7PushLib {

    private static EvveNixPush instance;

    public static EvveNixPush getInstance() {
        if (instance == null) {
            instance = new EvveNixPush();
        }
        return instance;
    }

    /**
     * Only the Firebase channel is checked; any other type yields false.
     */
    private boolean isPushTypeEnabled(Context context, PushType pushType) {
        boolean isEnabled = false;
        switch (pushType) {
            case PUSH_FIREBASE:
                isEnabled = PushFirebaseUtil.getInstance().isEnable(context);
                break;
        }
        return isEnabled;
    }


    @Override
    public void updateRegister(PushParamBean pushParamBean) {
        if (pushParamBean.getOpenId() == null || pushParamBean.getOpenId().equals("")) {
            return;
        }
        // Relies on the context saved by an earlier registerPush; passing true for force skips the
        // same-token check.
        registerToSDK(context, pushParamBean, true);

        if (getInstance().getPushCallback() != null)
            getInstance().getPushCallback().updateToken(getPushParamBean());
    }

    @Override
    public void registerPush(Context context, PushRegisterBean registerBean, boolean isForce, AbsPushCallback callback) {
        this.context = context;
        convertParamBean(registerBean);
        setPushCallback(callback);
        this.pushType = convertPushType(parseInteger(registerBean.getPushChannel()));
        // getPushCallback never returns null, so the null checks always pass. An unparseable
        // channel becomes PUSH_NONE and fails here, while any other channel reaches the last
        // branch and registers with the Firebase token.
        if (pushType == PushType.PUSH_NONE && getPushCallback() != null) {
            getPushCallback().onRegisterFail(pushType.getValue() + "--push is none");
        } else if (pushType == PushType.PUSH_FIREBASE && !isPushTypeEnabled(context, pushType) && getPushCallback() != null) {
            getPushCallback().onRegisterFail("push type is not support");
        } else {
            getPushParamBean().setPushToken(PushFirebaseUtil.getInstance().getToken());
            registerToSDK(context, getPushParamBean(), isForce);
        }
    }
}
