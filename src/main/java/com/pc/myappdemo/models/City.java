package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Item of the city list and greenDAO entity of the CITY table (see db.CityDao). Initial and IsHot
 * ("Y"/"N") must always be set: the city list sorts and groups on them.
 */
@XStreamAlias("City")
public class City {
    @XStreamAlias("Id")
    private Long id;
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Initial")
    private String initial;
    @XStreamAlias("IsHot")
    private String isHot;

    public City() {
    }

    public City(Long id, String name, String initial, String isHot) {
        this.id = id;
        this.name = name;
        this.initial = initial;
        this.isHot = isHot;
    }

    public Long getId() {
        return id;
    }

    /**
     * Takes a primitive so that callers may pass an Integer.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }
}
