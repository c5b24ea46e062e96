/*
 * Static bridge from SDK outcomes to the game's registered callbacks. Each method first checks
 * that Road7CallManager holds the login, init or pay callback it needs, then calls it. Login
 * success, registration, init success and the three payment paths then report an event through
 * EvveNixGameEventPlatform. That report runs after the game callback, inside a try/catch that only
 * prints the stack trace. So a reporting failure never reaches the caller or undoes the callback.
 * When the needed callback is absent, nothing is called and nothing is reported.
 */
package com.renlara.helper;

import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.gameEvent.bean.PayGameEventBean;
import com.renlara.localbeans.PayResultBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.netbeans.Road7CallManager;
import com.renlara.sdk.utils.DateUtil;

public class CallBackHelper {

    /**
     * Read once when the class loads. The guards test this cached reference, but each call fetches
     * Road7CallManager.getInstance() again.
     */
    private static Road7CallManager manager=Road7CallManager.getInstance();

    /**
     * 用户取消登录调用此方法进行回调
     */
    public static void loginCancel(){
        // Without a registered login callback, the cancel is dropped silently.
        if(manager!=null&&manager.getLoginCallBack()!=null)
            Road7CallManager.getInstance().getLoginCallBack().loginCancel();
    }

    /**
     * 用户登录成功调用此方法进行回调
     *
     * @description userInfo为登录接口成功后返回的基本数据
     *
     * @param userInfo 用户基本数据
     */
    public static void loginSuccess(String token, UserInfo userInfo){
        if(manager!=null&&manager.getLoginCallBack()!=null) {
            Road7CallManager.getInstance().getLoginCallBack().loginSuccess(token,userInfo);
            // Sends event 3 with a role carrying only the user id and the init flag.
            // userInfo.getUserId()+"" turns the id into text, e.g. 42 becomes "42". A null
            // userInfo throws here and is caught, which skips only the event, because the callback
            // above already ran.
            try{
                GameRoleBean gameRoleBean =new GameRoleBean();
                gameRoleBean.setUserId(userInfo.getUserId()+"");
                gameRoleBean.setInit_event("1");
                EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext())
                        .gameEvent(3, gameRoleBean, DateUtil.getCurrentTimeFormat());

            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }

    /**
     * 用户登录失败调用此方法进行回调
     *
     * @description 传入错误信息
     *
     * @param fail 错误信息
     */
    public static void loginFail(String fail){
        if(manager!=null&&manager.getLoginCallBack()!=null)
            Road7CallManager.getInstance().getLoginCallBack().loginFail(fail);
    }

    /**
     * 用户注册成功调用此方法
     *
     * @param userId 用户Id
     */
    public static void registerSuccess(String userId){
        // Registration goes through the init callback, not the login one, so it needs
        // getInitCallBack to be set.
        if(manager!=null&&manager.getInitCallBack()!=null) {
            Road7CallManager.getInstance().getInitCallBack().registerAccount(userId);
            // Reports event 5 with the userId string stored as given, including null.
            try{
                GameRoleBean gameRoleBean =new GameRoleBean();
                gameRoleBean.setUserId(userId);
                gameRoleBean.setInit_event("1");
                EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext())
                        .gameEvent(5, gameRoleBean, DateUtil.getCurrentTimeFormat());
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }

    /**
     * 用户切换账号时调用此方法进行回调
     */
    public static void switchSuccess(){
        // An account switch only notifies the game; no event is reported.
        if(manager!=null&&manager.getInitCallBack()!=null)
            Road7CallManager.getInstance().getInitCallBack().doSwitch();
    }

    /**
     * 初始化成功时调用此方法进行回调
     *
     * @description 初始化SDK成功时进行回调
     */
    public static void initSuccess(){
        if(manager!=null&&manager.getInitCallBack()!=null) {
            Road7CallManager.getInstance().getInitCallBack().initSuccess();
            // Event 10 carries a role whose only field set is init_event = "1"; it has no user id.
            try{
                GameRoleBean gameRoleBean =new GameRoleBean();
                gameRoleBean.setInit_event("1");
                EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext())
                        .gameEvent(10, gameRoleBean, DateUtil.getCurrentTimeFormat());
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }

    /**
     * 初始化失败时调用此方法进行回调
     *
     * @description 初始化SDK失败时进行回调
     *
     * @param fail 错误信息
     */
    public static void initFail(String fail){
        if(manager!=null&&manager.getInitCallBack()!=null)
            Road7CallManager.getInstance().getInitCallBack().initFail(fail);
    }

    /**
     * 充值成功时调用此方法
     *
     * @description 充值成功时调用此方法进行回调
     *
     * @param data 充值基本信息
     */
    public static void paySuccess(PayResultBean data){
        if(manager!=null&&manager.getPayCallBack()!=null){
            Road7CallManager.getInstance().getPayCallBack().payFinish(data);
            // Whatever getMoney returns is turned into text by appending "", e.g. 9.99 becomes
            // "9.99". Status is left null here, unlike payFail ("2") and initCheckOrderSuccess
            // ("1").
            try{
                PayGameEventBean payGameEventBean=new PayGameEventBean();
                payGameEventBean.setCurrency(data.getCurrency());
                payGameEventBean.setMoney(data.getMoney()+"");
                payGameEventBean.setGameOrderId(data.getGameOrderId());

                EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext())
                        .gameEvent(4, payGameEventBean, DateUtil.getCurrentTimeFormat());
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }

    /**
     * 充值失败时调用此方法
     *
     * @description 充值失败时调用此方法进行回调
     *
     * @param fail 充值错误信息
     */
    public static void payFail(String fail){
        if(manager!=null&&manager.getPayCallBack()!=null) {
            Road7CallManager.getInstance().getPayCallBack().payFail(fail);
            try{
                // A failure reports event 4 with status "2" only. Currency, amount and order id
                // stay null because just the message string is available.
                PayGameEventBean payGameEventBean=new PayGameEventBean();
                payGameEventBean.setStatus("2");
                EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext())
                        .gameEvent(4, payGameEventBean, DateUtil.getCurrentTimeFormat());
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }


    /**
     * Hands a checked order result to the init callback's initCheckOrderSuccess rather than to the
     * pay callback. It then reports the same event 4 as paySuccess, with status "1" added.
     */
    public static void initCheckOrderSuccess(PayResultBean payResultBean) {
        if(manager!=null&&manager.getInitCallBack()!=null) {
            Road7CallManager.getInstance().getInitCallBack().initCheckOrderSuccess(payResultBean);

            try{
                PayGameEventBean payGameEventBean=new PayGameEventBean();
                payGameEventBean.setCurrency(payResultBean.getCurrency());
                // A null payResultBean throws on the first getter and is caught, so the callback
                // still receives it but no event is sent.
                payGameEventBean.setMoney(payResultBean.getMoney()+"");
                payGameEventBean.setGameOrderId(payResultBean.getGameOrderId());
                payGameEventBean.setStatus("1");

                EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext())
                        .gameEvent(4, payGameEventBean, DateUtil.getCurrentTimeFormat());
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }
}
