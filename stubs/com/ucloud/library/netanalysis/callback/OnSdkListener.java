package com.ucloud.library.netanalysis.callback;

import com.ucloud.library.netanalysis.module.UCNetworkInfo;
import com.ucloud.library.netanalysis.module.UCSdkStatus;

/** Stand-in for UCloud's network-analysis listener. */
public interface OnSdkListener {
    void onNetworkStatusChanged(UCNetworkInfo info);

    void onRegister(UCSdkStatus status);
}
