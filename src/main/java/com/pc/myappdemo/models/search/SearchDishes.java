/*
 * Binds an XStream DishResult element to a list of SearchDish items from its direct children;
 * DishResultRoot also aliases DishResult.
 */
package com.pc.myappdemo.models.search;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("DishResult")
public class SearchDishes {
    @XStreamImplicit
    private List<SearchDish> dishList;

    public List<SearchDish> getDishList() {
        return dishList;
    }

    public void setDishList(List<SearchDish> dishList) {
        this.dishList = dishList;
    }
}
