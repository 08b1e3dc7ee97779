/*
 * Gives separate entry points for an APK and for any other file, but both pass url, target file
 * and callback unchanged to the inherited download helper, so they behave the same.
 */
package com.lanrotra.upb.api;

import com.lanrotra.upb.net.FileDownloadCallback;
import com.lanrotra.upb.net.NSHttpClent;

import java.io.File;

public class Download extends NSHttpClent {

    public static void downloadApk(String url,File file,FileDownloadCallback callback){

        download(url,file,callback);
    }

    public static void downloadFile(String url,File file,FileDownloadCallback callback){

        download(url,file,callback);
    }
}
