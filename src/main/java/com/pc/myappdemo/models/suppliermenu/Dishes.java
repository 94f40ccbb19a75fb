/*
 * Binds the lowercase dishes element, gathering its direct children into a list of
 * DishCategoryNode items that starts empty and grows through add.
 */
package com.pc.myappdemo.models.suppliermenu;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias("dishes")
public class Dishes implements Serializable {
    @XStreamImplicit
    List<DishCategoryNode> dishCategoryNodes = new ArrayList();

    public List<DishCategoryNode> getDishCategoryNodes() {
        return dishCategoryNodes;
    }

    public void add(DishCategoryNode node) {
        dishCategoryNodes.add(node);
    }
}
