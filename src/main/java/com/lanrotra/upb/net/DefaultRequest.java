/*
 * Sends one request asynchronously through the shared OkHttpClientMr instance, handing the headers
 * and the NSCallback to the library's GET or POST delegate. The method fixed at construction picks
 * the branch, and setParams and setHeaders must run before doRequest, which returns this request.
 */
package com.lanrotra.upb.net;

import com.google.gson.Gson;
import com.lib.net.OkHttpClientMr;

import java.util.Map;

/**
 * 普通请求：GET（url 已带参数）、表单 POST、JSON POST，异步发送，结果交给 callback
 */
public class DefaultRequest implements NSRequest {
    RequestMethod requestMethod;
    String url;
    Map<String, String> params;
    Map<String, String> header;
    NSCallback callback;

    DefaultRequest(NSRequest.RequestMethod requestMethod, String url, NSCallback callback) {
        this.requestMethod = requestMethod;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        this.header = headers;
    }

    @Override
    public NSRequest doRequest() {
        OkHttpClientMr client = OkHttpClientMr.getInstance();
        switch (requestMethod) {
            case GET:
                // GET never sends params, so any query values must already be in url.
                client.getGetDelegate().getAsyn(url, header, callback, "tag");
                break;
            case POST_JSON:
                client.getPostDelegate().postJsonAsyn(url, new Gson().toJson(params), header, callback, "tag");
                break;
            default:
                // Every method other than GET and POST_JSON lands here and posts params as a form
                // body.
                client.getPostDelegate().postAsyn(url, params, header, callback, "tag");
                break;
        }
        return this;
    }
}
