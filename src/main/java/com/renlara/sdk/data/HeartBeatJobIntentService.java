/*
 * Runs a repeating heartbeat loop as queued background work: each pass sends a "heart" event built
 * from stored heartbeat settings, then flushes cached packages, then sleeps. The loop continues
 * while the work is not stopped and both shared RDataFactory flags, heartBeatStarted and
 * heartBeatResume, stay true, so other code can end it by clearing either flag.
 */
package com.renlara.sdk.data;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.renlara.sdk.data.tools.RDataFactory;
import com.renlara.sdk.data.tools.SPUtils;
import com.renlara.sdk.data.tools.Utils;

/**
 * @Description:心跳任务
 */
public class HeartBeatJobIntentService extends JobIntentService {
    static final int JOB_ID = 73984;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, HeartBeatJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            RDataFactory.heartBeatStarted = true;
            while (!isStopped() && RDataFactory.heartBeatStarted && RDataFactory.heartBeatResume) {
                sendHeartbeat();
                //发送缓存包
                RDataFactory.getCachePackageHandler().sendPackage(this);
                // Production waits the stored heartbeat_interval in milliseconds, read as "0" when
                // absent, while sandbox waits a fixed 10000 ms; a non-numeric stored value throws
                // and ends the loop through the catch below.
                Thread.sleep(RDataFactory.getDataConfig().isProduction() ? Long.parseLong(SPUtils.getString(this,"heartbeat_interval","0")) : 10000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendHeartbeat() {
        String heartParam = SPUtils.getString(this, "heartbeat_info", "");
        // No heartbeat is sent until heartbeat_info has been stored; its string is turned into the
        // event's property map.
        if (!TextUtils.isEmpty(heartParam)) {
            RDataEvent event = new RDataEvent("heart", Utils.string2Map(heartParam));
            RDataFactory.getHeartbeatPackageHandler().sendPackage(this, event);
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        return super.onStopCurrentWork();
    }
}
