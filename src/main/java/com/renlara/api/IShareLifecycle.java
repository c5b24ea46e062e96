/*
 * Hook that forwards an activity's results to a share implementation.
 */
package com.renlara.api;

import android.app.Activity;
import android.content.Intent;

public interface IShareLifecycle {

    void onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data);
}
