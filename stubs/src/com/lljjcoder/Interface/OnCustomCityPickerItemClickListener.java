// A stand-in for the CityPicker library (com.lljjcoder), written for this project.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

/**
 * Told which entry was picked; levels below the picker's wheel type are null.
 */
public abstract class OnCustomCityPickerItemClickListener {

    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }

    public void onCancel() {
    }
}
