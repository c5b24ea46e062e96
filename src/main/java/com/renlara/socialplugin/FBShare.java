/*
 * Turns the integration layer's SocialParams into a SocialBean and hands it to
 * EvveNixSharePlatform on the UI thread. Each request code selects a bean type and copies only
 * the fields that type uses. The outcome is reported back to SDKHelper under the original request
 * code, not the mapped type.
 */
package com.renlara.socialplugin;

import android.app.Activity;

import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.helper.SDKHelper;
import com.renlara.adapter.FBShareAdapter;
import com.renlara.router.service.SocialCallBack;
import com.renlara.share.EvveNixSharePlatform;
import com.renlara.share.bean.SocialBean;

public class FBShare extends FBShareAdapter
{
    @Override
    public void socialPlugin(final Activity context, final SocialParams params)
    {
        final SocialBean socialBean = new SocialBean();
        int type = 0;
        // Some codes are renumbered, for example code 7 becomes type 4 carrying only the URL, and
        // code 4 becomes type 9; codes 6, 8, 13 and 14 keep their number.
        switch (params.getCode()) {
            case 7:
                type = SocialBean.TYPE_FB_LINK;
                socialBean.setUrl(params.getUrl());
                break;
            case 6:
                type = SocialBean.TYPE_FB_PHOTO;
                socialBean.setPhotoPath(params.getPhotoPath());
                break;
            case 11:
                type = SocialBean.TYPE_MESSENGER_PHOTO;
                socialBean.setPhotoPath(params.getPhotoPath());
                socialBean.setTitle(params.getTitle());
                socialBean.setUrl(params.getUrl());
                // Code 11 alone sets a fixed messenger button label in addition to photo, title,
                // URL and description.
                socialBean.setMessengerButton("来玩游戏吧");
                socialBean.setDesc(params.getDesc());
                break;
            case 4:
                type = SocialBean.TYPE_MESSENGER_LINK;
                socialBean.setUrl(params.getUrl());
                break;
            case 8:
                type = SocialBean.TYPE_FB_INVITE_FRIENDS;
                socialBean.setTitle(params.getTitle());
                socialBean.setDesc(params.getDesc());
                break;
            case 14:
                type = SocialBean.TYPE_UI_PHOTO;
                socialBean.setPhotoPath(params.getPhotoPath());
                socialBean.setTitle(params.getTitle());
                socialBean.setUrl(params.getUrl());
                socialBean.setDesc(params.getDesc());
                break;
            case 13:
                type = SocialBean.TYPE_UI_TEXT;
                socialBean.setPhotoPath(params.getPhotoPath());
                socialBean.setTitle(params.getTitle());
                socialBean.setUrl(params.getUrl());
                socialBean.setDesc(params.getDesc());
                break;
        }
        // An unlisted code leaves type at 0 and the bean with no content fields set.
        socialBean.setType(type);

        // params and socialBean are final so the runnable and the callbacks can capture them after
        // this method returns.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EvveNixSharePlatform.socialPlugin(context, socialBean, new SocialCallBack() {
                    @Override
                    public void socialSuccessCallBack(String shareStatus) {
                        SDKHelper.socialSuccess(params.getCode());
                    }

                    @Override
                    public void socialFailCallBack(String failMsg) {
                        SDKHelper.socialFail(params.getCode(), failMsg);
                    }
                });
            }
        });
    }
}
