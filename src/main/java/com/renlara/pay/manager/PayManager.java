/*
 * Inner entry of the pay module. init sets up the pay flow; startPay registers the game's pay
 * callback (CallBackHelper reports every result through it), keeps the role for the order
 * requests and asks the server for the pay window. A second startPay is ignored until the main
 * thread has run the ResetFlagTask posted by the first.
 */
package com.renlara.pay.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.PayCallBack;
import com.renlara.netbeans.Road7CallManager;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayBean;
import com.renlara.pay.flow.PayFlow;

public class PayManager {

    private static PayManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    boolean inProgress;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void init(Activity act) {
        PayFlow.getInstance().init(act);
    }

    public void startPay(Activity act, GameRoleBean gameRoleBean, PayCallBack payCallBack) {
        if (inProgress) {
            return;
        }
        inProgress = true;
        handler.post(new ResetFlagTask(this));
        Road7CallManager.getInstance().setPayCallBack(payCallBack);
        SDKFunctionHelper.getInstance().getResponse().setGameRoleBean(gameRoleBean);
        PayBean payBean = new PayBean();
        payBean.setRoleId(gameRoleBean.getRoleId());
        payBean.setRoleName(gameRoleBean.getRoleName());
        payBean.setLevel(String.valueOf(gameRoleBean.getLevel()));
        payBean.setGameZoneId(gameRoleBean.getGameZoneId());
        payBean.setGameOrderId(gameRoleBean.getGameOrderId());
        payBean.setGameCoin(gameRoleBean.getGameCoin());
        payBean.setExInfo(gameRoleBean.getrExInfo());
        Road7PaySDKPlatform.getInstance().setPayBean(payBean);
        PayFlow.getInstance().queryPayChannels(act, gameRoleBean.getGameExt(), payBean);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        PayComponent.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
