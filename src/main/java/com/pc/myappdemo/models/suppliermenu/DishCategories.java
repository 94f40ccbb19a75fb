/*
 * Binds a DishCategories element: its children go into a list that starts empty, that add appends
 * to and that the getter exposes directly.
 */
package com.pc.myappdemo.models.suppliermenu;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias("DishCategories")
public class DishCategories implements Serializable {
    /**
     * With itemFieldName, each list item is read and written as a DishCategory element.
     */
    @XStreamImplicit(itemFieldName = "DishCategory")
    List<DishCategory> dishCategories = new ArrayList();

    public List<DishCategory> getDishCategories() {
        return dishCategories;
    }

    public void add(DishCategory cate) {
        dishCategories.add(cate);
    }
}
