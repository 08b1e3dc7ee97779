package com.lanrotra.upb.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrotra.upb.activity.BaseActivity;
import com.lib.net.ResultCallback;
import com.lib.utils.AppTips;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求回调
 * <p>
 * Every server reply body is the envelope {"code":200,"msg":"...","data":<payload>}.
 * code 200 is success; 401 means the token is missing, unknown or expired (notLogin() on a
 * BaseActivity context, then onFail); any other code is an error whose msg goes to onFail.
 * The payload is read with Gson into the Class given to the constructor:
 * <ul>
 * <li>a JSON array -> onSuccess(List&lt;T&gt;, list size)</li>
 * <li>null or absent -> onSuccess((T) null)</li>
 * <li>anything else -> onSuccess(T); for T = String a bare string arrives as is</li>
 * </ul>
 * The default onSuccess(T) and onSuccess(List, int) both call onSuccess(), so a caller that
 * overrides only onSuccess() is reached for every payload form. A transport error (no reply,
 * a non-2xx HTTP status, a body that is not the envelope) goes to onFail(-1, ...).
 * All hooks run on the main thread.
 */
public class NSCallback<T> extends ResultCallback {
    private static final int CODE_OK = 200;
    private static final int CODE_NOT_LOGIN = 401;
    private static final int CODE_NET_ERROR = -1;

    Context context;
    private final Class<T> clazz;
    private final boolean showDialog;
    private final String dialogText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NSCallback(Context context, Class<T> clazz) {
        this(context, clazz, false, null);
    }

    public NSCallback(Context context, Class<T> clazz, boolean showDialog, String dialogText) {
        this.context = context;
        this.clazz = clazz;
        this.showDialog = showDialog;
        this.dialogText = dialogText;
    }

    public void onSuccess(T data) {
        onSuccess();
    }

    public void onSuccess(List<T> list, int total) {
        onSuccess();
    }

    public void onSuccess() {
    }

    public void onFail(int code, String msg) {
        AppTips.showToast(context, msg);
    }

    @Override
    public void onBefore() {
        if (showDialog && context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressDialog(dialogText);
        }
    }

    @Override
    public void onResponse(String body) {
        final int code;
        final String msg;
        final JsonElement data;
        try {
            JsonObject envelope = new Gson().fromJson(body, JsonObject.class);
            code = envelope.get("code").getAsInt();
            JsonElement m = envelope.get("msg");
            msg = m == null || m.isJsonNull() ? "" : m.getAsString();
            data = envelope.get("data");
        } catch (Exception e) {
            fail(CODE_NET_ERROR, "数据解析失败");
            return;
        }
        if (code == CODE_NOT_LOGIN) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).notLogin();
                    }
                    onFail(code, msg);
                }
            });
        } else if (code != CODE_OK) {
            fail(code, msg);
        } else if (data != null && data.isJsonArray()) {
            final List<T> list = new ArrayList<>();
            try {
                for (JsonElement e : (JsonArray) data) {
                    list.add(parse(e));
                }
            } catch (Exception e) {
                fail(CODE_NET_ERROR, "数据解析失败");
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    onSuccess(list, list.size());
                }
            });
        } else {
            final T value;
            try {
                value = data == null || data.isJsonNull() ? null : parse(data);
            } catch (Exception e) {
                fail(CODE_NET_ERROR, "数据解析失败");
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    onSuccess(value);
                }
            });
        }
    }

    @Override
    public void onError(Exception e) {
        fail(CODE_NET_ERROR, "网络请求失败，请稍后重试");
    }

    @SuppressWarnings("unchecked")
    private T parse(JsonElement e) {
        if (clazz == String.class) {
            return (T) (e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        return new Gson().fromJson(e, clazz);
    }

    private void fail(final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                onFail(code, msg);
            }
        });
    }

    private void closeDialog() {
        if (showDialog && context instanceof BaseActivity) {
            ((BaseActivity) context).closeProgressDialog();
        }
    }

    /**
     * For requests that need a login: NSHttpClent opens LoginActivity instead of sending them
     * while no token is stored.
     */
    public static class NSTokenCallback<T> extends NSCallback<T> {
        public NSTokenCallback(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        public NSTokenCallback(Context context, Class<T> clazz, boolean showDialog, String dialogText) {
            super(context, clazz, showDialog, dialogText);
        }
    }
}
