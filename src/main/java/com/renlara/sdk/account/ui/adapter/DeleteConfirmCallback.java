/*
 * Carries out an account deletion once the user confirms it in the dialog. It reaches the host
 * through the DeleteClickListener that created it, and gets the row index from the clicked view's
 * tag. On confirm it deletes that user from UserInfoStore, removes the user from the host's list,
 * refreshes the host and, if the list is now empty, calls the host listener's onEmpty.
 */
package com.renlara.sdk.account.ui.adapter;

import android.view.View;

import com.renlara.interfaces.DoubleBtnCallBack;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.db.UserInfoStore;

// ******* ******* ******* ******* ******* ******* ******* ******* ******* ******
//
// implement confirm calllback
// 实现确定调用的接口
//
// ******* ******* ******* ******* ******* ******* ******* ******* ******* ******
class DeleteConfirmCallback implements DoubleBtnCallBack
{
    final DeleteClickListener parent;
    final View view;

    DeleteConfirmCallback(final DeleteClickListener listener, final View view) {
        parent = listener;
        this.view = view;
    }

    @Override
    public void confirm()
    {
        if (parent.host.users.size() > 0)
        {
            // remove the stored account
            UserInfoStore userInfoStore = UserInfoStore.getInstance(parent.host.context);
            // The store delete reads the index before the list shrinks, so both steps act on the
            // same user.
            userInfoStore.deleteUser((UserInfo) parent.host.users.get(Integer.parseInt(view.getTag().toString())));
            // remove from the list
            // 把账号列表信息删除
            parent.host.users.remove(parent.host.users.get(Integer.parseInt(view.getTag().toString())));
            parent.host.notifyDataSetChanged();
            // if empty, call the callback
            // 如果对象列表已空，调用回调函数
            if (parent.host.users.size() <= 0)
                parent.host.listener.onEmpty();
        }
    }

    @Override
    public void cancel()
    {
        // Do Nothing
    }
}
