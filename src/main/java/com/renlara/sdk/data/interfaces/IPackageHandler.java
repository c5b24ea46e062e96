/*
 * Contract for handlers that receive an RDataConfig in init, then send data given a Context,
 * optionally with one RDataEvent.
 */
package com.renlara.sdk.data.interfaces;

import android.content.Context;

import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.RDataEvent;

public interface IPackageHandler {
    void init(RDataConfig config);

    void sendPackage(Context context);

    void sendPackage(Context context, RDataEvent event);
}
