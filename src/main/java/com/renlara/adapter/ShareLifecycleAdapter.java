/*
 * Activity-result hook for sharing that ignores every result, so no share flow receives callbacks
 * from it.
 */
package com.renlara.adapter;

import android.app.Activity;
import android.content.Intent;

import com.renlara.api.IShareLifecycle;

public class ShareLifecycleAdapter implements IShareLifecycle {
    @Override
    public void onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
    }
}
