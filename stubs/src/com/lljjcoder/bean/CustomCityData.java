// A stand-in for the CityPicker library (com.lljjcoder), written for this project.
package com.lljjcoder.bean;

import java.util.List;

/**
 * One entry of the picker's tree: {id, name, list}, the form the server sends.
 */
public class CustomCityData {

    private String id;
    private String name;
    private List<CustomCityData> list;

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }
}
