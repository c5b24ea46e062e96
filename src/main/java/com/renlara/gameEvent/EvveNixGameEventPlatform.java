/*
 * Holds one process-wide instance that keeps the first context it was given and a debug flag,
 * which it also copies into LogUtils. Its gameEvent overloads forward role, payment and free-form
 * events to the PushTokenHelper singleton, and every call does nothing when the stored context is
 * null.
 */
package com.renlara.gameEvent;

import android.content.Context;
import android.os.Bundle;

import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.gameEvent.bean.PayGameEventBean;
import com.renlara.gameEvent.tracking.PushTokenHelper;
import com.renlara.sdk.utils.LogUtils;

public class EvveNixGameEventPlatform {
	
	private static EvveNixGameEventPlatform instance;
	private Context context;
	private boolean debug=false;
	
	private EvveNixGameEventPlatform(Context context) {
		this.context = context;
	}
	
	public static EvveNixGameEventPlatform getInstance(Context context) {
		// Later calls ignore their context argument, so a null context on the first call leaves
		// every forwarding method below a no-op.
		if(instance==null){
			instance = new EvveNixGameEventPlatform(context);
		}
		return instance;
	}
	
	public void setDebug(boolean debug){
		this.debug = debug;
		LogUtils.isDebug=isDebug();
	}
	
	/**
	 * 获取debug模式
	 * @return
	 */
	public boolean isDebug(){
		return debug;
	}
	
	public void  initGameEvent(){
		if(context!=null){
			PushTokenHelper.getInstance(context.getApplicationContext()).init();
		}
	}
	
	
	public void gameEvent(int eventType,GameRoleBean roleBean,String createTime){
		if(context!=null){
			PushTokenHelper.getInstance(context.getApplicationContext()).trackRoleEvent(eventType, roleBean, createTime);	
		}
	}
	
	
	/**
	 * PushTokenHelper keeps the context from its own first getInstance call, so which context is
	 * passed here only matters if this call comes first.
	 */
	public void gameEvent(int eventType,PayGameEventBean payEventBean,String createTime){
		if(context!=null){
			PushTokenHelper.getInstance(context).trackPayEvent(eventType, payEventBean, createTime);
		}
	}
	
	public void gameEvent(String eventKey, Bundle bundle){
		if(context!=null){
			PushTokenHelper.getInstance(context).trackEvent(eventKey, bundle);
		}
	}
	
	

}
