package com.pc.myappdemo.models.recommend;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A supplier an ad recommends, with some of its dishes. Distance is in kilometres as decimal text.
 */
@XStreamAlias("Supplier")
public class RecommSupplier {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Distance")
    private String distance;
    /**
     * Always sent, possibly empty; an empty Dishes element leaves its list null.
     */
    @XStreamAlias("Dishes")
    private RecommDishes recommDishes;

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public RecommDishes getRecommDishes() {
        return recommDishes;
    }

    public void setRecommDishes(RecommDishes recommDishes) {
        this.recommDishes = recommDishes;
    }
}
