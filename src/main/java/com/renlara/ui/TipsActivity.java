/*
 * Builds a small confirmation dialog with a title, a description, an optional tip line and up to
 * two buttons. Each button runs an optional callback and then closes the dialog. Callers chain
 * Builder setters, which write straight into the dialog's views, and then call create to get the
 * instance. Both buttons start hidden and appear only when their setter is called. Taps are told
 * apart by the enum tag each button carries.
 */
package com.renlara.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renlara.framework.MelteviaActivity;
import com.renlara.interfaces.DialogInterface;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.ResourceUtil;

public class TipsActivity extends MelteviaActivity {
    private TextView titleTv;
    private Button leftBtn;
    private Button rightBtn;
    private TextView desTv;
    private TextView tipTv;
    /**
     * Callbacks are optional: click skips a null callback but still dismisses.
     */
    private DialogInterface leftBtnCallback;
    private DialogInterface rightBtnCallback;

    private enum Buttons {
		BTN_LEFT,
		BTN_RIGHT
    }
    
    /**
     * Wraps one TipsActivity created up front. Every setter changes that instance, so create
     * returns the same object each time.
     */
    public static class Builder {
    	private TipsActivity tipsActivity;
    	
    	public Builder(Context context) {
    		tipsActivity = new TipsActivity(context);
		}
    	
    	/**
    	 * Setters write into views found in initView, so those views must be assigned by the time
    	 * the TipsActivity constructor returns.
    	 */
    	public Builder setTitle(String title) {
    		tipsActivity.titleTv.setText(title);
    		return this;
    	}
    	
    	public Builder setDescription(String description) {
    		tipsActivity.desTv.setText(description);
    		return this;
    	}

        public Builder setTip(String tip){
            tipsActivity.tipTv.setText(tip);
            return this;
        }

        /**
         * GONE rather than INVISIBLE also removes the tip's space from the layout.
         */
        public Builder setTipVisible(boolean visible){
            if(visible){
                tipsActivity.tipTv.setVisibility(View.VISIBLE);
            }else{
                tipsActivity.tipTv.setVisibility(View.GONE);
            }
            return this;
        }

    	/**
    	 * Setting a button makes it visible. A button never set stays hidden, as initView left it.
    	 */
    	public Builder setLeftButton(String text, DialogInterface callback) {
    		tipsActivity.leftBtn.setText(text);
    		tipsActivity.leftBtn.setVisibility(View.VISIBLE);
    		tipsActivity.leftBtnCallback = callback;
    		return this;
    	}
    	
    	public Builder setRightButton(String text, DialogInterface callback) {
    		tipsActivity.rightBtn.setText(text);
    		tipsActivity.rightBtn.setVisibility(View.VISIBLE);
    		tipsActivity.rightBtnCallback = callback;
    		return this;
    	}
    	
    	public TipsActivity create() {
    		return tipsActivity;
    	}
    }
    
    /**
     * The constructor is private, so instances are made only through Builder.
     */
    private TipsActivity(Context context){
    	super(context);
    }
    
    @Override
    protected void click(View v) {
    	// When CommonUtil reports a double click, the tap is ignored entirely: no callback runs
    	// and the dialog stays open.
    	if (CommonUtil.isDoubleClick()) {
			return;
		}
    	switch((Buttons) v.getTag()) {
    	case BTN_LEFT:
    		// The callback runs before dismiss, so it still sees the dialog showing.
    		if(leftBtnCallback != null) {
				leftBtnCallback.onClick();
			}
    		dismiss();
    		break;
    	case BTN_RIGHT:
    		if(rightBtnCallback != null) {
				rightBtnCallback.onClick();
			}
    		dismiss();
    		break;
    	}
    }

	@Override
	protected int createView() {
		return ResourceUtil.getLayoutId(context, "cg_activity_live_tips");
	}

	@Override
	protected void initView() {
		titleTv = (TextView) findViewById(ResourceUtil.getId(context, "txt_title"));
		leftBtn =  (Button) findViewById(ResourceUtil.getId(context, "cg_btn_confirm"));
		leftBtn.setTag(Buttons.BTN_LEFT);
		leftBtn.setOnTouchListener(this);
		rightBtn = (Button) findViewById(ResourceUtil.getId(context, "cg_btn_cancel"));
		rightBtn.setTag(Buttons.BTN_RIGHT);
		rightBtn.setOnTouchListener(this);
		desTv = (TextView) findViewById(ResourceUtil.getId(context, "des_show_tv"));
		tipTv = (TextView) findViewById(ResourceUtil.getId(context,"des_show_livetime_tip"));
		// Both buttons stay hidden until a Builder setter reveals them.
		leftBtn.setVisibility(View.GONE);
		rightBtn.setVisibility(View.GONE);
	}
}
