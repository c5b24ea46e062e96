/*
 * Connects the game's login requests to the account platform and converts the platform's login
 * result. showLogin and autoLogin open the platform login with the shared loginCallBack. On
 * success, that callback builds a LoginResult with the token, the game user id, a login-way code
 * derived from account and user type, and a JSON exInfo holding the bind state, then hands it to
 * SDKHelper. Failures are reported with the login type last requested, and cancellation is
 * ignored.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;

import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.callback.LoginExCallback;
import com.meltevia.integrate.interfaces.LoginInterface;
import com.renlara.interfaces.PlatformLoginCallBack;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.EvveNixPlatform;
import com.renlara.sdk.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper implements LoginInterface{
  private static LoginHelper instance;
  /**
   * Set only by showLogin; autoLogin leaves it, so an auto-login failure reports the last shown
   * type, or 0.
   */
  private int type = 0;
  PlatformLoginCallBack loginCallBack = new PlatformLoginCallBack() {
    @Override
    public void loginSuccess(String token, UserInfo userInfo) {


      // A null userInfo ends the callback silently, so the game gets neither success nor failure.
      if(null == userInfo){
        return;
      }
      LogUtils.e("gameUserId = " + userInfo.getGameUserId());
      LoginResult result = new LoginResult();
      result.setToken(token);
      result.setUserId(String.valueOf(userInfo.getGameUserId()));
      result.setLoginWay(parseAccountType(userInfo));
      JSONObject jsonExInfo = new JSONObject();
      try {
        // Example exInfo: {"bindState":1}; if the put fails, exInfo stays unset.
        jsonExInfo.put("bindState",userInfo.getBindState());
        result.setExInfo(jsonExInfo.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }


      SDKHelper.loginSuccess(result);
    }

    @Override
    public void loginFail(String msg) {
      SDKHelper.loginFail(type, -1,msg);
    }

    @Override
    public void loginCancel() {

    }
  };

  public static LoginHelper getInstance() {
    if(instance == null){
      instance = new LoginHelper();
    }
    return instance;
  }

  @Override
  public void autoLogin(Activity context) {
    EvveNixPlatform.autoLogin(context, loginCallBack, true);
  }
  /**
   * Reverses showLogin's mapping: account type 0 gives 11 for user type 0 and 19 otherwise, 2
   * gives 13, 4 gives 17, and any other type or a null userInfo gives 0.
   */
  private int parseAccountType(UserInfo userInfo){
    int loginType = 0;
    if(userInfo != null){
      switch (userInfo.getAccountType()){
        case 0:
          if(userInfo.getUserType() == 0){
            loginType = 11;
          }else{
            loginType = 19;
          }

          break;
        case 2:
          loginType = 13;
          break;
        case 4:
          loginType = 17;
          break;
        default:
          loginType = 0;
          break;

      }

    }
    return loginType;
  }

  @Override
  public void showLogin(Activity activity,int loginType) {
    int accountType = 0;
    // 0 opens the generic login; 11, 13, 17 and 25 choose an account type, e.g. 13 opens account
    // type 2; any other non-zero code opens account type 0.
    switch (loginType){
      case 0:
        EvveNixPlatform.openLogin(activity,loginCallBack);
        break;
      case 11:
        accountType = 0;
        break;
      case 13:
        accountType = 2;
        break;
      case 17:
        accountType = 4;
        break;
      case 25:
        accountType = 6;
        break;
      default:
        break;
    }
    type = loginType;
    if(loginType != 0)
      EvveNixPlatform.openLogin(activity,accountType,loginCallBack);
  }

  @Override
  public void loginSuccess(LoginResult params, LoginExCallback loginExCallback) {
    // The exInfo is blanked before the result is passed to the callback.
    params.setExInfo("");
    loginExCallback.loginExSuccess(params);
  }
}
