/*
 * Receives the confirm and cancel choices of the guest-bind warning dialog shown by
 * GuestBindHelper.
 */
package com.renlara.sdk.account.manager;

import com.renlara.interfaces.DoubleBtnCallBack;

class GuestBindCallBack implements DoubleBtnCallBack {

    final GuestBindHelper owner;

    GuestBindCallBack(GuestBindHelper guestBindHelper) {
        owner = guestBindHelper;
    }

    @Override
    public void confirm() {
    }

    @Override
    public void cancel() {
    }
}
