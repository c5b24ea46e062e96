/*
 * Holds the platform's session state: the game's Activity, the config (read from
 * road7_config.properties on the first initHelper unless one was set before), the Response with the
 * user and request parameters, the ad id and the login config the init request brings. init sends
 * that init-config request; the lifecycle calls keep the loading layer from outliving the Activity.
 */
package com.renlara;

import android.app.Activity;

import com.renlara.framework.AlertDialogActivity;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.DoubleBtnCallBack;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.LoginConfig;
import com.renlara.manager.Response;
import com.renlara.net.img.ImageLoader;
import com.renlara.network.InitConfigHelper;
import com.renlara.parameters.ConfigBean;
import com.renlara.sdk.utils.DateUtil;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.ui.LoadingActivity;

public class SDKFunctionHelper {
    private static SDKFunctionHelper instance;

    private Activity context;
    private ConfigBean configBean;
    private final Response response = new Response();
    private String adId;
    private LoginConfig loginConfig;
    private ImageLoader imageLoader;
    private boolean login;

    public static synchronized SDKFunctionHelper getInstance() {
        if (instance == null) {
            instance = new SDKFunctionHelper();
        }
        return instance;
    }

    // 保存游戏的 Activity, 并在没有配置时读取 road7_config.properties
    public void initHelper(Activity activity) {
        this.context = activity;
        if (configBean == null) {
            configBean = new ConfigBean(activity);
        }
    }

    // 请求初始化配置 (config-sdk/road7/config/init), 结果交给 callBack
    public void init(Activity activity, ParseResultCallBack callBack) {
        initHelper(activity);
        InitConfigHelper initConfigHelper = new InitConfigHelper();
        initConfigHelper.setCallBack(callBack);
        initConfigHelper.requestInit();
    }

    public Activity getContext() {
        return context;
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(ConfigBean configBean) {
        this.configBean = configBean;
    }

    public Response getResponse() {
        return response;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public void setLoginConfig(LoginConfig loginConfig) {
        this.loginConfig = loginConfig;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    // 上报登录事件 (type 3), status 为事件状态, 如 "2" 开始登录
    public void loginEvent(Activity activity, String status) {
        GameRoleBean gameRoleBean = new GameRoleBean();
        gameRoleBean.setInit_event(status);
        EvveNixGameEventPlatform.getInstance(activity).gameEvent(3, gameRoleBean, DateUtil.getCurrentTimeFormat());
    }

    // 返回键: SDK 自己的退出确认框, 确认后结束游戏 Activity
    public void onBackPressed(final Activity activity) {
        context = activity;
        AlertDialogActivity.createAndShow(ResourceUtil.getString(activity, "txt_warn"),
                ResourceUtil.getString(activity, "txt_exit_tip"), ResourceUtil.getString(activity, "txt_cancel"),
                ResourceUtil.getString(activity, "txt_confirm"), new DoubleBtnCallBack() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        activity.finish();
                    }
                });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        LoadingActivity.getInstance().doDismiss();
    }
}
