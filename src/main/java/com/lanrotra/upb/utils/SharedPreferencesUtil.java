/*
 * Stores app state as preference entries: strings, booleans, and Gson JSON for the user and area
 * objects. Some getters take a context, while others read through UPBApplication's application
 * context. Absent keys give defaults, mostly the empty string.
 */
package com.lanrotra.upb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.User;
import com.google.gson.Gson;

/**
 * 全局保存数据
*/
public class SharedPreferencesUtil {
    /**
     * Every value goes into the one file "spb_sp" in private mode; commit writes
     * synchronously.
     */
    private static String File_name = "spb_sp";
    public static final String DEVICE_ID = "device_id";

    public static void setString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(File_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(File_name, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * The argument order is key, value, context, unlike setString, which takes the context first.
     */
    public static void putBoolean(String key, boolean value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(File_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue, Context context) {
        SharedPreferences sp = context.getSharedPreferences(File_name, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    /**
     * Logged in means key_token holds a non-empty string.
     */
    public static boolean isLogin(Context context) {
        String token = getString(context, "key_token", "");
        return !TextUtils.isEmpty(token);
    }

    /**
     * An absent entry gives "", which Gson turns into null; malformed JSON throws here, unlike in
     * getAreaItem.
     */
    public static User getUser(Context context) {
        Gson gson = new Gson();
        return gson.fromJson(getString(context, "key_userinfo", ""), User.class);
    }

    public static void setUser(Context context, User user) {
        Gson gson = new Gson();
        setString(context, "key_userinfo", gson.toJson(user));
    }

    /**
     * 设置经纬度
     *
     * @param Lat
     * @param Lon
     */
    public static void setLatLon(Context context, String Lat, String Lon) {
        // A latitude beginning "0.0", such as "0.0" or "0.00012", saves neither value and keeps
        // the earlier pair; the longitude is not checked.
        if(Lat.startsWith("0.0")){
            return;
        }
        setString(context,"lat",Lat);
        setString(context,"lon",Lon);
    }

    public static void setAreaStr(Context context, String areaStr) {
        setString(context, "key_areastr", areaStr);
    }

    /**
     * getAreaStr and getAreaCode read through the application context, so they need no caller
     * context.
     */
    public static String getAreaStr() {
        return getString(UPBApplication.getInstance().getApplicationContext(), "key_areastr", "");
    }
    public static void setAreaCode(Context context, String areaCode) {
        setString(context, "key_areacode", areaCode);
    }

    public static String getAreaCode() {
        return getString(UPBApplication.getInstance().getApplicationContext(), "key_areacode", "");
    }

    public static String getUserId() {
        return getString(UPBApplication.getInstance().getApplicationContext(), "key_token", "");
    }
    /**
     * Reads the same key_token entry that isLogin checks.
     */
    public static String getToken() {
        return getString(UPBApplication.getInstance().getApplicationContext(), "key_token", "");
    }
    /**
     * Reads key_user_id, an entry separate from the token.
     */
    public static String getId() {
        return getString(UPBApplication.getInstance().getApplicationContext(), "key_user_id", "");
    }
    public static String getUpdateTime() {
        return getString(UPBApplication.getInstance().getApplicationContext(), "key_order_update_time", "");
    }
    public static boolean isFirstIn(){
        String firstIn=SharedPreferencesUtil.getString(UPBApplication.getInstance().getApplicationContext(), "key_first_in","");
        // Example: no entry or "0" returns true; "1" or any other text returns false.
        if(TextUtils.isEmpty(firstIn) || firstIn.equals("0")){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null both when nothing is saved and when the saved JSON fails to parse; AddressUtil
     * relies on that null to pick its fallback city.
     */
    public static AreaItem getAreaItem(Context context){
        Gson gson = new Gson();
        String areaInfoStr=getString(context,"key_areainfo","");
        if(TextUtils.isEmpty(areaInfoStr)){
            return null;
        }else {
            AreaItem item;
            try {
                item=gson.fromJson(areaInfoStr, AreaItem.class);
            }catch (Exception e){
                item=null;
            }
            return item;
        }
    }
    public static void setArea(Context context, AreaItem item){
        Gson gson = new Gson();
        // Gson writes a null item as "null", which getAreaItem reads back as null.
        setString(context,"key_areainfo",gson.toJson(item));
    }

    /**
     * 标识记录没有权限的程序是点过不在继续询问
     * @param context
     */
    public static void setPermission(Context context){
        setString(context,"key_permission","1");

    }

    /**
     * 获取当前是否询问过权限
     * @param context
     * @return
     */
    public static boolean getPermission(Context context){
        // Defaults to "0" when absent, and only the exact value "1" counts as asked. No method
        // here writes anything but "1", so once set, the flag stays set.
        String permission= getString(context,"key_permission","0");
        if(!TextUtils.isEmpty(permission) && permission.equals("1")){
            return  true;
        }
        return false;
    }

    /**
     * 获取deviceID
     * @param context
     * @return
     */
    public static String getDeviceId(Context context){
       // Returns an empty string until saveDeviceId has stored a value.
       return getString(context,DEVICE_ID,"");
    }

    public static void saveDeviceId(Context context, String deviceId){
        setString(context,DEVICE_ID,deviceId);
    }
}
