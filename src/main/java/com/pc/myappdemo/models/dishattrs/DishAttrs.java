/*
 * Root of a dish's option XML, holding the dish's name and a nested AttrTypes wrapper. The groups
 * are reached through getDishAttrTypes().getDishAttrTypeList().
 */
package com.pc.myappdemo.models.dishattrs;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The options a dish can be ordered with, grouped by type.
 */
@XStreamAlias("DishAttrs")
public class DishAttrs {
    @XStreamAlias("DishName")
    private String dishName;
    /**
     * Null when the AttrTypes element is missing, so check it before reading its list.
     */
    @XStreamAlias("AttrTypes")
    private DishAttrTypes dishAttrTypes;

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public DishAttrTypes getDishAttrTypes() {
        return dishAttrTypes;
    }

    public void setDishAttrTypes(DishAttrTypes dishAttrTypes) {
        this.dishAttrTypes = dishAttrTypes;
    }
}
