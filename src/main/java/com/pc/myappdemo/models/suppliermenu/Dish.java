/*
 * Maps one Dish element to a bean through XStream aliases. Each child element (Id, Name, Price,
 * Picture, Description, HasAttr) goes into the String field of the same name, and nothing is
 * converted or validated here.
 */
package com.pc.myappdemo.models.suppliermenu;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * A dish of the menu. Price is decimal text; HasAttr is "Y" when the dish is ordered with options
 * (see dishattrs.DishAttrs), else "N".
 */
@XStreamAlias("Dish")
public class Dish implements Serializable {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;
    /**
     * Price is kept as a String, so any arithmetic on it needs parsing first. A missing Price
     * element leaves the field null.
     */
    @XStreamAlias("Price")
    private String price;
    @XStreamAlias("Picture")
    private String picture;
    @XStreamAlias("Description")
    private String description;
    /**
     * A missing HasAttr element leaves this null, so a null-tolerant test such as
     * "Y".equals(hasAttr) is needed.
     */
    @XStreamAlias("HasAttr")
    private String hasAttr;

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHasAttr() {
        return hasAttr;
    }

    public void setHasAttr(String hasAttr) {
        this.hasAttr = hasAttr;
    }
}
