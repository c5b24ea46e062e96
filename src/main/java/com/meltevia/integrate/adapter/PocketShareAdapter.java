/*
 * Empty share, praise, invite and social-plugin hooks, each taking the activity and its own
 * parameter bean; a platform subclass overrides those it supports, and calls to the rest do
 * nothing.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;

import com.meltevia.integrate.bean.InviteParams;
import com.meltevia.integrate.bean.PraiseParams;
import com.meltevia.integrate.bean.ShareParams;
import com.meltevia.integrate.bean.SocialParams;

public class PocketShareAdapter {


    /**
     * 分享
     */
    public void share(Activity activity, ShareParams par){};


    /**
     * 给好评
     */
    public void praise(Activity activity, PraiseParams par){};

    /**
     * 游戏邀请(拉人)
     */
    public void invite(Activity activity, InviteParams par){};


    /**
     * 社交插件
     */
    public void socialPlugin(Activity activity, SocialParams par){};

}
