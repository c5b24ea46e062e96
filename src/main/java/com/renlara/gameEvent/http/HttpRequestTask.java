package com.renlara.gameEvent.http;

import android.content.Context;

import com.renlara.sdk.utils.HttpNetWorkBase;

import java.util.Map;

final class HttpRequestTask implements Runnable{
	
	final	String url;
	final Context context;
	final Map params;
	final HttpNetWorkBase.HttpMethod method;
	final HttpNetWorkBase.HttpConnectionCallback callback;
	
	HttpRequestTask(String url,Context context,Map params,HttpNetWorkBase.HttpMethod method,HttpNetWorkBase.HttpConnectionCallback callback){
		this.url=url;
		this.context=context;
		this.params=params;
		this.method=method;
		this.callback=callback;
	}
	
	@Override
	public void run() {
		if(url.contains("https://")){
			HttpHelper.runHttpsConnect(context, url, params, method, callback);
		}else{
			HttpHelper.runConnect(context, url, params, method, callback);	
		}
		
	}
	
}
