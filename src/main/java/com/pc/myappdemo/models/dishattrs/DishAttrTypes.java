/*
 * Maps an AttrTypes element to the list of AttrType option groups it holds directly, in document
 * order.
 */
package com.pc.myappdemo.models.dishattrs;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("AttrTypes")
public class DishAttrTypes {
    /**
     * Null instead of empty when a dish has no option groups.
     */
    @XStreamImplicit
    private List<DishAttrType> dishAttrTypeList;

    public List<DishAttrType> getDishAttrTypeList() {
        return dishAttrTypeList;
    }

    public void setDishAttrTypeList(List<DishAttrType> dishAttrTypeList) {
        this.dishAttrTypeList = dishAttrTypeList;
    }
}
