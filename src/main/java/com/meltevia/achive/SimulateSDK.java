/*
 * Stands in for a real platform SDK: each call shows a Toast or a DialogFactory dialog, or only
 * logs, and some then report a fixed or user-chosen outcome to SDKHelper so the game's callbacks
 * fire without a backend. The simulated account lives in a private SharedPreferences file:
 * switchAccount's confirm writes the user id, token, extra-info JSON and login way, and login
 * later reads them back. Payment first asks MelteviaSDK.makeOrder for an order, and a dialog then
 * decides between success and cancel. The lifecycle hooks route through toast, which can show
 * anything on screen only after applicationAttachBaseContext has stored a Context.
 */
package com.meltevia.achive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.MakeOrderCallBack;
import com.meltevia.integrate.helper.SDKHelper;
import com.meltevia.integrate.util.LogUtil;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulateSDK {
    /**
     * Single shared object, created on the first getInstance call; the Simulate adapter classes
     * call into it through getInstance.
     */
    private static SimulateSDK instance;

    /**
     * Name of the private preferences file holding the simulated account; login reads it and
     * switchAccount's confirm writes it, so both must use the same name and keys.
     */
    private static final String SHARE_PREF_NAME = "r7_simulate_data";
    /**
     * Keys of the stored account. login counts an account as present only when both the id key and
     * the token key exist; the extra-info and login-way keys fall back to an empty string and 0.
     */
    private static final String test_user_id_key = "r7_test_user_id";
    private static final String test_user_token_key = "r7_test_token";
    private static final String test_user_exinfo_key = "r7_test_exinfo";
    private static final String test_user_login_way_key = "r7_test_login_way";

    /**
     * Gates the on-screen part of toast; while it is false, toast only logs.
     */
    private boolean isToastShow;
    /**
     * Context saved by applicationAttachBaseContext for toast; it stays null until that hook runs.
     */
    private Context testContext;

    /**
     * Private, so getInstance is the only way to get the object.
     */
    private SimulateSDK() {

    }

    /**
     * The first call creates the instance and every later call returns that same one.
     */
    public static SimulateSDK getInstance() {
        if (null == instance) {
            instance = new SimulateSDK();
        }
        return instance;
    }

    /**
     * Reports init success to SDKHelper at once; sdkConfigData is not read.
     */
    public void initSDK(Activity activity, SDKConfigData sdkConfigData) {
        Toast.makeText(activity, "模拟初始化成功！", Toast.LENGTH_SHORT).show();
        SDKHelper.initSuccess();
    }

    /**
     * 使用本地存储的账号登录
     *
     * @param activity
     */
    public void login(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);
        // Both id and token must be stored; if either is missing, the call reports loginFail with
        // code -1 instead of opening a dialog.
        if (sp.contains(test_user_id_key) && sp.contains(test_user_token_key)) {
            //已经有账号了
            LoginResult result = new LoginResult();
            // Missing optional values become login way 0 and an empty extra-info string rather
            // than null.
            result.setLoginWay(sp.getInt(test_user_login_way_key, 0));
            result.setUserId(sp.getString(test_user_id_key, ""));
            result.setToken(sp.getString(test_user_token_key, ""));
            result.setExInfo(sp.getString(test_user_exinfo_key,""));
            SDKHelper.loginSuccess(result);
        } else {
            SDKHelper.loginFail(0, -1, "无账号存储在本地，请调用showlogin接口");
        }
    }

    /**
     * 手动登陆
     *
     * @param context
     * @param loginWay
     */
    public void switchAccount(final Activity context, final int loginWay) {
        // Nothing happens until the user answers the dialog: confirm builds, reports and stores
        // the account, and cancel reports loginFail with the message userCancel.
        DialogFactory.showDialog("登录", new DialogFactory.EditWithAgeCallback() {
            @Override
            public void confirm(String userId, String token, String ageInfo) {

                LoginResult result = new LoginResult();
                // Stays null if building the JSON throws, so the login result then carries null
                // extra info.
                String exinfoStr = null;
                try {
                    JSONObject exInfoJson = new JSONObject();
                    int age = 0;
                    // Only a non-empty, all-digit string is parsed; empty input or any other
                    // character, such as a minus sign, leaves age at 0.
                    if (!TextUtils.isEmpty(ageInfo) && TextUtils.isDigitsOnly(ageInfo)) {
                        age = Integer.parseInt(ageInfo);
                    }
                    // isAdult starts at 1 and is overwritten only from age 18 up. Worked cases:
                    // age 20 gives isAdult 0 and verified 200, age 17 gives isAdult 1 and verified
                    // 200, and age 15 or 0 gives isAdult 1 and verified 0.
                    exInfoJson.put("isAdult", 1);
                    exInfoJson.put("age", age);
                    if (age >= 16) {
                        exInfoJson.put("verified", 200);
                        if (age >= 18) {
                            exInfoJson.put("isAdult", 0);
                        }
                    } else {
                        exInfoJson.put("verified", 0);
                    }
                    exinfoStr = exInfoJson.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loginWay passed to switchAccount becomes the login way; the dialog supplies
                // only id, token and age.
                result.setLoginWay(loginWay);
                result.setUserId(userId);
                result.setToken(token);
                result.setExInfo(exinfoStr);
                // Success is reported before the account is saved, so listeners get the result
                // before the commit below has run.
                SDKHelper.loginSuccess(result);
                LogUtil.logDebug(result.getExInfo());
                // Saving the same values lets a later login call return this account without
                // showing the dialog.
                SharedPreferences sp = context.getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString(test_user_id_key, userId);
                ed.putString(test_user_token_key, token);
                ed.putString(test_user_exinfo_key, result.getExInfo());
                ed.putInt(test_user_login_way_key, loginWay);
                // commit writes synchronously, so the account is on disk before doSwitch runs.
                ed.commit();
                // Called with false after a dialog login; the personal center's second button
                // calls it with true instead.
                SDKHelper.doSwitch(false);
                return;
            }

            @Override
            public void cancel() {
                SDKHelper.loginFail(0, -1, "userCancel");

            }
        });

    }

    /**
     * The order comes first. Only a made order opens the confirm dialog, and a failed one passes
     * payWay, code and msg unchanged to payFail.
     */
    public void pay(final Activity activity, final PayParams param) {
        MelteviaSDK.makeOrder(activity, param, new MakeOrderCallBack() {
            @Override
            public void makeOrderSuccess(PayParams params) {
                // Shows and reports the param given to pay, not the params the order callback
                // returns; confirm reports paySuccess and cancel reports payCancel.
                DialogFactory.showDoubleBtnDialog(param.toString(), new DialogFactory.MsgDoubleCallback() {
                    @Override
                    public void confirm() {
                        SDKHelper.paySuccess(param);
                    }

                    @Override
                    public void cancel() {
                        SDKHelper.payCancel();
                    }
                });
            }

            @Override
            public void makeOrderFail(int payWay, int code, String msg) {
                SDKHelper.payFail(payWay, code, msg);
            }
        });
    }

    /**
     * Only displays the event and exInfo; confirm does nothing and no SDKHelper callback fires.
     */
    public void gameEvent(final Activity activity, final SubmitExtraDataParams param, final String exInfo) {
        DialogFactory.showDialog(param.toString() + "/exInfo:" + exInfo, new DialogFactory.MsgCallback() {
            @Override
            public void confirm() {
            }
        });
    }

    public void exit(Activity activity) {

    }

    public void submitExtraData(Activity activity, final SubmitExtraDataParams param) {
        // Only codes 1 and 2 are shown; any other code returns without a dialog or callback.
        if (param.getCode() == 1 ||
                param.getCode() == 2) {
            DialogFactory.showDialog(param.toString(), new DialogFactory.MsgCallback() {
                @Override
                public void confirm() {

                }
            });
        }
    }

    public void openPersonalCenter(final Activity activity) {
        // Three-button menu: the first reopens the login dialog with login way 0, the second calls
        // doSwitch(true), and the third does nothing.
        DialogFactory.showThirdBtnDialog("模拟个人中心", new DialogFactory.MsgThirdCallback() {
            @Override
            public void btn1confirm() {
                switchAccount(activity, 0);
            }

            @Override
            public void btn2confirm() {
                SDKHelper.doSwitch(true);
            }

            @Override
            public void btn3confirm() {
            }
        });
    }

    public void openAchievementSystem(Activity activity, final AchievementParams params) {
        DialogFactory.showDialog("模拟打开成就系统：" + params.toString(), new DialogFactory.MsgCallback() {
            @Override
            public void confirm() {

            }
        });
    }

    public void openCustomerService(Activity activity, final CustomerServiceParam param) {
        DialogFactory.showDialog("模拟打开客服系统：" + param.toString(), new DialogFactory.MsgCallback() {
            @Override
            public void confirm() {

            }
        });
    }

    public void openEvaluationSystem(final Activity activity, String param) {
        DialogFactory.showDialog("模拟打开成就系统：" + param, new DialogFactory.MsgCallback() {
            @Override
            public void confirm() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("market://details?id=" + activity.getPackageName());
                intent.setData(content_url);
                // resolveActivity returns null when no installed app handles the URI, and skipping
                // startActivity then avoids an ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null ) {
                    activity.startActivity(intent);
                }
            }
        });
    }

    public void socialPlugin(Activity activity, final SocialParams params) {
        DialogFactory.showDialog("模拟社会化：" + params.toString(), new DialogFactory.MsgCallback() {
            @Override
            public void confirm() {
            }
        });

    }

    /**
     * accountType is only shown in the dialog; bind and unbind report nothing back.
     */
    public void bindAccount(Activity activity, int accountType) {
        DialogFactory.showDialog("模拟绑定账户：绑定账户类型：" + accountType, new DialogFactory.MsgCallback() {
            @Override
            public void confirm() {
            }
        });
    }

    public void unBindAccount(Activity activity, int accountType) {
        DialogFactory.showDialog("模拟解绑账户：解绑账户类型：" + accountType, new DialogFactory.MsgCallback() {
            @Override
            public void confirm() {
            }
        });
    }


    /**
     * Only shows the requested visibility in a Toast on the given activity.
     */
    public void setFloatVisible(Activity activity, boolean visible) {
        Toast.makeText(activity, "setFloatVisible == > " + visible, Toast.LENGTH_SHORT).show();
    }

    /**
     * SDK 生命周期接口
     */

    private void toast(String msg) {
        // A Toast appears only when isToastShow is set and a Context has been stored; with the
        // flag set but no Context, the missing Context is logged instead.
        if (isToastShow) {
            if (testContext != null) {
                Toast.makeText(testContext, "simulate--" + msg, Toast.LENGTH_SHORT).show();
            } else {
                Log.e("simulate", "Context is null,not invoke applicationAttachBaseContext method");
            }
        }
        // The message is logged under the tag simulate on every call, even when no Toast is shown.
        Log.e("simulate", msg);

    }

    /**
     * Each lifecycle hook below only passes its name, sometimes with its arguments, to toast.
     */
    public void onCreate(Activity mainActivity, Bundle bundle) {
        toast("onCreate");
    }

    public void onPause() {
        toast("onPause");
    }

    public void onResume() {
        toast("onResume");
    }

    public void onRestart() {
        toast("onRestart");
    }

    public void onStart() {
        toast("onStart");
    }

    public void backPressed() {
        toast("backPressed");
    }

    public void onNewIntent(Intent intent) {
        toast("onNewIntent");
    }

    public void onStop() {
        toast("onStop");
    }

    public void onDestroy() {
        toast("onDestroy");
    }

    public void activityAttachBaseContext(Context base) {
        toast("activityAttachBaseContext");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        toast("onActivityResult--requestCode=" + requestCode + "--resultCode=" + resultCode + "--data=" + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        toast("onRequestPermissionsResult--requestCode=" + requestCode);
    }

    public void applicationOnCreate(Application application) {
        toast("applicationOnCreate");
    }

    public void applicationAttachBaseContext(Context base) {
        // The Context is stored before toast runs, so this call can already show its own Toast.
        this.testContext = base;
        toast("applicationAttachBaseContext");
    }

    public void launchActivityOnCreate(Activity activity, Bundle savedInstanceState) {
        toast("launchActivityOnCreate");
    }

    public void applicationInit(Application application) {
        toast("applicationInit--" + application);
    }

    public void applicationOnConfigurationChanged(Configuration newConfig) {
        toast("applicationOnConfigurationChanged");
    }

    public void activityOnConfigurationChanged(Configuration newConfig) {
        toast("activityOnConfigurationChanged");
    }

    /**
     * Reports logout success at once without clearing the stored account, so a later login still
     * finds it.
     */
    public void logout(Activity activity) {
        SDKHelper.logoutSuccessCallback();
    }

    public void registerPush(Activity activity, String token) {
        toast("registerPush Success,openId :" + token);
    }

    /**
     * 截屏监听
     *
     * @param activity
     */
    public void startScreenShotListen(Activity activity) {
        // Reports a fixed path string as soon as listening starts, with no real screenshot behind
        // it.
        toast("Simulate startScreenShotListen Success!!!");
        SDKHelper.getScreenShotPath("Simulate/Screen/Success");
    }

    public void stopScreenShotListen(Activity activity) {
        toast("Simulate stopScreenShotListen Success!!!");
    }

    /**
     * 语音
     *
     */
    public void startRecordAudio() {
        toast("startRecordAudio");
    }

    /**
     * 广告接口
     */

    public void showAdsVideo(Activity activity, String adid) {
        // All five video ad callbacks fire at once in this order: clicked, closed, displayed,
        // reward, then no reward. One call therefore delivers every outcome; adid is not read.
        toast("Simulate showAdsVideo");
        //点击广告
        SDKHelper.VideoAdClicked();
        //关闭广告
        SDKHelper.onVideoAdClosed();
        //显示广告
        SDKHelper.onVideoAdDisplayed();
        //奖励广告
        SDKHelper.onVideoAdReward();
        //播放广告达不到要求
        SDKHelper.onVideoAdDontReward("close to early");
    }

    /**
     * 初始化广告SDK
     *
     * @param activity
     */
    public void initAdsVideoSDK(Activity activity) {
        toast("initAdsVideoSDK Success!!!");
    }

    /**
     * 销毁广告SDK
     *
     * @param activity
     */
    public void onAdsVideoDestroy(Activity activity) {
        toast("destroyAdsVideoSDK Success!!!");
    }

    /**
     * 保存图片到相册
     *
     * @param activity
     * @param pathToFile
     */
    public void saveGamePhotoToAlbum(Activity activity, String pathToFile) {
        toast("saveGamePhotoToAlbum!!!");
        // Every call reports both a success and a failure, in that order; pathToFile is not read.
        SDKHelper.savePhotoResult(true, "saveGame/Success!!");
        SDKHelper.savePhotoResult(false, "saveGame/false!!");
    }

    /**
     * 权限适配
     *
     * @param mainActivity
     * @param requestStr
     * @param requestCode
     */
    public void requestPermission(Activity mainActivity, int requestCode, String[] requestStr) {
        toast("requestPermission" + Arrays.toString(requestStr) + "  requestCode:" + requestCode);
        // Answers at once with the fixed string "0" without asking the system.
        SDKHelper.askPermissionCallback("0");
    }

    public void checkPermission(Activity mainActivity, int requestCode, String[] requestStr) {
        toast("checkPermission" + Arrays.toString(requestStr) + "  requestCode:" + requestCode);
        // Like requestPermission, this answers with "0" at once, here through checkPermission's
        // callback.
        SDKHelper.checkPermissionCallback("0");
    }

    public void openPermissionsSetting(Activity mainActivity, int requestCode, String[] requestStr) {
        // Only logs; no callback is reported.
        toast("openPermissionsSetting" + Arrays.toString(requestStr) + "  requestCode:" + requestCode);
    }

    public void openVerify(Activity activity, String extraData) {
        DialogFactory.showDialog("模拟打开实名认证：" + extraData, new DialogFactory.MsgCallback() {
            @Override
            public void confirm() {
                // Fixed result for age 17. It matches what switchAccount builds for that age:
                // verified 200 and isAdult 1.
                JsonObject verifyResult = new JsonObject();
                verifyResult.addProperty("verified", 200);
                verifyResult.addProperty("age", 17);
                verifyResult.addProperty("isAdult", 1);
                LogUtil.logDebug(verifyResult.toString());
                // The code 200 is passed alongside the JSON and is the same on every confirm.
                SDKHelper.openVerifyCallback(200,verifyResult.toString());
            }
        });
    }
}
