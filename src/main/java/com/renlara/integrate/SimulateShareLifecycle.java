/*
 * Share lifecycle adapter that ignores every activity result it receives. Whatever the request or
 * result code, it only writes one fixed error-level log line.
 */
package com.renlara.integrate;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.renlara.adapter.ShareLifecycleAdapter;

public class SimulateShareLifecycle extends ShareLifecycleAdapter {
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.e("share app","shareLifeCycle Success!!!");
    }
}
