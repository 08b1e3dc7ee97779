/*
 * Sends a payment string to the bank module app through BankABCCaller when BankABCCaller reports
 * that app as available; otherwise it only shows a long toast.
 */
package com.lanrotra.upb.ghPay;

import android.app.Activity;
import android.widget.Toast;

import com.example.caller.BankABCCaller;

public class NHPayUtil {

			public static void isNHZYAvaible(Activity aty, String payData) {

				//判断自营农行是否，安装
				if (BankABCCaller.isBankABCAvaiable(aty)) {//判断农行模块应用被安装了
					BankABCCaller.startBankABC(aty,
							"com.lanrotra.upb",//本应用的包名
							"com.lanrotra.upb.activity.WebSiteActivity", //本应用用来接收回调消息的Activity
							"pay",//调用模块的支付目录
							payData);
					
				} else {
					Toast.makeText(aty, "没安装农行掌银，或已安装农行掌银版本不支持", Toast.LENGTH_LONG).show();
				}
			}
		
}
