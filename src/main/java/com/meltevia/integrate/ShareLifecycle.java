/*
 * Routes each onActivityResult delivered through ShareLifecycleAdapter to EvveNixSharePlatform,
 * passing on only the request code, result code and Intent.
 */
package com.meltevia.integrate;

import android.app.Activity;
import android.content.Intent;

import com.renlara.adapter.ShareLifecycleAdapter;
import com.renlara.share.EvveNixSharePlatform;

public class ShareLifecycle extends ShareLifecycleAdapter {

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        EvveNixSharePlatform.onActivityResult(requestCode, resultCode, data);
    }
}
