/*
 * Opens an in-app web page for a command string that is an http link.
 */
package com.lanrotra.upb.utils;

import android.content.Context;
import android.content.Intent;

import com.lanrotra.upb.webapp.ZMWebActivity;

/**
 * 外部链接跳转
 *
 */

public class JumpUtil{

    /**
     * 跳转指令
     * @param cmd
     * 以 http:// 开头时打开网页
     * @param context
     */
    public static void CmdJump(String cmd,Context context){
        // The prefix test is case-sensitive and exact, so https links and every other command do
        // nothing.
        if(cmd.startsWith("http://")){
            //跳网页
            Intent intent=new Intent(context, ZMWebActivity.class);
            intent.putExtra(ZMWebActivity.URL,cmd);
            context.startActivity(intent);
        }
    }
}
