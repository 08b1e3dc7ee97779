/*
 * A plain bean for one selectable entry: an id, three description strings and a selection flag
 * that starts false. Each field has a getter and a setter and there is no other logic.
 * SelectDialog passes the whole object to its listener when the entry is tapped.
 */
package com.lanrotra.upb.view.dialog;

public class SelectItem {
    private String id;//id
    private String despName;//描述
    private String despName1;//描述
    private String despName2;//描述
    private boolean isSelect=false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDespName() {
        return despName;
    }

    public void setDespName(String despName) {
        this.despName = despName;
    }

    public String getDespName1() {
        return despName1;
    }

    public void setDespName1(String despName1) {
        this.despName1 = despName1;
    }

    public String getDespName2() {
        return despName2;
    }

    public void setDespName2(String despName2) {
        this.despName2 = despName2;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
