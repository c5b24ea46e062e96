/*
 * Wraps the UmqaClient network-analysis client behind one instance bound to the first Context
 * given. Init stores the key and secret, and register reuses them to re-initialize when
 * registration fails. setCustomData passes custom IPs and key-value data to the client. Destroy
 * unregisters and then releases the client.
 */
package com.renlara.netcheck;

import android.content.Context;
import android.util.Log;

import com.ucloud.library.netanalysis.UmqaClient;
import com.ucloud.library.netanalysis.callback.OnSdkListener;
import com.ucloud.library.netanalysis.exception.UCParamVerifyException;
import com.ucloud.library.netanalysis.module.UCNetworkInfo;
import com.ucloud.library.netanalysis.module.UCSdkStatus;
import com.ucloud.library.netanalysis.module.UserDefinedData;
import com.ucloud.library.netanalysis.utils.UCConfig;

import java.util.List;
import java.util.Map;

/**
 * <p>网络性能检测管理工具<p>
 * 需要将包com.ucloud.library.netanalysis.*到项目中
 * 初始化调用 {@link #init(String, String)}进行服务初始化，并调用 {@link #register()}进行注册,在SDK退出时进行销毁调用destroy（）。
 * 可调用{@link #setCustomData(List,Map)}进行数据设置
 */

public class NetCheckManager {
    private static NetCheckManager INSTANCE = null;
    private Context context;
    private String appKey;
    private String appSecret;
    /**
     * Only the first call's context is kept; contexts passed on later calls are ignored.
     */
    public static NetCheckManager getInstance(Context context){
        if (INSTANCE==null){
            INSTANCE = new NetCheckManager(context);
        }
        return INSTANCE;
    }

    private NetCheckManager(Context context) {
        this.context = context;
    }

    /**
     * 初始化方法
     *
     * @param appKey    授权key，第三方设置
     * @param appSecret 加密校验码
     * @return 是否初始化成功
     */
    public boolean init(String appKey, String appSecret) {
        boolean init = false;
        // Saved before initializing so register can call init again with the same values.
        this.appKey = appKey;
        this.appSecret = appSecret;
        try {
            Log.d("-->",appKey);
            init = UmqaClient.init(context,appKey,appSecret);
            // On a failed first attempt, the client is torn down through destroy and initialized
            // once more, and the second result is returned.
            if (!init){
                destroy();
                init = UmqaClient.init(context, appKey, appSecret);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return init;
    }

    /**
     * 设置自定义数据
     * @param customIps 自定义IP
     * @param data 自定义参数（k v）
     */
    public void setCustomData(List<String> customIps,Map<String,String> data){
        // A null or empty IP list is skipped, leaving any earlier custom IPs untouched.
        if (customIps!=null&&customIps.size()>0)
            UmqaClient.setCustomIps(customIps);
        if (data!=null) {
            UserDefinedData.Builder userDefinedDataBuilder =
                    new UserDefinedData.Builder(data);
            try {
                // If create throws UCParamVerifyException, the trace is printed and no
                // user-defined data is set.
                UserDefinedData userDefinedData = userDefinedDataBuilder.create();
                UmqaClient.setUserDefinedData(userDefinedData);
            } catch (
                    UCParamVerifyException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册服务
     */
    public void register(){
        UCConfig ucConfig = new UCConfig(UCConfig.LogLevel.RELEASE, true);
        // The listener's callbacks are empty, so network changes and registration status are not
        // acted on here.
        boolean register = UmqaClient.register(new OnSdkListener() {
            @Override
            public void onNetworkStatusChanged(UCNetworkInfo ucNetworkInfo) {

            }

            @Override
            public void onRegister(UCSdkStatus ucSdkStatus) {

            }
        }, ucConfig);
        // A failed register triggers init with the stored key and secret, then register again.
        // This repeats until register succeeds or init fails.
        if (!register){
            if (init(appKey,appSecret)){
                register();
            }
        }
    }

    /**
     * The client is unregistered before its resources are destroyed.
     */
    public void destroy(){
        //注销
        UmqaClient.unregister();

        //销毁所有资源
        UmqaClient.destroy();
    }
}
