/*
 * Application subclass that forwards its own creation, base-context attachment and configuration
 * changes to static MelteViaApplication methods.
 */
package com.meltevia.integrate.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.meltevia.integrate.MelteViaApplication;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		MelteViaApplication.applicationOnCreate(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex is installed before the helper calls that follow, so classes in secondary dex
		// files can load during them.
		MultiDex.install(base);
		MelteViaApplication.applicationInit(this);
		MelteViaApplication.applicationAttachBaseContext(base);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		MelteViaApplication.applicationOnConfigurationChanged(newConfig);
	}
}
