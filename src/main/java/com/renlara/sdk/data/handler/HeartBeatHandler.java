/*
 * Forwards heartbeat events to the request event handler from RDataFactory, so they pass through
 * the same switch check, signing and upload path; init and the context-only sendPackage do
 * nothing.
 */
package com.renlara.sdk.data.handler;

import android.content.Context;

import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.RDataEvent;
import com.renlara.sdk.data.interfaces.IPackageHandler;
import com.renlara.sdk.data.tools.RDataFactory;

public class HeartBeatHandler implements IPackageHandler {
    @Override
    public void init(RDataConfig config) {

    }

    @Override
    public void sendPackage(Context context, RDataEvent data) {
        RDataFactory.getRequestEventHandler().sendPackage(context, data);

    }

    @Override
    public void sendPackage(Context context) {

    }
}
