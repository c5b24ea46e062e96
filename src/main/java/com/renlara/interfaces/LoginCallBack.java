package com.renlara.interfaces;

import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;

/**
 * 登录回调接口
 */
public interface LoginCallBack {
    /**
     * 登录成功
     */
    void onSuccess(UserInfo userInfoBean , NetParamsBean netParamsBean);

    /**
     * 登录取消
     */
    void onCancel();

    /**
     * 登录失败
     */
    void onError();
}
