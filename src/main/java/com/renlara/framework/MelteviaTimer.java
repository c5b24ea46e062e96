/*
 * Runs a once-per-second countdown on a view. It disables the view and greys its background, then
 * on each tick, on the activity's UI thread, lowers a shared counter and passes it to the
 * callback, restoring the view once the count passes zero.
 */
package com.renlara.framework;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.renlara.interfaces.TimerCut;

import java.util.Timer;
import java.util.TimerTask;

public class MelteviaTimer {

	private static final int CUTDOWNTIME = 31;
	private static int allTime;
	private static  Timer timer;
	private static View timerView;
	/**
	 * @Description 倒计时效果
	 * @param context
	 * @param mView
	 * @param onCutTimer
	 */
	public static void cutDownTimer(final Activity context,final View mView, final TimerCut onCutTimer){
		// The first tick fires at once and decrements before reporting, so the callback sees 30
		// down to 0 and then -1.
		allTime = CUTDOWNTIME;
		if (timer != null) {
			timer.cancel();
			timer = null;
			timerView.setClickable(true);
			timerView.getBackground().clearColorFilter();
		}
		timer = new Timer();
		timerView = mView;
		mView.setClickable(false);
		mView.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				context.runOnUiThread(new Runnable() { // UI thread
					@Override
					public void run() {
						allTime = allTime - 1;
						if(allTime==-1){
							timer.cancel();
							mView.setClickable(true);
							mView.getBackground().clearColorFilter();
						}
						onCutTimer.onCut(allTime);
					}
				});
			}
		}, 0, 1000);
	}
	
	
}
