/*
 * Each call builds a Request with the given headers and tag, enqueues it on the one shared client
 * and reports through ResultCallback: onBefore before queuing, then onResponse or onError. A
 * non-2xx reply is turned into an error, so onResponse only sees bodies of successful replies.
 * Null values in params and headers are dropped, and null maps are treated as empty.
 */
package com.lib.net;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One shared OkHttp client with asynchronous GET, form POST, JSON POST and multipart upload.
 * When the system property "upb.server" is set and non-empty, every request URL gets that
 * server's scheme, host and port (path and query kept).
 */
public class OkHttpClientMr {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private static OkHttpClientMr instance;

    private final OkHttpClient client;
    private final GetDelegate getDelegate = new GetDelegate();
    private final PostDelegate postDelegate = new PostDelegate();

    private OkHttpClientMr() {
        // Connect timeout 15 s and read timeout 30 s; addInterceptor makes ServerInterceptor an
        // application interceptor, run once per call before any connection.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor())
                .build();
    }

    /**
     * Created lazily under the class lock, so all callers share one client with its connection
     * pool and dispatcher.
     */
    public static synchronized OkHttpClientMr getInstance() {
        if (instance == null) {
            instance = new OkHttpClientMr();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public GetDelegate getGetDelegate() {
        return getDelegate;
    }

    public PostDelegate getPostDelegate() {
        return postDelegate;
    }

    /** Points every request at the server named by the "upb.server" property, when set. */
    static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on each request, so changing the property redirects the next request without
            // rebuilding the client.
            String server = System.getProperty("upb.server");
            // HttpUrl.parse returns null for text that is not an http or https URL, so a malformed
            // value leaves requests unchanged, like an unset one.
            HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (base != null) {
                // Only scheme, host and port change; with a base of scheme http, host H and no
                // port, base.port() is 80, so a request to port 443 at path /a?b=1 goes to H on
                // port 80 at /a?b=1.
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }

    public class GetDelegate {
        public void getAsyn(String url, Map<String, String> headers, ResultCallback callback, String tag) {
            enqueue(builder(url, headers, tag).get().build(), callback);
        }
    }

    public class PostDelegate {
        /** Form post. */
        public void postAsyn(String url, Map<String, String> params, Map<String, String> headers, ResultCallback callback, String tag) {
            // A null params map gives an empty form body.
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        form.add(e.getKey(), e.getValue());
                    }
                }
            }
            enqueue(builder(url, headers, tag).post(form.build()).build(), callback);
        }

        /** JSON post. */
        public void postJsonAsyn(String url, String json, Map<String, String> headers, ResultCallback callback, String tag) {
            // The json string is sent as given, typed application/json; charset=utf-8, with no
            // validation.
            enqueue(builder(url, headers, tag).post(RequestBody.create(JSON, json)).build(), callback);
        }

        /** Multipart upload; each file goes in a part named "file". */
        public void postAsyn(String url, Map<String, String> params, List<File> files, Map<String, String> headers, ResultCallback callback, String tag) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        body.addFormDataPart(e.getKey(), e.getValue());
                    }
                }
            }
            if (files != null) {
                for (File f : files) {
                    // Every file becomes a part named "file" with its own name as filename and
                    // octet-stream type, so several files arrive as parts sharing one name.
                    body.addFormDataPart("file", f.getName(), RequestBody.create(OCTET, f));
                }
            }
            enqueue(builder(url, headers, tag).post(body.build()).build(), callback);
        }

        public void postAsyn(String url, Map<String, String> params, File file, Map<String, String> headers, ResultCallback callback, String tag) {
            // Wraps the one file in a list and takes the multipart path.
            postAsyn(url, params, java.util.Collections.singletonList(file), headers, callback, tag);
        }
    }

    private static Request.Builder builder(String url, Map<String, String> headers, String tag) {
        // The tag is attached to the request; header() replaces an earlier value of the same name,
        // and null values are skipped.
        Request.Builder b = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getValue() != null) {
                    b.header(e.getKey(), e.getValue());
                }
            }
        }
        return b;
    }

    private void enqueue(Request request, final ResultCallback callback) {
        if (callback != null) {
            // Runs on the caller's thread before queuing, so it comes before any failure report.
            callback.onBefore();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // A non-2xx status becomes IOException("HTTP " + code); e.g. a 404 reaches
                    // onError as "HTTP 404" through onFailure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    // The body is read fully before this close frees the connection, so onResponse
                    // still gets the complete string.
                    response.close();
                }
                // Outside the try, so an exception thrown by the caller's onResponse is not
                // reported as onError.
                if (callback != null) {
                    callback.onResponse(body);
                }
            }
        });
    }
}
