/*
 * Maps a Configs element to the list of Config options placed directly inside it, one
 * DishAttrConfig each.
 */
package com.pc.myappdemo.models.dishattrs;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Configs")
public class DishAttrConfigs {
    /**
     * Stays null when the group has no Config children, so iterate only after a null check.
     */
    @XStreamImplicit
    private List<DishAttrConfig> dishAttrConfigList;

    public List<DishAttrConfig> getDishAttrConfigList() {
        return dishAttrConfigList;
    }

    public void setDishAttrConfigList(List<DishAttrConfig> dishAttrConfigList) {
        this.dishAttrConfigList = dishAttrConfigList;
    }
}
