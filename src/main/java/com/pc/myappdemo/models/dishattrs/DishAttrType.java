/*
 * Binds one AttrType element of a dish's option XML: the group's id and label, its required flag,
 * how many options to choose, and the nested Configs list of options. The flag and the count are
 * left as text, so callers compare IsRequired and parse LimitQty themselves.
 */
package com.pc.myappdemo.models.dishattrs;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A group of options. When IsRequired is "Y", LimitQty (a whole number) of its options must be
 * chosen.
 */
@XStreamAlias("AttrType")
public class DishAttrType {
    @XStreamAlias("TypeId")
    private String typeId;
    @XStreamAlias("TypeName")
    private String typeName;
    @XStreamAlias("IsRequired")
    private String isRequired;
    /**
     * Text such as "2"; parse it before comparing with a count of selections, and expect null when
     * the element is absent.
     */
    @XStreamAlias("LimitQty")
    private String limitQty;
    /**
     * Nested Configs element; null when it is missing, so guard before reading its option list.
     */
    @XStreamAlias("Configs")
    private DishAttrConfigs dishAttrConfigs;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getLimitQty() {
        return limitQty;
    }

    public void setLimitQty(String limitQty) {
        this.limitQty = limitQty;
    }

    public DishAttrConfigs getDishAttrConfigs() {
        return dishAttrConfigs;
    }

    public void setDishAttrConfigs(DishAttrConfigs dishAttrConfigs) {
        this.dishAttrConfigs = dishAttrConfigs;
    }
}
