/*
 * Lifecycle hooks that a host forwards from its Activity and Application, so an implementation can
 * react at each stage. PocketSDK implements every method, leaving several with empty bodies.
 */
package com.meltevia.integrate.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface LifeCycleInterface {

    /**
     * 创建游戏的时候调用
     */
    void onCreate(Activity activity, Bundle savedInstanceState);


    /**
     * 游戏被中断（来电话、游戏退出）的时候调用
     */
    void onPause();

    /**
     * 游戏从后台重新调入前台
     */
    void onStart();

    /**
     * Mirrors Activity.onRestart; PocketSDK leaves it empty.
     */
    void onRestart();

    /**
     * 恢复游戏的时候调用
     */
    void onResume();

    void onNewIntent(Intent intent);

    void onStop();

    /**
     * 销毁游戏的时候调用
     */
    void onDestroy();


    /**
     * application被启动
     */
    void applicationOnCreate(Application app);


    /**
     * activity绑定Context的时候调用
     */
    void activityAttachBaseContext(Context context);


    /**
     * PocketSDK forwards this to LifeCycleHelper using whatever application and activity it has
     * stored so far.
     */
    void applicationAttachBaseContext(Context base);

    /**
     * PocketSDK uses this call to store the Application statically and install MultiDex.
     */
    void applicationInit(Application application);

    /**
     * application配置修改的时候
     */
    void applicationOnConfigurationChanged(Configuration newConfig);

    /**
     * activity配置修改的时候
     */
    void activityOnConfigurationChanged(Configuration newConfig);


    /**
     * 返回
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

}
