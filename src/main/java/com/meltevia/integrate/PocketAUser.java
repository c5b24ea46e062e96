/*
 * Implements the user-facing SDK adapter. Login, the float window, evaluation, game events and
 * login results go to the PocketSDK singleton. The personal centre, achievement system and
 * customer service are opened through the platform classes. Results return to the game through
 * static SDKHelper callbacks rather than return values. Customer service either opens the chat
 * screen or builds a Base64-encoded support URL, chosen by the parameter's type string. Exit,
 * extra data, binding, unbinding and updateAccSuccess do nothing here, while logout and openVerify
 * answer immediately through SDKHelper.
 */
package com.meltevia.integrate;

import android.app.Activity;
import android.text.TextUtils;

import com.meltevia.integrate.adapter.PocketUserAdapter;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.LoginExCallback;
import com.meltevia.integrate.helper.SDKHelper;
import com.meltevia.integrate.sdk.PocketSDK;
import com.renlara.SDKFunctionHelper;
import com.renlara.achievement.EvveNixAchievementPlatform;
import com.renlara.achievement.callback.OpenAchievementSystemCallback;
import com.renlara.customservice.EvveNixCustomPlatform;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.router.service.IOpenPersonalCenterCallBack;
import com.renlara.sdk.account.EvveNixPlatform;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.rsa.Base64;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PocketAUser extends PocketUserAdapter {

    @Override
    public void init(Activity activity, SDKConfigData data) {
        PocketSDK.getInstance().initSDK(activity, data);
    }

    @Override
    public void autoLogin(final Activity activity) {
        PocketSDK.getInstance().autoLogin(activity);
    }

    @Override
    public void showLogin(final Activity activity, int loginMode) {
        PocketSDK.getInstance().showLogin(activity, loginMode);
    }

    @Override
    public void exit(Activity activity) {
    }

    @Override
    public void submitExtraData(Activity activity, SubmitExtraDataParams param) {
    }

    @Override
    public void setFloatVisible(Activity activity, boolean visible) {
        PocketSDK.getInstance().setFloatVisible(activity, visible);
    }

    @Override
    public void bindAccount(Activity activity, int bindMode) {
    }

    @Override
    public void updateAccSuccess() {
    }

    @Override
    public void openPersonalCenter(Activity activity, String user_id) {
        // user_id is not used; only the activity and the callback are passed to the platform.
        EvveNixPlatform.openPersonalCenter(activity, new IOpenPersonalCenterCallBack() {
            @Override
            public void onSuccess(int errorCode) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errorCode", errorCode);
                    String errorMsg;
                    /**
                     * 用户资料页面关闭回调，0已修改过个人资料，其他未作任何修改
                     */
                    if (errorCode == 0) {
                        /*
                         *已修改过个人资料
                         */
                        errorMsg = "account has changed ";

                    } else {
                        /*
                         * 未作任何操作
                         */
                        errorMsg = "account no change";
                    }
                    // The JSON object is built only for the log line. The game receives errorCode
                    // and errorMsg directly, e.g. errorCode 0 gives "account has changed ".
                    jsonObject.put("errorMsg", errorMsg);
                    LogUtils.e("openCustomerServiceCallback " + jsonObject.toString());
                    SDKHelper.openPersonalCenterCallback(errorCode, errorMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void openAchievementSystem(Activity activity, AchievementParams achievementParams) {
        // Copies the game's bean into the platform's bean of the same simple name, replacing each
        // null field with an empty string so that none of these five fields reaches the platform
        // as null.
        com.renlara.achievement.bean.AchievementParams params = new com.renlara.achievement.bean.AchievementParams();
        params.setType(achievementParams.getType() != null ? achievementParams.getType() : "");
        params.setAchievementId(achievementParams.getAchievementId() != null ? achievementParams.getAchievementId() : "");
        params.setAchievementScore(achievementParams.getAchievementScore() != null ? achievementParams.getAchievementScore() : "");
        params.setAchievementStep(achievementParams.getAchievementStep() != null ? achievementParams.getAchievementStep() : "");
        params.setAchievementFinishPercent(achievementParams.getAchievementFinishPercent() != null ? achievementParams.getAchievementFinishPercent() : "");
        EvveNixAchievementPlatform.getInstance(activity).openAchievementSystem(activity, params, new OpenAchievementSystemCallback() {
            @Override
            public void openAchievementSystemBack(int type, int errorCode, String msg) {
                // The platform's type, error code and message are passed to the game unchanged.
                SDKHelper.openAchievementSystemCallback(type, errorCode, msg);
            }
        });
    }


    /**
     * 0 进入客服聊天
     * 1 生成客服网页地址并回调给游戏
     */
    @Override
    public void openCustomerService(Activity activity, CustomerServiceParam param) {
        // type 回调类型
        if (param.getType() == null || TextUtils.isEmpty(param.getType())||!TextUtils.isDigitsOnly(param.getType())) {
            // A missing, empty or non-numeric type falls back to the chat screen, e.g. "abc" opens
            // chat and reports type 0.
            custom(activity, param);
            return;
        }

        // isDigitsOnly does not bound the length, so a digit string beyond int range, such as
        // "9999999999", makes parseInt throw here.
        int type = Integer.parseInt(param.getType());

        switch (type) {
            case 0:
                custom(activity, param);
                break;
            case 1:
                packData(param);
                break;
            // Any other number, such as 2, does nothing and sends no callback to the game.
            default:
                break;
        }
    }

    /**
     * Needs role parameters with a decimal role level. A null role bean or a non-numeric level
     * throws before the chat opens, and nothing here catches it.
     */
    private void custom(Activity activity, CustomerServiceParam param) {
        GameRoleBean mGameRoleBean = new GameRoleBean();
        mGameRoleBean.setRoleId(param.getRoleParams().getRoleId());
        mGameRoleBean.setRoleName(param.getRoleParams().getRoleName());
        mGameRoleBean.setLevel(Integer.parseInt(param.getRoleParams().getRoleLevel()));
        mGameRoleBean.setGameZoneId(param.getRoleParams().getServerId());
        EvveNixCustomPlatform.getInstance(activity).callCustom(mGameRoleBean);
        // Repeats the type test from openCustomerService, so the fallback path reports type 0
        // while type "0" reports its parsed value, also 0.
        if (TextUtils.isEmpty(param.getType()) || !TextUtils.isDigitsOnly(param.getType())) {
            SDKHelper.openCustomerServiceCallback(0, 0, "");
        } else {
            SDKHelper.openCustomerServiceCallback(Integer.parseInt(param.getType()), 0, "");
        }
    }

    private void packData(CustomerServiceParam param) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameZoneId", param.getRoleParams().getServerId());
            // User id and SDK token are read from the response held by SDKFunctionHelper. A null
            // response or user info throws a NullPointerException, which the JSONException catch
            // does not handle.
            jsonObject.put("userId", SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserId());
            jsonObject.put("appId", SDKFunctionHelper.getInstance().getConfigBean().getAppId());
            jsonObject.put("roleId", param.getRoleParams().getRoleId());
            jsonObject.put("roleName", param.getRoleParams().getRoleName());
            jsonObject.put("sdkToken", SDKFunctionHelper.getInstance().getResponse().getUserInfo().getSdkToken());
            // Language is joined with country, e.g. "en-US" for an English United States locale;
            // an empty country gives "en-".
            jsonObject.put("language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            jsonObject.put("os", "android");
            // the url carries the sdk token, so it is not logged
            String url = SDKFunctionHelper.getInstance().getLoginConfig().getOfficial_url() + Base64.encode(jsonObject.toString().getBytes());
            // The JSON text, encoded with the default charset and then Base64, is appended
            // directly to the configured official URL and sent with status 0.
            SDKHelper.openCustomerServiceCallback(Integer.parseInt(param.getType()), 0, url);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the game gets status 1 and the exception text instead of a URL.
            SDKHelper.openCustomerServiceCallback(Integer.parseInt(param.getType()), 1, e.toString());
        }
    }

    @Override
    public void openEvaluationSystem(Activity activity, String data) {
        PocketSDK.getInstance().openEvaluationSystem(activity, data);
    }

    @Override
    public void unBindAccount(Activity activity, int unBindMode) {

    }

    @Override
    public void openVerify(Activity activity, String flag) {
        // Answers at once with status 200 and a fixed JSON payload; no verification screen is
        // opened and the flag is not read.
        SDKHelper.openVerifyCallback(200, "{\"age\":18,\"verified\":200,\"isAdult\":0}");
    }

    @Override
    public void logout(Activity activity) {
        // Reports a successful logout to the game immediately, without calling PocketSDK.
        SDKHelper.logoutSuccessCallback();
    }

    @Override
    public void gameEvent(final Activity activity, final SubmitExtraDataParams param, String actionType) {
        PocketSDK.getInstance().gameEvent(activity, param, actionType);
    }

    @Override
    public void loginSuccess(LoginResult result, final LoginExCallback callBack) {
        PocketSDK.getInstance().loginSuccess(result, callBack);
    }
}
