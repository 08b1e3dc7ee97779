/*
 * Downloads url into file on an AsyncTask background thread using a blocking OkHttp call, and
 * streams the body in 8 KB chunks. The callback receives onStart, then onProgress, then onDone or
 * onFailure, all through AsyncTask's main-thread hooks.
 */
package com.lanrotra.upb.net;

import android.os.AsyncTask;

import com.lib.net.OkHttpClientMr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：在后台线程把 url 的内容写入 file，开始、进度（百分比、剩余字节）、失败、完成都在主线程回调
 */
public class FileDownloadTask extends AsyncTask<Void, Long, Boolean> {
    private final String url;
    private final File file;
    private final FileDownloadCallback callback;

    public FileDownloadTask(String url, File file, FileDownloadCallback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = OkHttpClientMr.getInstance().getClient().newCall(request).execute()) {
            // A non-2xx status fails before the file or its folders are created.
            if (!response.isSuccessful()) {
                return false;
            }
            // contentLength is -1 when no length is sent; percent then stays 0 and the remaining
            // count is reported as -1.
            long total = response.body().contentLength();
            long done = 0;
            long lastPercent = -1;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    long percent = total > 0 ? done * 100 / total : 0;
                    // Publishes only when the whole percent changes. For example, with total
                    // 200000, 8192 bytes gives 4 and 16384 gives 8; with no known length, a single
                    // update is sent.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        publishProgress(percent, total > 0 ? total - done : -1);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        // values[0] is the percent and values[1] the remaining bytes, or -1.
        callback.onProgress(values[0].intValue(), values[1]);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            callback.onDone();
        } else {
            callback.onFailure();
        }
    }
}
