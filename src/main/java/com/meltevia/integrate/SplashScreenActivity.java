/*
 * Decodes every image under the assets folder "splash" into bitmaps and shows them full-screen in
 * listing order, each with a fade-in and a delayed fade-out. The next image starts from the
 * previous one's onAnimationEnd. A screen wake lock is held from onCreate until the last image
 * ends, or until the list turns out empty. Either way, control then passes to the subclass's
 * jumpMainActivity.
 */
package com.meltevia.integrate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltevia.integrate.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 负责展现闪屏的抽象类
 */
public abstract class SplashScreenActivity extends Activity {

    /**
     * Decoded splash bitmaps in asset listing order; cleared once the last animation ends.
     */
    private ArrayList<Bitmap> splash;
    private ImageView view;
    /**
     * Set to this in onCreate so that subclasses can call finish on it from jumpMainActivity.
     */
    protected SplashScreenActivity instance;

    protected abstract void jumpMainActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        view = new ImageView(instance);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view, lp);
        splash = new ArrayList<>();
        // Any exception while listing or decoding is logged and swallowed, and bitmaps already
        // added are kept. A failure on the first file leaves the list empty, so startAnimation(0)
        // jumps straight on.
        try {
            String[] list = instance.getAssets().list("splash");
            if (list != null) {
                Bitmap bm;
                InputStream is;
                for (int i = 0; i < list.length; i++) {
                    is = instance.getAssets().open("splash/" + list[i]);
                    bm = BitmapFactory.decodeStream(is);
                    is.close();
                    splash.add(bm);
                    LogUtil.logDebug("闪屏 " + (i + 1) + " ==== " + list[i]);
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug("未读取到闪屏文件");
        }
        // Taken before the first animation so the screen stays on while the images play.
        acquireWakeLock(instance);
        startAnimation(0);
    }

    private void startAnimation(final int index) {
        LogUtil.logDebug("开始动画".concat(String.valueOf(index)));
        // No images means no animation: the lock is released and the subclass is called at once.
        if (splash.isEmpty()) {
            releaseWakeLock();
            jumpMainActivity();
        } else {
            final AnimationSet animationSet = getAnimation();
            view.setImageBitmap(splash.get(index));
            view.setAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationStart(Animation animation) {
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                    LogUtil.logDebug("完成动画".concat(String.valueOf(index)));
                    // With 3 images, index 2 is last: the list is cleared, the lock released and
                    // the view hidden before the jump. Lower indexes start the next image instead.
                    if (index == splash.size() - 1) {
                        splash.clear();
                        releaseWakeLock();
                        view.setVisibility(View.INVISIBLE);
                        jumpMainActivity();
                    } else {
                        startAnimation(index + 1);
                    }
                }
            });
        }
    }

    /**
     * Fade-in runs from 0 to 500 ms and fade-out from 2000 to 2500 ms. With 3 images, that is
     * about 7.5 s in all. AnimationSet(false) lets each part keep its own interpolator.
     */
    private AnimationSet getAnimation() {
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500);
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(2000);
        fadeOut.setDuration(500);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(fadeOut);
        return animationSet;
    }

    //获得保持屏幕唤醒的锁
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock(Context context) {
        // Skips a second acquire while a lock is already held.
        if (null == mWakeLock) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                // SCREEN_DIM_WAKE_LOCK keeps the screen on but allows it to dim.
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "qianqiintergratesdk");
            }
            if (mWakeLock != null) {
                // Timeout of 300 * 1000 = 300000 ms, about 5 minutes, so the lock lapses even if
                // releaseWakeLock is never reached.
                mWakeLock.acquire(300 * 1000);
            }
        }
    }

    // 释放保持屏幕唤醒的锁
    private void releaseWakeLock() {
        // Nulling the field after release makes a second call a no-op and lets acquireWakeLock
        // take a new lock later.
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Created lazily by acquireWakeLock; null whenever no lock is held.
     */
    private PowerManager.WakeLock mWakeLock;
}
