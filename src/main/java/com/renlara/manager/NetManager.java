package com.renlara.manager;

import com.renlara.SDKFunctionHelper;
import com.renlara.net.HttpNetWork;
import com.renlara.sdk.utils.HttpNetWorkBase;

import java.util.Map;

/**
 * 网络请求入口: POSTs through HttpNetWork, with or without the loading layer. stopNet marks the
 * requests under way as abandoned (their helpers drop the answer while isStoped is true); the next
 * request clears the mark.
 */
public class NetManager {
    private static NetManager instance;
    private volatile boolean stoped;

    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    // 服务器地址, 即配置的 gameUrl (以 "/" 结尾)
    public String getUrlHead() {
        return SDKFunctionHelper.getInstance().getConfigBean().getGameUrl();
    }

    public void doPost(String url, Map<String, Object> params, HttpNetWorkBase.HttpConnectionCallback callback) {
        stoped = false;
        HttpNetWork.asyncConnect(url, params, HttpNetWorkBase.HttpMethod.POST, callback);
    }

    public void doPostWithoutDialog(String url, Map<String, Object> params, HttpNetWorkBase.HttpConnectionCallback callback) {
        stoped = false;
        HttpNetWork.asyncConnectWithoutDialog(url, params, HttpNetWorkBase.HttpMethod.POST, callback);
    }

    public boolean isStoped() {
        return stoped;
    }

    public void stopNet() {
        stoped = true;
    }
}
