package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A city as the app works in it; IsOpen is "Y" when the service runs there, else "N".
 */
@XStreamAlias("CityInfo")
public class CityInfo {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("IsOpen")
    private String isOpen;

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

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
