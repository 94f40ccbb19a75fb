package com.pc.myappdemo.models.dishattrs;

import java.io.Serializable;
import java.util.List;

/**
 * One portion of a dish with its chosen options; built on the device, not read from XML. RandId
 * tells apart portions of the same dish, and the options list is null when none were chosen.
 */
public class DishAttrCfgDatas implements Serializable {
    private String dishId;
    private String dishName;
    private String randId;
    private String totalMoney;
    private List<DishAttrCfgData> dishAttrCfgDatas;

    public String getDishId() {
        return dishId;
    }

    public void setDishId(String dishId) {
        this.dishId = dishId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getRandId() {
        return randId;
    }

    public void setRandId(String randId) {
        this.randId = randId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<DishAttrCfgData> getDishAttrCfgDatas() {
        return dishAttrCfgDatas;
    }

    public void setDishAttrCfgDatas(List<DishAttrCfgData> dishAttrCfgDatas) {
        this.dishAttrCfgDatas = dishAttrCfgDatas;
    }
}
