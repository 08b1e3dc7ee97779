/*
 * Prepares a city picker whose data tree has one fixed province holding one city, with the
 * caller's district list placed under that city. The city comes from the area item saved in
 * preferences, or from a fixed fallback when none is stored. Each instance builds its picker once,
 * and showView attaches the click listener and opens the picker.
 */
package com.lanrotra.upb.utils;

import android.content.Context;

import com.lanrotra.upb.UPBApplication;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 *
 */
public class AddressUtil {
    private static AddressUtil instance;
   /**
    * Static, so it records the context of the most recently built instance, and getInstance
    * compares against it.
    */
   static Context context;
    private int visibleItems = 5;//显示条目 奇数
    private boolean isProvinceCyclic = false;//省是否循环
    private boolean isCityCyclic = false;
    private boolean isDistrictCyclic = false;//区是否循环
    private boolean isShowBg=true;//是否显示阴影渐变背景
    private CustomCityPicker customCityPicker = null;
    private List<CustomCityData> mProvinceListData = new ArrayList<>();
    public CustomConfig.WheelType mWheelType = CustomConfig.WheelType.PRO_CITY_DIS;
    private List<CustomCityData> ycDistList;


    private AddressUtil(Context context,List<CustomCityData> ycDistList) {
        super();
        AddressUtil.context = context;
        this.ycDistList=ycDistList;
        initCustomeCityData();
        initView();
    }

    /**
     * Builds a new instance on first use or when the context differs by reference. With the same
     * context the existing instance is returned and the new ycDistList is ignored.
     */
    public static AddressUtil getInstance(Context context,List<CustomCityData> ycDistList) {
        if (instance == null) {
            instance = new AddressUtil(context,ycDistList);
        } else {
            if(AddressUtil.context != context){
                instance = new AddressUtil(context,ycDistList);
            }
        }
        return instance;
    }

    /**
     * 地址数据
     */
    private void initCustomeCityData() {


        CustomCityData province = new CustomCityData("320500", "苏州市");
        CustomCityData city;
        // A null area item, whether never saved or unparsable, selects the fixed fallback city.
        if(SharedPreferencesUtil.getAreaItem(UPBApplication.getInstance().getApplicationContext())==null){
            city = new CustomCityData("320506", "吴中区");
        }else {
            city = new CustomCityData(SharedPreferencesUtil.getAreaItem(UPBApplication.getInstance().getApplicationContext()).getAreaId()+"", SharedPreferencesUtil.getAreaItem(UPBApplication.getInstance().getApplicationContext()).getAreaName()+"");
        }
        // The caller's list becomes the children of this city, the third wheel level.
        city.setList(ycDistList);
        List<CustomCityData> cityList = new ArrayList<>();
        cityList.add(city);
        province.setList(cityList);
        mProvinceListData.add(province);


    }


    /**
     * 弹出地址选择
     */
    private void initView() {
        // Uses the stored context, so the picker belongs to the context passed to getInstance.
        customCityPicker = new CustomCityPicker(context);
        CustomConfig customConfig = new CustomConfig.Builder()
                .title("选择街道")//标题
                .visibleItemsCount(visibleItems)//显示item 个数
                .setCityData(mProvinceListData)
                .provinceCyclic(isProvinceCyclic)//省级滚轮是否循环滚动
                .cityCyclic(isCityCyclic)//地市级滚轮是否循环滚动
                .districtCyclic(isDistrictCyclic)//区县级滚轮是否循环滚动
                .drawShadows(isShowBg)
                .setCityWheelType(mWheelType)//Wheel显示样式
                .build();
        customCityPicker.setCustomConfig(customConfig);
    }

  public  void  showView(OnCustomCityPickerItemClickListener listener){
        customCityPicker.setOnCustomCityPickerItemClickListener(listener);
      customCityPicker.showCityPicker();
  }
}
