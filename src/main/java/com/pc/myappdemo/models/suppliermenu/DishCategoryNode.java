package com.pc.myappdemo.models.suppliermenu;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.List;

/**
 * The dishes of one category; the n-th node belongs to the n-th DishCategory of the reply.
 */
@XStreamAlias("Category")
public class DishCategoryNode implements Serializable {
    @XStreamImplicit
    private List<Dish> dishList;

    public List<Dish> getDishList() {
        return dishList;
    }

    public void setDishList(List<Dish> dishList) {
        this.dishList = dishList;
    }
}
