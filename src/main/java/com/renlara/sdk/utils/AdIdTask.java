/*
 * Fetches a value from DeviceUtil.adId off the main thread and hands it to the callback when done;
 * the context comes from the constructor, not from the arguments given to execute.
 */
package com.renlara.sdk.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.renlara.sdk.utils.interfaces.AdIdCallBack;

final class AdIdTask extends AsyncTask<Context, Void, String>{

    final Context context;
    final AdIdCallBack callback;

    AdIdTask(Context context, AdIdCallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Context... contexts) {
        return DeviceUtil.adId(context);
    }

    @Override
    protected void onPostExecute(String adId) {
        callback.finish(adId);
    }
}
