/*
 * Starts HTTP requests off the calling thread. Each call spawns a new Thread that picks the HTTPS
 * or plain sync method from HttpNetWorkBase and passes on the url, params, method and callback,
 * using the context held by SDKFunctionHelper. asyncConnect first posts the LoadingActivity
 * indicator to the UI thread, while asyncConnectWithoutDialog skips that step.
 */
package com.renlara.net;

import com.renlara.SDKFunctionHelper;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.ui.LoadingActivity;

import java.util.Map;

public class HttpNetWork extends HttpNetWorkBase {

	public static void asyncConnect(final String url, final Map<String, Object> params,
			final HttpMethod method,
			final HttpConnectionCallback callback){
		// With no stored context there is nothing to post to, so the request still runs but no
		// indicator is shown.
		if(SDKFunctionHelper.getInstance().getContext() != null){
			SDKFunctionHelper.getInstance().getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LoadingActivity.getInstance().doShow();
				}
			});
		}
		Runnable networkTask = new Runnable() {
			
			@Override
			public void run() {
				if(url.contains("https://")){
					syncHttpsConnect(SDKFunctionHelper.getInstance().getContext(), url, params, method, callback);
				}else{
					syncConnect(SDKFunctionHelper.getInstance().getContext(), url, params, method, callback);
				}
				return;
			}
		};
		// Each request gets its own new thread, and nothing here limits how many run at once.
		new Thread(networkTask).start();
	}

	public static void asyncConnectWithoutDialog(final String url, final Map<String, Object> params,
									 final HttpMethod method,
									 final HttpConnectionCallback callback){

		Runnable networkTask = new Runnable() {

			@Override
			public void run() {
				if(url.contains("https://")){
					syncHttpsConnect(SDKFunctionHelper.getInstance().getContext(), url, params, method, callback);
				}else{
					syncConnect(SDKFunctionHelper.getInstance().getContext(), url, params, method, callback);
				}
				return;
			}
		};
		new Thread(networkTask).start();
	}


}
