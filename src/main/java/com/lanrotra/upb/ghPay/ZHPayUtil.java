/*
 * Routes a payment by the type code: "2" and "3" first check that the matching payment app is
 * installed and then send a UnifyPayRequest through UnifyPayPlugin, while "1" hands off to
 * zhPayYSF. The plugin listener shows the result as a toast.
 */
package com.lanrotra.upb.ghPay;

import android.app.Activity;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanrotra.upb.model.YSFBean;
import com.google.gson.Gson;
import com.lib.utils.AppLog;
import com.lib.utils.AppTips;
import com.lib.utils.FileUtil;
import com.unionpay.UPPayAssistEx;

public class ZHPayUtil {

	/**
	 * If type is not "1", "2" or "3", the request is still sent, but with payChannel never
	 * assigned.
	 */
	public static void zhPay(final Activity aty, String type, String payData) {
		/*************************************************
		 * 步骤1：初始化UnifyPayPlugin
		 */
		UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(aty);

		/*************************************************
		 * 步骤3. 支付渠道选择
		 * 
		 * payChannel：支付渠道
		 * 
		 * 01：微信支付 02：支付宝支付
		 */
		if (type.equals("2")) {
			// 检查App是否安装
			if (!FileUtil.isAliPayInstalled(aty)) {
				AppTips.showLongToast(aty, "请先安装支付宝");
				// Returning here stops the method before any request is built or any listener is
				// registered.
				return ;
			} 
		} else if (type.equals("3")) {
			if (!FileUtil.isWeixinAvilible(aty)) {
				AppTips.showLongToast(aty, "请先安装微信");
				return ;
			} 
		}

		UnifyPayRequest msg = new UnifyPayRequest();
		if (type.equals("2")) {
			msg.payChannel = "02";
		} else if (type.equals("3")) {
			msg.payChannel = "01";
		}else if(type.equals("1")){
			// Type "1" skips the listener and the request entirely.
			zhPayYSF(aty, type, payData);
			return;
		}

msg.data = payData;
AppLog.e("wqtest", "paydata:" + msg.data);
/*************************************************
 * 步骤2：设置监听（监听支付结果），支付调用。支付流程走完以后会回调改消息。可以在收到后台发起查询。
 */
// 注册监听，当支付完成同时收到银联App支付控件通知，会触发此监听。商户须在此处开发自己的支付结果处理
unifyPayPlugin.setListener(new UnifyPayListener() {
	@Override
	public void onResult(String resultCode, String resultInfo) {
		//resultInfo 支付通道的返回信息,一般用于报错显示
		//resultCode 统一的响应码，按照此响应码判定支付状态
		if (resultCode.equals("0000")) {

			AppTips.showLongToast(aty, "success");

		} else {
			// 建议商户弹出提示框类似:“支付失败”或者最终以后台交易查询结果为准
			AppTips.showLongToast(aty, resultInfo);
		}
	}

});

// The listener is registered before the request is sent, so the callback has somewhere to go.
unifyPayPlugin.sendPayRequest(msg);
		
	}

	public static void zhPayYSF(Activity activity, String type, String payData) {
	    AppLog.e("wqtest", "paydata:"+payData);
	    // Gson parses payData as JSON into YSFBean; only its tn is used, and JSON that does not
	    // parse makes Gson throw.
	    YSFBean  ysf = new Gson().fromJson(payData,YSFBean.class);
	    AppLog.e("wqtest", "paydata:"+ysf.getTn());
	     // The tn goes to UPPayAssistEx.startPay along with the fixed arguments exactly as
	     // written.
	     UPPayAssistEx.startPay(activity, null, null, ysf.getTn(), "00"); 

	}
}
