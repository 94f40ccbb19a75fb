/*
 * Binds an XStream Dishes element to a list of RecommDish items taken from its direct children;
 * OrderDishes uses the same alias.
 */
package com.pc.myappdemo.models.recommend;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Dishes")
public class RecommDishes {
    @XStreamImplicit
    private List<RecommDish> dishList;

    public List<RecommDish> getDishList() {
        return dishList;
    }

    public void setDishList(List<RecommDish> dishList) {
        this.dishList = dishList;
    }
}
