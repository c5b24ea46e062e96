/*
 * Handles the result of Bind7RoadFragment's bind request. Failure shows a toast whose string
 * resource is named from the code, so code 5 looks up "net_error_5"; success calls finishBinding.
 */
package com.renlara.sdk.account.ui.fragment;

import android.widget.Toast;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.ResourceUtil;

class Bind7RoadResultCallback implements ParseResultCallBack {
    final Bind7RoadFragment fragment;

    Bind7RoadResultCallback(Bind7RoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        Toast.makeText(fragment.getContext(), ResourceUtil.getStringId(fragment.getContext(), "net_error_" + errorCode), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(Response response) {
        fragment.finishBinding();
    }
}
