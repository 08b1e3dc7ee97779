/*
 * Wraps each server endpoint in a static method that builds a fresh HashMap of string parameters
 * and hands it, with a path from ApiConstant and the caller's callback, to an inherited
 * NSHttpClent helper: get, get2, post, postJson or uploadForUrl. No method returns a value, so
 * results reach the caller only through the callback. Several methods read shared state saved in
 * SharedPreferencesUtil, namely the area code, the saved area item and the stored lon and lat, so
 * what is saved there at call time changes the request. The constants supply page size, dictionary
 * codes and SMS types for callers.
 */
package com.lanrotra.upb.api;

import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.AreaSelResp;
import com.lanrotra.upb.model.BannerBean;
import com.lanrotra.upb.model.ComplainResp;
import com.lanrotra.upb.model.DicItem;
import com.lanrotra.upb.model.FileUploadBean;
import com.lanrotra.upb.model.InsResp;
import com.lanrotra.upb.model.LeibieBean;
import com.lanrotra.upb.model.NewsDetailResp;
import com.lanrotra.upb.model.NoticeResp;
import com.lanrotra.upb.model.OfficeCountBean;
import com.lanrotra.upb.model.OrderNum;
import com.lanrotra.upb.model.StudentBean;
import com.lanrotra.upb.model.StudentClassResp;
import com.lanrotra.upb.model.User;
import com.lanrotra.upb.model.XKResp;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.net.NSHttpClent;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lljjcoder.bean.CustomCityData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserApi extends NSHttpClent {

    /**
     * Sent as pageSize by getInsList, getInsBw and getComplainList; getNoticeList takes its page
     * size as an argument instead.
     */
    public static final String PAGESIZE = "20";
    public static final String Type_News = "2";
    public static final String Type_Notice = "3";
    /**
     * Passed as pcode to getDic.
     */
    public static final String PCode_LeiBie = "officeDetail_trainingCategory";
    public static final String PCode_XueKe = "officeDetail_trainingSubject";


    // 记录类型
    public static final String Type_White = "27";
    public static final String Type_Black = "26";

    // 新闻动态，通知公告，政策文件
    public static final String News_XWDT = "192";
    public static final String News_TZGG = "193";
    public static final String News_ZCWJ = "194";



    public static final int Collect_No = -1;
    public static final int Collect_Yes = 1;



    // 发送短信类型  1.注册短信   2.找回密码短信 3.选课短信  5.验证码登录短信  6.校验手机号短信  7.修改手机号短信
    public static final String CODE_REGIST = "1";
    public static final String CODE_BACKPWD = "2";
    public static final String CODE_BM = "3";
    public static final String CODE_VALIPHEPHONE = "6";
    public static final String CODE_CHANGEPHONE = "7";
    public static final String CODE_LOGIN = "5";




    /**
     * Posts to Url_Login rather than Url_LoginPhone, which login_code uses. The "" prefix turns a
     * null argument into the text "null" instead of a null map value.
     */
    public static void login_phone(String account, String pwd, NSCallback<String>callback){

        Map<String, String> map = new HashMap<>();
        map.put("userAccount", "" + account);
        map.put("userPwd", "" + pwd);

        post(map, ApiConstant.Url_Login , callback);
    }


    /**
     * Sends phone and code to Url_LoginPhone, converting null arguments to "null" the same way as
     * login_phone.
     */
    public static void login_code(String phone,String code, NSCallback<String>callback){

        Map<String, String> map = new HashMap<>();
        map.put("userPhone", "" + phone);
        map.put("userCode", "" + code);

        post(map, ApiConstant.Url_LoginPhone , callback);
    }


    /**
     * The empty map is still passed because every helper takes a parameter map.
     */
    public static void getBanner(NSCallback<BannerBean>callback){
        Map<String, String> map = new HashMap<>();

        get(map, ApiConstant.Url_GetBanner , callback);
    }


    public static void getLeibie(NSCallback<LeibieBean>callback){
        Map<String, String> map = new HashMap<>();

        get(map, ApiConstant.Url_GetLeibie , callback);
    }


    /**
     * Reads the stored area code at call time and sends it as areaId through get2, the only method
     * here using that helper.
     */
    public static void chooseLoc(NSCallback<AreaSelResp>callback){
        Map<String, String> map = new HashMap<>();
        map.put("areaId", "" + SharedPreferencesUtil.getAreaCode());

        get2(map, ApiConstant.Url_ChooseLoc , callback);
    }


    public static void getAreaList(NSCallback<CustomCityData>callback){
        Map<String, String> map = new HashMap<>();
        // With no saved area item, parentId falls back to a fixed code; otherwise it is the saved
        // item's areaId, so the list returned depends on the area chosen earlier.
        if(SharedPreferencesUtil.getAreaItem( UPBApplication.getInstance().getApplicationContext())==null){
            map.put("parentId","320506");
        } else {
            map.put("parentId","" + SharedPreferencesUtil.getAreaItem( UPBApplication.getInstance().getApplicationContext()).getAreaId());
        }

        get(map, ApiConstant.Url_GetAreaList , callback);
    }

    /**
     * Both values go into the map as given, so a null areaId or szToken stays null rather than
     * becoming "null".
     */
    public static void changeToken(String areaId, String szToken, NSCallback<String>callback){
        Map<String, String> map = new HashMap<>();
        map.put("areaId",areaId);
        map.put("szToken",szToken);

        post(map, ApiConstant.Url_ChangeApi , callback);
    }


    public static void getSZToken(NSCallback<String>callback){
        Map<String, String> map = new HashMap<>();

        post(map, ApiConstant.Url_GetSZToken , callback);
    }


    public static void getOfficeCount(NSCallback<OfficeCountBean>callback){
        Map<String, String> map = new HashMap<>();

        get(map, ApiConstant.Url_GetOfficeCount , callback);
    }


    /**
     * Sends no parameters and takes an NSTokenCallback, unlike the NSCallback used by the login
     * methods.
     */
    public static void getUserInfo( NSCallback.NSTokenCallback<User> callback){

        Map<String, String> map = new HashMap<>();

        post(map, ApiConstant.Url_GetUser , callback);
    }

    /**
     * status and refuseReason go in unchanged, while id is turned into its decimal text; the whole
     * request is sent with get, not post.
     */
    public static void xk( String status,  int id, String refuseReason, NSCallback.NSTokenCallback<User> callback){

        Map<String, String> map = new HashMap<>();

        map.put("status",status);
        map.put("refuseReason",refuseReason);
        map.put("id",""+id);


        get(map, ApiConstant.Url_XK , callback);
    }


    public static void buke( String stuSkId, String bkTime, NSCallback.NSTokenCallback<User> callback){

        Map<String, String> map = new HashMap<>();

        map.put("stuSkId",stuSkId);
        // bkTime is already a String, so the concatenation only changes a null value into "null".
        map.put("bkTime",""+bkTime);

        get(map, ApiConstant.Url_BK , callback);
    }



    public static void getFirstXk( NSCallback.NSTokenCallback<XKResp> callback){
        Map<String, String> map = new HashMap<>();

        get(map, ApiConstant.Url_GetXK , callback);

    }


    public static void getOrderNum( NSCallback.NSTokenCallback<OrderNum> callback){
        Map<String, String> map = new HashMap<>();
        // ddStart is always sent, and always as an empty string.
        map.put("ddStart","");
        get(map, ApiConstant.Url_GetOrderNum , callback);
    }



    public static void getCollect(int officeId, int count, NSCallback.NSTokenCallback<String> callback){
        Map<String, String> map = new HashMap<>();

        // Both ints are sent as decimal text, for example officeId 12 and count 1 become "12" and
        // "1".
        map.put("officeId",""+officeId);
        map.put("count",""+count);

        get(map, ApiConstant.Url_CollectOffice , callback);
    }


    public static void updatePhoto( String userPhoto, NSCallback.NSTokenCallback<String> callback){
        Map<String, String> map = new HashMap<>();

        map.put("userPhoto",""+userPhoto);


        post(map, ApiConstant.Url_UpdatePhoto , callback);
    }


    /**
     * Page number and size are turned into decimal text; a null type is sent as "null" because of
     * the concatenation.
     */
    public static void getNoticeList(int pageNo,  int pageSize, String type, NSCallback<NoticeResp> callback){

        Map<String, String> map = new HashMap<>();
        map.put("pageNo",""+pageNo);
        map.put("pageSize",""+pageSize);
        map.put("type",""+type);

        post(map, ApiConstant.Url_GetNoticeList , callback);

    }



    public static void getDic( String pcode, NSCallback<DicItem> callback){


        Map<String, String> map = new HashMap<>();
        map.put("pcode",pcode);
        map.put("withAll","1"); // 是否有 全部 选项

        get(map, ApiConstant.Url_GetDicList , callback);
    }


    /**
     * The type parameter is fixed at "1"; callers cannot change it.
     */
    public static void getStuList(NSCallback.NSTokenCallback<StudentBean> callback){

        Map<String, String> map = new HashMap<>();
        map.put("type","1");
        get(map, ApiConstant.Url_GetStuList , callback);

    }



    /**
     * Sent as JSON through postJson, unlike the other NSTokenCallback methods, which use get or
     * post.
     */
    public static void getStuClassList(String stuId, NSCallback.NSTokenCallback<StudentClassResp> callback){

        Map<String, String> map = new HashMap<>();
        map.put("stuId",stuId);
        postJson(map, ApiConstant.Url_GetStuClassList , callback);

    }



    /**
     * pageNo is the page, as in getInsBw and getComplainList. The category goes under exactly
     * one key: zsdx when no area item is saved or its isFirst is 0, and trainingCategory
     * otherwise.
     */
    public static void getInsList(String blackWhite, String institutionName, String trainingSubject,
                                  String category, String institutionBegin, String institutionEnd, String pageNo,
                                  NSCallback<InsResp> callback){


        Map<String, String> map = new HashMap<>();
        map.put("blackWhite", blackWhite);
        map.put("institutionName", institutionName);

        // lng and lat come from preferences under the keys "lon" and "lat" and fall back to empty
        // strings when nothing has been stored.
        map.put("lng",SharedPreferencesUtil.getString(UPBApplication.getInstance().getApplicationContext(),"lon",""));
        map.put("lat",SharedPreferencesUtil.getString(UPBApplication.getInstance().getApplicationContext(),"lat",""));

        map.put("trainingSubject",trainingSubject);
        map.put("pageNo",pageNo);

        AreaItem areaItem = SharedPreferencesUtil.getAreaItem(UPBApplication.getInstance().getApplicationContext());
        if(areaItem==null){
            // Without a saved area the areaId is sent as an empty string, so the key is always
            // present.
            map.put("areaId","");
            map.put("zsdx",category);
        } else {
            map.put("areaId",areaItem.getAreaId());
            // For example a saved item with isFirst 0 sends the category as zsdx, while isFirst 1
            // or any other nonzero value sends it as trainingCategory.
            if(areaItem.getIsFirst()==0)
               map.put("zsdx",category);
            else
                map.put("trainingCategory",category);
        }


        // Page size is always PAGESIZE, "20", whatever the caller shows per page.
        map.put("pageSize",PAGESIZE);
        map.put("institutionBegin",institutionBegin);
        map.put("institutionEnd",institutionEnd);

        postJson(map, ApiConstant.Url_GetInsList , callback);
    }


    /**
     * Form-posted with a fixed page size; type is passed through unchanged.
     */
    public static void getInsBw(String type,String pageNo, NSCallback<InsResp> callback){

        Map<String, String> map = new HashMap<>();

        map.put("type",type);
        map.put("pageNo",pageNo);
        map.put("pageSize",PAGESIZE);

        post(map, ApiConstant.Url_GetInsBWList , callback);
    }


    public static void getComplainList(String complaintTitle, String pageNo, NSCallback<ComplainResp> callback){
        Map<String, String> map = new HashMap<>();
        map.put("complaintTitle",complaintTitle);
        map.put("pageNo",pageNo);
        map.put("pageSize",PAGESIZE);

        postJson(map,  ApiConstant.Url_GetComplainList, callback);
    }


    /**
     * noticeId is sent as decimal text in a JSON body.
     */
    public static void getNoticeDetail(int noticeId, NSCallback<NewsDetailResp> callback){
        Map<String, String> map = new HashMap<>();
        map.put("noticeId",""+noticeId);
        postJson(map, ApiConstant.Url_GetNoticeDetail , callback);
    }


    /**
     * All four registration fields are sent unchanged in one JSON body to Url_Regist.
     */
    public static void regist(String userAccount,  String userCode, String userPhone, String userPwd, NSCallback<String> callback){

        Map<String, String> map = new HashMap<>();
        map.put("userAccount",userAccount);
        map.put("userCode",userCode);
        map.put("userPhone",userPhone);
        map.put("userPwd",userPwd);
        postJson(map, ApiConstant.Url_Regist , callback);
    }


    /**
     * Only the file is uploaded; the parameter map is passed empty, and the path comes first in
     * uploadForUrl's argument order.
     */
    public static  void uploadFile(File file,NSCallback<FileUploadBean> callback ){
        Map<String,String> params = new HashMap<>();
        uploadForUrl(ApiConstant.Url_UploadFile,params,file,callback);
    }


    /**
     * smsType selects the purpose of the message and matches one of the CODE_ constants listed
     * above; all three values go through unchanged.
     */
    public static void getSmsCode(String  accountNo, String phoneNo, String smsType, NSCallback<String> callback){
        Map<String, String> map = new HashMap<>();
        map.put("accountNo",accountNo);
        map.put("phoneNo",phoneNo);
        map.put("smsType",smsType);

        get(map, ApiConstant.Url_GetSmsCode , callback);
    }


    /**
     * Posts with no parameters.
     */
    public static void zhuxiao(NSCallback<String> callback){

        Map<String, String> map = new HashMap<>();

        post(map, ApiConstant.Url_Zhuxiao , callback);
    }



    /**
     * Sends the same two keys as changePhone but to Url_ValifyPhone.
     */
    public static void commitPhone(  String userPhone, String userCode, NSCallback.NSTokenCallback<String> callback){
        Map<String, String> map = new HashMap<>();

        map.put("userPhone",userPhone);
        map.put("userCode",userCode);

        post(map, ApiConstant.Url_ValifyPhone , callback);
    }



    public static void changePhone( String userPhone, String userCode, NSCallback.NSTokenCallback<String> callback){
        Map<String, String> map = new HashMap<>();

        map.put("userPhone",userPhone);
        map.put("userCode",userCode);


        post(map, ApiConstant.Url_ChangePhone , callback);
    }



    /**
     * Sends the old password together with phone and code to Url_UpdatePWD; forgetPwd sends the
     * same keys without oldPwd to Url_ForgetPWD with a plain NSCallback.
     */
    public static void resetPwd(String oldPwd, String newPwd, String userPhone, String userCode, NSCallback.NSTokenCallback<String> callback){
        Map<String, String> map = new HashMap<>();

        map.put("oldPwd",oldPwd);
        map.put("userPhone",userPhone);
        map.put("userCode",userCode);
        map.put("newPwd",newPwd);

        post(map, ApiConstant.Url_UpdatePWD , callback);
    }



    /**
     * Unlike resetPwd, no old password is sent, and the callback is a plain NSCallback rather than
     * an NSTokenCallback.
     */
    public static void forgetPwd(String newPwd, String userPhone, String userCode, NSCallback<String> callback){
        Map<String, String> map = new HashMap<>();

        map.put("userPhone",userPhone);
        map.put("userCode",userCode);
        map.put("newPwd",newPwd);

        post(map, ApiConstant.Url_ForgetPWD , callback);
    }


}
