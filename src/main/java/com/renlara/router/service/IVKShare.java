package com.renlara.router.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * VK 分享 (route RouterMap.SHARE_VK), json 为分享内容
 */
public interface IVKShare extends IProvider {
    void sharePhoto(Activity activity, String json, SocialCallBack callBack);
}
