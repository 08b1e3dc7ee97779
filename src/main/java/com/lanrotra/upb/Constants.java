/*
 * Resolves the base address for API, H5 and image requests. The "upb.server" property wins over
 * everything else. Without it, H5 requests take WEBConfig's proxy address plus "/". Every other
 * type reads the stored AreaItem and picks one of its four addresses by isFirst, and falls back to
 * DEFAULT_API when nothing usable is found.
 */
package com.lanrotra.upb;

import android.text.TextUtils;

import com.lanrotra.upb.config.WEBConfig;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.utils.SharedPreferencesUtil;

/**
 * 全局常量与服务地址
 * <p>
 * The system property "upb.server" (for example http://127.0.0.1:8765) points every base URL at a
 * server on this machine; without it the addresses below stay.
 */
public class Constants {
    public static final boolean DEBUG = false;
    public static final boolean isRelease = true;

    // 区域编码：高新区、姑苏区、园区
    public static final String GXQ_AREA_CODE = "320505";
    public static final String GSQ_AREA_CODE = "320508";
    public static final String YQ_AREA_CODE_1 = "320571";
    public static final String YQ_AREA_CODE_2 = "320572";

    /** 未选择地区时的接口地址 */
    private static final String DEFAULT_API = "http://training-api.example";

    /**
     * @param type "1" 接口地址（跟随所选地区的当前服务 isFirst），"2" H5页面地址，"3" 图片地址
     */
    public static String getBaseUrl(String type) {
        String server = System.getProperty("upb.server");
        if (!TextUtils.isEmpty(server)) {
            return "2".equals(type) ? server + "/h5/" : server;
        }
        if ("2".equals(type)) {
            return WEBConfig.instance().getWEB_BASE_URL_forProcy() + "/";
        }
        AreaItem item = SharedPreferencesUtil.getAreaItem(UPBApplication.getInstance());
        String url = null;
        if (item != null) {
            // isFirst values 0 to 3 select areaApi, sportUrl, wglUrl or kjjUrl. Any other value,
            // like a missing AreaItem, leaves url null and ends at DEFAULT_API.
            if (item.getIsFirst() == 0) {
                url = item.getAreaApi();
            } else if (item.getIsFirst() == 1) {
                url = item.getSportUrl();
            } else if (item.getIsFirst() == 2) {
                url = item.getWglUrl();
            } else if (item.getIsFirst() == 3) {
                url = item.getKjjUrl();
            }
        }
        if (TextUtils.isEmpty(url)) {
            return DEFAULT_API;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
