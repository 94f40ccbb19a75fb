package com.pc.myappdemo.models.suppliermenu;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * A menu category; Id is a whole number as text, since the menu lists use it as a section id.
 */
@XStreamAlias("DishCategory")
public class DishCategory implements Serializable {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;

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
}
