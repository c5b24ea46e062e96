/*
 * Opens the customer-service page. callCustom stores the role in RoleInfoManager and then starts
 * WebViewActivity, which reads that role back during onCreate, so the store must happen first.
 */
package com.renlara.customservice;

import android.content.Context;
import android.content.Intent;

import com.renlara.customservice.ui.WebViewActivity;
import com.renlara.customservice.util.RoleInfoManager;
import com.renlara.gameEvent.bean.GameRoleBean;

public class EvveNixCustomPlatform {
    private static EvveNixCustomPlatform instance;
    private Context context;

    private EvveNixCustomPlatform(Context context){
        this.context = context;
    }

    /**
     * Lazily created singleton: only the context from the first call is kept, and context
     * arguments on later calls are ignored.
     */
    public static EvveNixCustomPlatform getInstance(Context context){
        if(instance==null){
            instance = new EvveNixCustomPlatform(context);
        }
        return instance;
    }

    /***
     * 保存传入的角色信息并打开客服页面
     * @param gameRoleBean
     */
    public void callCustom(GameRoleBean gameRoleBean){
        RoleInfoManager.getInstance(context).setRoleBean(gameRoleBean);
        Intent intent = new Intent(context, WebViewActivity.class);
        context.startActivity(intent);
    }



}
