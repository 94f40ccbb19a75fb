package com.pc.myappdemo.models.dishattrs;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One option; Price is the decimal text added to the dish price for each one chosen.
 */
@XStreamAlias("Config")
public class DishAttrConfig {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Price")
    private String price;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
