/*
 * Handles only the activity-result hook of the share lifecycle, by showing a fixed Toast on the
 * main activity; requestCode, resultCode and data are ignored.
 */
package com.meltevia.achive;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.meltevia.integrate.adapter.PocketShareLifecycleAdapter;

/**
 * 用来处理社会化生命周期
 **/
public class SimulateShareLifecycle extends PocketShareLifecycleAdapter {

    @Override
    public void onActivityResult(Activity mainActivity, int requestCode, int resultCode, Intent data) {
        Toast.makeText(mainActivity," SimulateShareLifecycle ,onActivityResult Success!!!",Toast.LENGTH_SHORT).show();
    }
}
