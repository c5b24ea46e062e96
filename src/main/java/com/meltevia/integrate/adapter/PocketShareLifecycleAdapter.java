/*
 * Empty hook that lets a share subclass receive an activity's result callback.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;
import android.content.Intent;

public class PocketShareLifecycleAdapter{
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){}
}
