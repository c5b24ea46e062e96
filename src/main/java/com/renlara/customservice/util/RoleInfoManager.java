/*
 * A process-wide holder for one GameRoleBean, where setting a new role replaces the previous one
 * and nothing here clears it.
 */
package com.renlara.customservice.util;

import android.content.Context;

import com.renlara.gameEvent.bean.GameRoleBean;

/**
 * 客服页面的角色信息: set before WebViewActivity starts, read in its onCreate.
 */
public class RoleInfoManager {
    private static RoleInfoManager instance;
    private GameRoleBean roleBean;

    /**
     * The context argument is unused, so any context, or null, returns the same lazily created
     * instance.
     */
    public static synchronized RoleInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new RoleInfoManager();
        }
        return instance;
    }

    public GameRoleBean getRoleBean() {
        return roleBean;
    }

    public void setRoleBean(GameRoleBean roleBean) {
        this.roleBean = roleBean;
    }
}
