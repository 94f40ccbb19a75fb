/*
 * Binds one Dish element inside a recommended supplier's Dishes to its id, its name and its image
 * address, all kept as text.
 */
package com.pc.myappdemo.models.recommend;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Dish")
public class RecommDish {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;
    /**
     * Null when the ImgUrl element is absent, so guard against null before loading an image.
     */
    @XStreamAlias("ImgUrl")
    private String imgUrl;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
