/*
 * Multipart upload request that carries either one file or a list of files. On doRequest it passes
 * URL, params, headers and callback to the shared OkHttp post delegate as an asynchronous post and
 * returns itself.
 */
package com.lanrotra.upb.net;

import com.lib.net.OkHttpClientMr;

import java.io.File;
import java.util.List;

/**
 * 文件上传请求（单文件或多文件）
 *
 */

public class MultipartRequest extends DefaultRequest {
    File file;
    List<File> files;

    MultipartRequest(NSRequest.RequestMethod requestMethod, String url, File file, NSCallback callback) {
        super(requestMethod, url, callback);
        this.file = file;
    }

    MultipartRequest(NSRequest.RequestMethod requestMethod, String url, List<File> files, NSCallback callback) {
        super(requestMethod, url, callback);
        this.files = files;
    }

    @Override
    public NSRequest doRequest() {
        // A non-null single file takes priority; otherwise the list overload is used with whatever
        // files holds.
        if (file == null)
            OkHttpClientMr.getInstance().getPostDelegate().postAsyn(url, params, files, header, callback, "tag");
        else
            OkHttpClientMr.getInstance().getPostDelegate().postAsyn(url, params, file, header, callback, "tag");
        return this;
    }
}
