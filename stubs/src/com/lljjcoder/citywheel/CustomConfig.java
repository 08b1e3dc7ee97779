// A stand-in for the CityPicker library (com.lljjcoder), written for this project.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's settings. The list picker of this stand-in has no wheels, so the count,
 * cyclic and shadow settings are kept but change nothing.
 */
public class CustomConfig {

    /** How many levels are picked: province; province and city; province, city and district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private String title = "";
    private List<CustomCityData> cityDataList = new ArrayList<>();
    private WheelType wheelType = WheelType.PRO_CITY_DIS;

    public String getTitle() {
        return title;
    }

    public List<CustomCityData> getCityDataList() {
        return cityDataList;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public static class Builder {
        private final CustomConfig config = new CustomConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder setCityData(List<CustomCityData> list) {
            config.cityDataList = list;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder drawShadows(boolean draw) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
