/*
 * Full-screen activity that shows a background image from the app's assets and opens the update
 * dialog of ExitDialogHelper over it. onCreate reads the dialog type (default 1), the update path
 * and the file name from the launching Intent and passes them, with SdkInitializer's static
 * initCallback, to showUpdateDialog. Back presses are swallowed, so the Back key does not close
 * the activity.
 */
package com.meltevia.integrate.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * 更新对话框
 */
public class UpdateActivity extends Activity {

	/**
	 * The lint suppression covers setBackground, which needs API level 16.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout linearLayout = new LinearLayout(UpdateActivity.this);
		Drawable oDrawable = getbackground("update_background.jpg");
		// When the asset is missing the drawable is null, which leaves the layout without a
		// background instead of failing.
		linearLayout.setBackground(oDrawable);
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayout.setLayoutParams(lp);
		setContentView(linearLayout);
		Intent oIntent = getIntent();
		int type = oIntent.getIntExtra("type", 1);
		String path = oIntent.getStringExtra("updatePath");
		String fileName = oIntent.getStringExtra("fileName");
		ExitDialogHelper exitDialogHelper = new ExitDialogHelper(UpdateActivity.this);
		exitDialogHelper.showUpdateDialog(type,path,fileName,SdkInitializer.initCallback);
	}

	@Override
	public void onBackPressed() {
	 //ignore the back event;
	}
	
	/**
	 * 获取背景图片
	 */
	private Drawable getbackground(String oConfigName) {
		
		// Returns null when the asset can't be opened; the IOException is only logged.
		Drawable oTempDrawable = null;
		AssetManager oAssetManager = getResources().getAssets();
		try {
			InputStream oInputStream = oAssetManager.open(oConfigName);
			oTempDrawable = Drawable.createFromStream(oInputStream, oConfigName);
			oInputStream.close();
		} catch (IOException oException) {
			Log.e("INTEGRATESDK", "未发现背景图片===" + oException.getMessage());
		}
		return oTempDrawable;
	}
}
