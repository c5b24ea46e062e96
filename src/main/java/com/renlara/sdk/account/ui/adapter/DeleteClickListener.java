/*
 * Opens a delete confirmation dialog when a row's delete control is clicked. The control's tag
 * holds the row index as text, and that index picks the user whose name goes into the message. The
 * confirmation is handled by a DeleteConfirmCallback, which is given this listener and the clicked
 * view.
 */
package com.renlara.sdk.account.ui.adapter;

import android.view.View;

import com.renlara.framework.AlertDialogActivity;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.utils.ResourceUtil;

class DeleteClickListener implements View.OnClickListener
{
    final AccountListView host;
    DeleteClickListener(final AccountListView adapter){
        host = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // The message joins the two localized strings with the user name placed between them.
        AlertDialogActivity.createAndShow(host.context.getString(ResourceUtil.getStringId(host.context, "txt_delete_account")),
                host.context.getString(ResourceUtil.getStringId(host.context, "txt_are_you_sure")) + ((UserInfo) host.users.get(Integer.parseInt(v.getTag().toString()))).getUserName() + host.context.getString(ResourceUtil.getStringId(host.context, "txt_delete_from_table")),
                host.context.getString(ResourceUtil.getStringId(host.context, "txt_cancel")),
                host.context.getString(ResourceUtil.getStringId(host.context, "txt_confirm")),
                new DeleteConfirmCallback(this,v)
        );
    }
}
