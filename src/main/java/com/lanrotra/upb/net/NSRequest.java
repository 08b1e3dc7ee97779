/*
 * Contract for a request: set params and headers first, then doRequest sends it and returns a
 * request.
 */
package com.lanrotra.upb.net;

import java.util.Map;

/**
 * 网络请求
 *
 */

public interface NSRequest {
    void setParams(Map<String, String> params);
    void setHeaders(Map<String, String> headers);
    NSRequest doRequest();
    public enum  RequestMethod
    {
        GET , POST, POST_JSON , POST_FILE, POST_FOR_AUTH
    };
}
