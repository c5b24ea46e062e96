/*
 * Connects the integration layer to a channel account platform: it implements the lifecycle
 * interface and forwards payment, login, game events, permission results and activity results to
 * helpers and platform classes. A lazily created singleton holds the config, the current activity
 * and a static Application. Most lifecycle calls go through
 * LifeCycleHelper.getInstance(application, activity), and several of them do nothing unless both
 * values are set. applicationInit or applicationOnCreate must run first to set the Application,
 * and initSDK or onCreate to set the activity. Initialization results are reported to SDKHelper.
 */
package com.meltevia.integrate.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.LoginExCallback;
import com.meltevia.integrate.helper.GameEventHelper;
import com.meltevia.integrate.helper.LifeCycleHelper;
import com.meltevia.integrate.helper.LoginHelper;
import com.meltevia.integrate.helper.PayHelper;
import com.meltevia.integrate.helper.SDKHelper;
import com.meltevia.integrate.interfaces.BackCallBack;
import com.meltevia.integrate.interfaces.InitCallBack;
import com.meltevia.integrate.interfaces.LifeCycleInterface;
import com.renlara.achievement.EvveNixAchievementPlatform;
import com.renlara.permissions.PermissionUtils;
import com.renlara.router.helper.PayCallAccountHelper;
import com.renlara.router.service.IOpenPersonalCenterCallBack;
import com.renlara.sdk.account.EvveNixPlatform;
import com.renlara.sdk.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PocketSDK implements LifeCycleInterface {
    private static final String TAG = "PocketSDK";
    private static PocketSDK instance;
    private SDKConfigData sdkParams;
    private static final int UNKNOWN_ERROR = 111101;
    private Gson gson;
    /**
     * Shared across the class; set by applicationInit and applicationOnCreate, and passed to every
     * LifeCycleHelper.getInstance call.
     */
    private static Application application;
    /**
     * Most recent activity, set by initSDK and onCreate; onPause, onResume, onDestroy and
     * backPressed do nothing while it is null.
     */
    private Activity activity;


    private PocketSDK() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; there is no
     * locking.
     */
    public static PocketSDK getInstance() {
        if (instance == null) {
            instance = new PocketSDK();
        }
        return instance;
    }

    /**
     * 退出回调
     *
     * @param context
     */
    public void exit(Activity context) {

    }

    /**
     * 启动支付
     *
     * @param activity
     * @param params
     */
    public void pay(final Activity activity, final PayParams params) {
        PayHelper.getInstance().pay(activity, params);
    }

    /**
     * 渠道评价
     *
     * @param context
     */
    public void openEvaluationSystem(Activity context, String anyParams) {
        // anyParams is ignored; this always opens the store page for the current package.
        openEvaluation(context);
    }

    private void openEvaluation(Activity act) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + act.getPackageName()));
        // The activity is started only when some installed app can handle the intent; otherwise
        // the call does nothing, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(act.getPackageManager()) != null) { // 可以接收
            act.startActivity(intent);
        }
    }

    /**
     * Stores the config and activity before channel initialization, so later lifecycle calls find
     * an activity.
     */
    public void initSDK(Activity context, SDKConfigData sdkInfo) {
        sdkParams = sdkInfo;
        gson = new Gson();
        activity = context;
        initSDK(context);
    }

    private void initSDK(final Activity activity) {

        // LifeCycleHelper receives the static application, which stays null unless applicationInit
        // or applicationOnCreate ran earlier.
        LifeCycleHelper.getInstance(application, activity).initSDK(activity, new InitCallBack() {
            @Override
            public void success() {
                // On success, SDKHelper is told first, and then a personal-center callback is
                // registered so that account-change results reach
                // SDKHelper.openPersonalCenterCallback.
                SDKHelper.initSuccess(activity);
                PayCallAccountHelper.getInstance().setOpenPersonalCenterCallBack(new IOpenPersonalCenterCallBack() {
                    @Override
                    public void onSuccess(int errorCode) {
                        try {
                            // The JSON object is built only for the log line; SDKHelper receives
                            // the code and the message directly.
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("errorCode", errorCode);
                            // errorCode 0 gives "account has changed "; any other value, for
                            // example 1, gives "account no change".
                            String errorMsg = errorCode==0?"account has changed ":"account no change";
                            jsonObject.put("errorMsg",errorMsg);
                            LogUtils.e("openCustomerServiceCallback "+jsonObject.toString());
                            SDKHelper.openPersonalCenterCallback(errorCode,errorMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                LogUtils.e("渠道初始化结束，返回给中间层成功");
            }

            @Override
            public void fail() {
                // Every initialization failure is reported with code -1 and the same message,
                // whatever failed.
                SDKHelper.initFail(-1, "unkown");
            }
        });
    }

    /**
     * 登录处理完成后提交登录数据的请求
     *
     * @param loginResult
     */
    public void loginSuccess(LoginResult loginResult,final LoginExCallback loginExCallback) {
        LoginHelper.getInstance().loginSuccess(loginResult, loginExCallback);
    }

    /**
     * 游戏事件的提交
     *
     * @param activity
     * @param extraData
     * @param exInfo
     */
    public void gameEvent(Activity activity, SubmitExtraDataParams extraData, String exInfo) {
        GameEventHelper.getInstance().gameEvent(activity,extraData,exInfo);
    }

    /**
     * 悬浮按钮显隐
     *
     * @param context
     * @param isShow
     */
    public void setFloatVisible(Activity context, boolean isShow) {

    }


    public void autoLogin(Activity context) {
        LoginHelper.getInstance().autoLogin(context);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        // Records the activity before delegating, so later guarded calls such as onPause and
        // onResume can run.
        LifeCycleHelper.getInstance(application, activity).onCreate(activity, savedInstanceState);
    }

    @Override
    public void onPause() {
        // Skipped until both the Application and an activity are known, so LifeCycleHelper never
        // gets nulls from this path.
        if (application != null && activity != null) {
            LifeCycleHelper.getInstance(application, activity).onPause();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {
        if (application != null && activity != null) {
            LifeCycleHelper.getInstance(application, activity).onResume();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (application != null && activity != null) {
            LifeCycleHelper.getInstance(application, activity).onDestroy();
        }
    }

    @Override
    public void applicationOnCreate(Application app) {
        application = app;
        // activity is usually still null here, because Android creates the Application before any
        // activity.
        LifeCycleHelper.getInstance(application, activity).applicationOnCreate(app);
    }

    @Override
    public void activityAttachBaseContext(Context context) {
        LifeCycleHelper.getInstance(application, activity).activityAttachBaseContext(context);
    }

    @Override
    public void applicationAttachBaseContext(Context base) {
        LifeCycleHelper.getInstance(application, activity).applicationAttachBaseContext(base);
    }

    @Override
    public void applicationInit(Application application) {
        // The parameter shadows the static field, so the class name is needed to assign it.
        PocketSDK.application = application;
        MultiDex.install(application);
    }

    @Override
    public void applicationOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void activityOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The same result goes to all three receivers in order; no requestCode filtering happens
        // here.
        EvveNixPlatform.onActivityResult(requestCode, resultCode, intent);
        EvveNixAchievementPlatform.onActivityResult(requestCode, resultCode, intent);
        PermissionUtils.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    public void backPressed(BackCallBack backCallBack) {
        if (application != null && activity != null) {
            // Delegates the back press to LifeCycleHelper.exit with the current activity; if the
            // application or activity is null, backCallBack is never invoked.
            LifeCycleHelper.getInstance(application, activity).exit(activity, backCallBack);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Two distinct PermissionUtils classes from different packages both receive the same
        // arrays.
        com.renlara.util.PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showLogin(Activity context, int type) {
        LoginHelper.getInstance().showLogin(context, type);
    }
}
