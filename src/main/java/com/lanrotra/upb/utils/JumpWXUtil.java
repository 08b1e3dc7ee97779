/*
 * Launches a fixed mini program page through the OpenSDK API created for this context.
 */
package com.lanrotra.upb.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class JumpWXUtil {

    public static void jumpXCX(Context context){
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // A new API object and a new request are created on every call; nothing is kept between
        // launches.
        WXLaunchMiniProgram.Req req  =  new  WXLaunchMiniProgram.Req();
        req.userName  =  "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path  =  "/szzw-life/pages/shenghuo/web-view/web-view?url=https://train.example/h5/&isToken=1&isOpenId=1"; ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Release type targets the published build rather than a trial or development one.
        req.miniprogramType  =  WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 体验版，和 开发版
        wxAPI.sendReq(req);
    }
}
