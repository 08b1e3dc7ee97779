package com.lib.net;

/**
 * Receives the outcome of an asynchronous request sent through {@link OkHttpClientMr}.
 * onBefore runs on the calling thread just before the request is queued; onResponse and
 * onError run on OkHttp's worker thread.
 */
public abstract class ResultCallback {

    public void onBefore() {
    }

    /** The raw body of a reply with an HTTP 2xx status. */
    public abstract void onResponse(String body);

    /** No reply (IOException), or a reply with a non-2xx HTTP status. */
    public abstract void onError(Exception e);
}
