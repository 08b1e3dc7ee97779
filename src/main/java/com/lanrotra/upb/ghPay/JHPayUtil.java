/*
 * Starts payments through the com.ccb.ccbnetpay SDK from an Activity. Each public static method
 * builds a platform object with the payData string as its parameters, attaches a result listener
 * and then calls pay(). jhAppPay and jhH5Pay use the same CcbPayPlatform builder and differ only
 * in PayStyle, while jhAliPay uses CcbPayAliPlatform and sets no pay style. The listeners only
 * write to the log, so no result is handed back to the caller.
 */
package com.lanrotra.upb.ghPay;

import android.app.Activity;
import android.util.Log;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayAliPlatform;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.ccb.ccbnetpay.util.IPUtil;
import com.lib.utils.AppLog;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JHPayUtil {

	public static void jhAppPay(Activity aty, String payData) {
	   AppLog.e("wqpay","apppay:"+payData);
		// The Activity, listener, params and style must all be set on the builder before build();
		// payData is passed through unchanged.
		CcbPayPlatform app = new CcbPayPlatform.Builder()
			.setActivity(aty)
			.setListener(new CcbPayResultListener() {
				@Override
				public void onSuccess(Map<String, String> map) {
					Log.d("WQTEST","接口请求成功 --"+ map);
					// Uses raw types, so each element must be cast to Map.Entry; an empty map
					// produces only the summary log line above.
					Set set=map.entrySet();
					Iterator iterator=set.iterator();
					while(iterator.hasNext()){
						Map.Entry entry=(Map.Entry)iterator.next();
						Log.d("WQTEST","key --"+entry.getKey()+" value entry.getValue()");
              			
					}
					
				}

				@Override
				public void onFailed(String resultCode) {
					Log.d("WQTEST","接口请求失败 --"+resultCode);
				}
			})
			.setParams(payData)
			.setPayStyle(Platform.PayStyle.APP_PAY)
			.build();
		// The outcome arrives later through the listener, not as a return value.
		app.pay();
		
		
	}
	
	public static void jhH5Pay(Activity aty, String payData) {
		CcbPayPlatform h5Platform = new CcbPayPlatform.Builder()
			.setActivity(aty)
			.setListener(new CcbPayResultListener() {
				@Override
				public void onSuccess(Map<String, String> map) {
					Log.d("WQTEST","接口请求成功 --"+ map);

					Set set=map.entrySet();
					Iterator iterator=set.iterator();
					while(iterator.hasNext()){
		
						Map.Entry entry=(Map.Entry)iterator.next();
						Log.d("WQTEST","key --"+entry.getKey()+" value entry.getValue()");
               			
					}
					
				}

				@Override
				public void onFailed(String resultCode) {
					Log.d("WQTEST","接口请求失败 --"+resultCode);
				}
			})
			.setParams(payData)
			.setPayStyle(Platform.PayStyle.H5_PAY)
			.build();

		h5Platform.pay();
	}
	
	public static void jhAliPay(Activity aty, String payData) {
	   AppLog.e("wqpay","alipay:"+payData);
		// This builder takes no pay style; its listener logs the map on success and the failure
		// string on failure, like the other two.
		CcbPayAliPlatform aliplatform=new CcbPayAliPlatform.Builder()
				.setActivity(aty)
				.setListener(new CcbPayResultListener(){
						@Override
						public void onSuccess(Map<String, String> map) {
							Log.d("WQTEST","接口请求成功 --"+ map);
							Set set=map.entrySet();
							Iterator iterator=set.iterator();
							while(iterator.hasNext()){
			  					Map.Entry entry=(Map.Entry)iterator.next();
			  					Log.d("WQTEST","key --"+entry.getKey()+" value entry.getValue()");
			 				}
							
						}

						@Override
						public void onFailed(String jsonMap) {
							Log.d("WQTEST","接口请求失败 --"+jsonMap);
						}
				})
				.setParams(payData)
				.build();
		aliplatform.pay();


	}

	/**
	 * 获取本地IP
	 */
	private String getIp() {
		// Instance method, so it needs a JHPayUtil object, unlike the static payment methods.
		return IPUtil.getIPAddress();
	}
	

}
