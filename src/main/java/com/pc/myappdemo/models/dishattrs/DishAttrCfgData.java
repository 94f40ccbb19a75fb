package com.pc.myappdemo.models.dishattrs;

import java.io.Serializable;

/**
 * One chosen option and how many of it; built on the device, not read from XML.
 */
public class DishAttrCfgData implements Serializable {
    private String id;
    private String name;
    private double price;
    private int selectedNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }
}
