/*
 * Static helpers that build and send the app's HTTP requests. Each entry point first enriches the
 * caller's params through addParams with device, app and timestamp fields. It then builds a
 * DefaultRequest or MultipartRequest against a base URL, attaches headers from one of the header
 * builders, and returns the result of doRequest. The signed variants add an authSign header: get,
 * get2 and post sign the sorted key=value string, while postJson signs the JSON of the params plus
 * their authTimeSpan. Calls made with an NSTokenCallback stop and open LoginActivity when the user
 * is not logged in.
 */
package com.lanrotra.upb.net;

import android.text.TextUtils;
import android.util.Base64;

import com.lanrotra.upb.Constants;
import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.activity.LoginActivity;
import com.lanrotra.upb.utils.MD5Security;
import com.lanrotra.upb.utils.NetWorkUtils;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.utils.SystemUtil;
import com.lanrotra.upb.utils.VersionManager;
import com.lanrotra.upb.utils.VersionlibManager;
import com.google.gson.Gson;
import com.lib.utils.AppLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 网络请求客户端
 *
 */

public class NSHttpClent {
    private static String Tag = NSHttpClent.class.getSimpleName();
    private static String BASE_URL = "";


    public static void init(String type) {
        BASE_URL = Constants.getBaseUrl("1");
    }

    /**
     * Params travel in the query string. The signature is taken over the same enriched map, so
     * addParams must run before both buildUrl and getAuthSign for the signed values to match the
     * sent ones.
     */
    public static NSRequest get(Map<String, String> params, String url, NSCallback callback) {
        // Token-requiring callbacks need a logged-in user; otherwise the login screen opens and
        // null is returned, so callers must handle a null request.
        if (callback != null && callback instanceof NSCallback.NSTokenCallback && !SharedPreferencesUtil.isLogin(callback.context)) {
            LoginActivity.display(callback.context);
            return null;
        }
        Map<String, String> np = addParams(params);
        String u = buildUrl(url, np);
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.GET, Constants.getBaseUrl("1") + u, callback);
        request.setHeaders(setHeaderAuth(null, getAuthSign(np), callback));
        return request.doRequest();
    }
    /**
     * Same flow as get, but the host is one of two fixed /mobile addresses picked by
     * Constants.isRelease instead of Constants.getBaseUrl.
     */
    public static NSRequest get2(Map<String, String> params, String url, NSCallback callback) {
        if (callback != null && callback instanceof NSCallback.NSTokenCallback && !SharedPreferencesUtil.isLogin(callback.context)) {
            LoginActivity.display(callback.context);
            return null;
        }
        Map<String, String> np = addParams(params);
        String u = buildUrl(url, np);
        NSRequest request;
        if(Constants.isRelease)
        request = new DefaultRequest(NSRequest.RequestMethod.GET, "http://training.example/mobile" + u, callback);
        else
        request = new DefaultRequest(NSRequest.RequestMethod.GET, "http://dev.example:51013/mobile" + u, callback);
        request.setHeaders(setHeaderAuth(null, getAuthSign(np), callback));
        return request.doRequest();
    }

    /**
     * Params go in the request body rather than the URL, and are signed the same way as in get.
     */
    public static NSRequest post(Map<String, String> params, String url, NSCallback callback) {
        if (callback != null && callback instanceof NSCallback.NSTokenCallback && !SharedPreferencesUtil.isLogin(callback.context)) {
            LoginActivity.display(callback.context);
            return null;
        }
        Map<String, String> np = addParams(params);
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST, Constants.getBaseUrl("1") + url, callback);
        request.setParams(np);
        request.setHeaders(setHeaderAuth(null, getAuthSign(np), callback));
        return request.doRequest();
    }

    /**
     * No login gate, no headers and no signature: only the enriched query string is sent, to a
     * fixed host.
     */
    public static NSRequest getUpdate(Map<String, String> params, String url, NSCallback callback) {
        Map<String, String> np = addParams(params);
        String u = buildUrl(url, np);
        return new DefaultRequest(NSRequest.RequestMethod.GET, "http://publish.example/" + u, callback).doRequest();
    }

    /**
     * Uses HTTP Basic auth instead of a bearer token. A fixed credential string is Base64-encoded
     * without line wraps and passed to setHeaderForAuth, and no authSign header is sent.
     */
    public static NSRequest postForAuth(Map<String, String> params, String url, NSCallback callback) {
        Map<String, String> np = addParams(params);
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST_FOR_AUTH, "http://auth.example/AASAuthenticationMgt/auth" + url, callback);
        request.setParams(np);
        // If the UTF-8 encoding step throws, authcode stays empty and the header becomes "Basic "
        // with nothing after it.
        String authcode = "";
        try {
            authcode = new String(
                    Base64.encode("CLIENT_CREDENTIALS_PLACEHOLDER".getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = setHeaderForAuth(authcode);
        request.setHeaders(maps);
        return request.doRequest();
    }

    /**
     * The signature covers the Gson JSON of the enriched params together with their authTimeSpan
     * value, so the timestamp header equals the one inside the signed JSON.
     */
    public static NSRequest postJson(Map<String, String> params, String url, NSCallback callback) {
        if (callback != null && callback instanceof NSCallback.NSTokenCallback && !SharedPreferencesUtil.isLogin(callback.context)) {
            LoginActivity.display(callback.context);
            return null;
        }
        Map<String, String> np = addParams(params);
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST_JSON, Constants.getBaseUrl("1") + url, callback);
        request.setParams(np);
        Map<String, String> maps = setHeaderForPostJson(null, new Gson().toJson(np),np.get("authTimeSpan"), callback);
        request.setHeaders(maps);
        return request.doRequest();
    }
    /**
     * The url is used as given, with no base prefix, no login gate and no signature; only
     * User-Agent and bearer headers are added.
     */
    public static NSRequest postJson2(Map<String, String> params, String url, NSCallback callback) {
        Map<String, String> np = addParams(params);

        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST_JSON, url, callback);
        request.setParams(np);
        request.setHeaders(setHeader(null, callback));
        return request.doRequest();
    }


    /**
     * Unsigned multipart upload of one file to the base URL, with bearer headers.
     */
    public static NSRequest upload(String url, Map<String, String> params, File file, NSCallback callback) {
        Map<String, String> np = addParams(params);
        NSRequest request = new MultipartRequest(NSRequest.RequestMethod.POST, Constants.getBaseUrl("1") + url, file, callback);
        request.setParams(np);
        request.setHeaders(setHeader(null, callback));
        return request.doRequest();
    }
    /**
     * Like upload, but the host is one of two fixed /mobile addresses picked by
     * Constants.isRelease.
     */
    public static NSRequest uploadForUrl(String url, Map<String, String> params, File file, NSCallback callback) {
        Map<String, String> np = addParams(params);
        NSRequest request ;
        if(Constants.isRelease)
         request = new MultipartRequest(NSRequest.RequestMethod.POST, "http://203.0.113.10/mobile" + url, file, callback);
        else
        request = new MultipartRequest(NSRequest.RequestMethod.POST, "http://dev.example:51013/mobile" + url, file, callback);
        request.setParams(np);
        request.setHeaders(setHeader(null, callback));
        return request.doRequest();
    }

    /**
     * Multi-file variant of upload; MultipartRequest sends the list because no single file is set.
     */
    public static NSRequest uploadFiles(String url, Map<String, String> params, List<File> files, NSCallback callback) {
        Map<String, String> np = addParams(params);
        NSRequest request = new MultipartRequest(NSRequest.RequestMethod.POST, Constants.getBaseUrl("1") + url, files, callback);
        request.setParams(np);
        request.setHeaders(setHeader(null, callback));
        return request.doRequest();
    }


    /**
     * 下载文件
     *
     */
    public static void download(String url, File file, FileDownloadCallback callback) {
        // An empty URL or a null target file returns silently, and the callback is never notified.
        if (TextUtils.isEmpty(url) || file == null) {
            return;
        }
        new FileDownloadTask(url, file, callback).execute();

    }


    /**
     * Mutates and returns the caller's map, or a new map when it is null. Caller entries with
     * these keys are overwritten, and the caller sees the additions afterward. Because
     * authTimeSpan, the current time in epoch milliseconds as a decimal string, is added here, it
     * is part of every signature computed from this map.
     */
    public static Map<String, String> addParams(Map<String, String> param) {
        if (param == null) {
            param = new HashMap<>();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        param.put("clientType", "A");
        param.put("clientSystemName", "" + VersionlibManager.getSysName());
        param.put("clientSystemVersion", "" + VersionlibManager.getSysVersion());
        param.put("deviceId", "" + VersionlibManager.getDeviceId(UPBApplication.getInstance()));
        param.put("network", NetWorkUtils.getNetWorkType(UPBApplication.getInstance()));
        param.put("version_name", "" + VersionManager.getAppVersionName(UPBApplication.getInstance()));
        param.put("os_version", "" + VersionlibManager.getSysVersion());
        param.put("os", "" + VersionlibManager.getDeviceBrand());
        formatter.format(Calendar.getInstance().getTime());
        param.put("authTimeSpan", "" + System.currentTimeMillis());
        return param;
    }

    /**
     * 计算请求签名
     *
     * @return MD5后的签名字符串
     * <p>
     * 说明：签名步骤：
     * 1、入参按照key升序排序
     * 2、拼接成新的字符串  key1=value1key2=value2（跳过值为null的参数）
     * 3、追加盐值后取MD5
     *
     */
    public static String getAuthSign(Map<String, String> inParams) {
        // Keys are sorted in String natural order, which is case-sensitive, so uppercase keys sort
        // before lowercase ones. Pairs are joined with no separator, and null values are skipped.
        // For example, {b=2, a=1, c=null} gives "a=1b=2", which then gets the salt appended and is
        // MD5-hashed.
        List<String> keys = new ArrayList<String>(inParams.keySet());
        //key升序排序
        Collections.sort(keys);
        String prestr = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = inParams.get(key);
            if (value != null) {
                prestr = prestr + key + "=" + value;
            }
        }

        AppLog.d("TESTSIGN", "prestr:" + prestr);
        String authSign = "";
        try {
            // Android's default charset is UTF-8, so this encode-and-decode round trip leaves the
            // string unchanged there.
            prestr = new String(prestr.getBytes(), "UTF-8");
            AppLog.d("TESTSIGN", "prestr:" + prestr);
            authSign = MD5Security.EncoderByMd5(prestr + "SIGN_SALT_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.d("TESTSIGN", "mysign--encode:" + authSign);
        return authSign;
    }


    /**
     * A bearer token is added only when a callback is supplied and the app holds a non-empty
     * token; with a null callback, only User-Agent is set.
     */
    public static Map<String, String> setHeader(Map<String, String> header, NSCallback callback) {
        if (header == null) {
            header = new HashMap<>();
        }
        header.put("User-Agent", SystemUtil.getUserAgent());
        if (callback != null) {
            String t = UPBApplication.getInstance().getToken();
            if (!TextUtils.isEmpty(t)) {
                header.put("authorization", "Bearer " + t);
            }
        }
        return header;
    }

    /**
     * Same token rule as setHeader, plus the precomputed signature from getAuthSign.
     */
    public static Map<String, String> setHeaderAuth(Map<String, String> header, String authSign, NSCallback callback) {
        if (header == null) {
            header = new HashMap<>();
        }
        header.put("User-Agent", SystemUtil.getUserAgent());
        if (callback != null) {
            String t = UPBApplication.getInstance().getToken();
            if (!TextUtils.isEmpty(t)) {
                header.put("authorization", "Bearer " + t);
            }
        }
        header.put("authSign", authSign);
        return header;
    }
    /**
     * The signature is MD5(json + akey + salt), where akey is the authTimeSpan from the params.
     * For example, json {"a":"1"} with akey 123 hashes the string {"a":"1"}123 followed by the
     * salt. Failures leave authSign empty.
     */
    public static Map<String, String> setHeaderForPostJson(Map<String, String> header,String json, String akey, NSCallback callback) {
        if (header == null) {
            header = new HashMap<>();
        }
        header.put("User-Agent", SystemUtil.getUserAgent());
        if (callback != null) {
            String t = UPBApplication.getInstance().getToken();
            if (!TextUtils.isEmpty(t)) {
                header.put("authorization", "Bearer " + t);
            }
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String authTimeSpan = formatter.format(Calendar.getInstance().getTime());
        // The header always carries akey, the same value already present in the signed params.
        authTimeSpan =akey;
        header.put("authTimeSpan",authTimeSpan);
        String lastsource = json + akey + "SIGN_SALT_PLACEHOLDER";
        //计算md5
        String authSign = "";
        try {
            String prestr = new String(lastsource.getBytes(), "UTF-8");
             authSign = MD5Security.EncoderByMd5(prestr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        header.put("authSign", authSign);
        return header;
    }

    /**
     * Builds a fresh map holding only Basic authorization and a form-urlencoded content type; no
     * User-Agent is added.
     */
    public static Map<String, String> setHeaderForAuth(String authcode) {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", "Basic " + authcode);
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }


    /**
     * 组装URL参数,主要用于GET方法
     *
     */
    private static String buildUrl(String url, Map<String, String> param) {
        // Each key and value is URL-encoded and followed by &, and the final & is cut off. For
        // example, {a=1, b=x y} gives url?a=1&b=x+y, in HashMap iteration order. An empty map
        // makes substring(0, -1) throw, and a null value makes URLEncoder throw; in both cases the
        // catch logs the error and the bare url is returned.
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                sb.append(URLEncoder.encode(entry.getKey(), "utf-8"));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                sb.append('&');
            }
            return url + "?" + sb.substring(0, sb.length() - 1);
        } catch (Exception e) {
            AppLog.e(Tag, e.getMessage());
        }
        return url;
    }


}
