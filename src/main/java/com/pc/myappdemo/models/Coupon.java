package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A supplier's offer; Picture is the URL of its small icon.
 */
@XStreamAlias("Coupon")
public class Coupon {
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Picture")
    private String picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
