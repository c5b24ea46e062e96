/*
 * Runs a payment in two stages: MelteviaSDK first creates an order, then the platform payment
 * starts with a GameRoleBean built from the order's role, coin, order id and extra info. Results
 * return through SDKHelper. A finished payment reports success with the original params and
 * registers a personal-center callback. A failure in either stage reports payFail with the params'
 * pay way, and a null activity or null params fail at once with pay way 0 and UNKNOWN_ERROR.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.callback.MakeOrderCallBack;
import com.meltevia.integrate.interfaces.PayInterface;
import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.PayCallBack;
import com.renlara.localbeans.PayResultBean;
import com.renlara.router.helper.PayCallAccountHelper;
import com.renlara.router.service.IOpenPersonalCenterCallBack;
import com.renlara.sdk.account.EvveNixPlatform;
import com.renlara.sdk.utils.LogUtils;

public class PayHelper implements PayInterface {
  private static PayHelper instance;
  public static PayHelper getInstance() {
    if(instance == null){
      instance = new PayHelper();
    }
    return instance;
  }
  /**
   * Error code for null inputs, which are rejected before any order is made.
   */
  private final static int UNKNOWN_ERROR = 111101;

  @Override
  public void pay(Activity context, PayParams param) {
    if(context == null){
      SDKHelper.payFail(0,UNKNOWN_ERROR,"context is null");
      return;
    }
    if(param == null){
      SDKHelper.payFail(0,UNKNOWN_ERROR,"param is null");
      return;
    }
    MelteviaSDK.makeOrder(context, param, new MakeOrderCallBack() {
      @Override
      public void makeOrderSuccess(PayParams payParams) {
        // The bean is filled from the order result, while success and failure later report the
        // original param instead.
        LogUtils.e("makeOrderSuccess "+payParams.toString());
        GameRoleBean bean = new GameRoleBean();
        bean.setGameZoneId(payParams.getRoleParams().getServerId());
        bean.setRoleId(payParams.getRoleParams().getRoleId());
        bean.setRoleName(payParams.getRoleParams().getRoleName());
        // An unparsable level becomes -10000.
        bean.setLevel(parseInteger(payParams.getRoleParams().getRoleLevel()));
        bean.setVipLevel(payParams.getRoleParams().getVipLevel());
        bean.setGameExt(payParams.getGameExInfo());
        bean.setGameCoin(payParams.getShowCoin());
        bean.setGameOrderId(payParams.getOrderId());
        bean.setrExInfo(payParams.getRoleParams().getrExInfo());
        // The app id is refreshed from config before each payment, as it is for game events.
        if (!TextUtils.isEmpty(MelteviaSDK.getData(context).getValue("meta_thirdAppId"))) {
          SDKFunctionHelper.getInstance().getConfigBean().setAppId(Integer.parseInt(MelteviaSDK.getData(context).getValue("meta_thirdAppId")));
          LogUtils.e("appId 1= " + SDKFunctionHelper.getInstance().getConfigBean().getAppId());
        }
        EvveNixPlatform.startPay(context, bean, new PayCallBack() {
          @Override
          public void payFinish(PayResultBean payResultBean) {
            LogUtils.e("appId 2= " + SDKFunctionHelper.getInstance().getConfigBean().getAppId());
            // The personal-center callback is registered only after a payment finishes.
            SDKHelper.paySuccess(param);

            PayCallAccountHelper.getInstance().setOpenPersonalCenterCallBack(new IOpenPersonalCenterCallBack() {
              @Override
              public void onSuccess(int code) {
                String exInfo = "account no change";
                // Code 0 means the account changed; any other code keeps "account no change".
                if (code == 0) {
                  exInfo = "account has changed ";
                }
                SDKHelper.openPersonalCenterCallback(code, exInfo);
              }
            });
          }

          @Override
          public void payFail(String msg) {
            int errorCode = -1;
            // Example: a message containing "Billing Unavailable" is reported as 3; any other
            // message is reported as -1.
            if (msg.contains("Billing Unavailable")) {
              errorCode = 3;
            }
            SDKHelper.payFail(param.getPayWay(), errorCode, msg);
          }
        });
      }

      @Override
      public void makeOrderFail(int type, int errorCode, String errorMsg) {
        SDKHelper.payFail(param.getPayWay(),errorCode,errorMsg);
      }
    });

  }
  /**
   * Returns -10000 when the level string is null or not an integer, and logs the result either
   * way.
   */
  private int parseInteger(String intStr){
    int result = -10000;
    try {
      result = Integer.parseInt(intStr);
    }catch (Exception e){
      e.printStackTrace();
      Log.e("PocketSDK",e.getMessage());
    }
    Log.e("PocketSDK","parseInteger="+result);
    return result;
  }
}
