/*
 * Relays activity, application and permission events from the integration layer's
 * ActivityListenerAdapter to SimulateSDK. Each override passes its arguments unchanged to the
 * same-named method on SimulateSDK.getInstance() and adds no logic. The order and timing of calls
 * are therefore set entirely by whatever drives this listener.
 */
package com.meltevia.achive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltevia.integrate.adapter.ActivityListenerAdapter;

public class SimulateLifecycle extends ActivityListenerAdapter {

	/**
	 * Only this callback and launchActivityOnCreate receive the Activity. The later activity
	 * callbacks here take no activity argument.
	 */
	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		 SimulateSDK.getInstance().onCreate(activity, savedInstanceState);
	}

	@Override
	public void onPause() {
		 SimulateSDK.getInstance().onPause();
	}

	@Override
	public void onResume() {
		 SimulateSDK.getInstance().onResume();
	}

	@Override
	public void onRestart() {
		 SimulateSDK.getInstance().onRestart();
	}

	@Override
	public void onStart() {
		 SimulateSDK.getInstance().onStart();
	}

	@Override
	public void backPressed() {
		// The superclass handling runs first, and the back press is forwarded to SimulateSDK
		// afterwards.
		super.backPressed();
		 SimulateSDK.getInstance().backPressed();
	}

	@Override
	public void onNewIntent(Intent intent) {
		 SimulateSDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void onStop() {
		 SimulateSDK.getInstance().onStop();
	}

	@Override
	public void onDestroy() {
		 SimulateSDK.getInstance().onDestroy();
	}

	@Override
	public void activityAttachBaseContext(Context base) {
		 SimulateSDK.getInstance().activityAttachBaseContext(base);
	}

	/**
	 * The request code, result code and Intent are passed through untouched, so matching a result
	 * to its request happens downstream.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 SimulateSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		 SimulateSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * applicationOnCreate, applicationAttachBaseContext and applicationInit are separate hooks.
	 * This class imposes no order among them.
	 */
	@Override
	public void applicationOnCreate(Application application) {
		 SimulateSDK.getInstance().applicationOnCreate(application);
	}

	@Override
	public void applicationAttachBaseContext(Context base) {
		 SimulateSDK.getInstance().applicationAttachBaseContext(base);
	}

	@Override
	public void launchActivityOnCreate(Activity activity, Bundle bundle) {
		 SimulateSDK.getInstance().launchActivityOnCreate(activity, bundle);
	}

	@Override
	public void applicationInit(Application application) {
		 SimulateSDK.getInstance().applicationInit(application);
	}

	@Override
	public void applicationOnConfigurationChanged(Configuration newConfig) {
		 SimulateSDK.getInstance().applicationOnConfigurationChanged(newConfig);
	}

	@Override
	public void activityOnConfigurationChanged(Configuration newConfig) {
		 SimulateSDK.getInstance().activityOnConfigurationChanged(newConfig);
	}

	/**
	 * On Android, the outcome of a permission request comes back through
	 * onRequestPermissionsResult, which this class also forwards.
	 */
	@Override
	public void requestPermission(Activity activity, int requestCode, String[] permissions) {
		 SimulateSDK.getInstance().requestPermission(activity, requestCode, permissions);
	}

	@Override
	public void checkPermission(Activity activity, int requestCode, String[] permissions) {
		 SimulateSDK.getInstance().checkPermission(activity, requestCode, permissions);
	}

	@Override
	public void openPermissionsSetting(Activity activity, int requestCode, String[] permissions) {
		 SimulateSDK.getInstance().openPermissionsSetting(activity, requestCode, permissions);
	}
}
