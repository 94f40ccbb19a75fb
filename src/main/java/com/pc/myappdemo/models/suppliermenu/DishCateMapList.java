/*
 * Serializable wrapper around a list of DishCategoryData entries, each pairing a category header
 * with a dish, with no XStream mapping.
 */
package com.pc.myappdemo.models.suppliermenu;

import java.io.Serializable;
import java.util.List;

public class DishCateMapList implements Serializable {

    private List<DishCategoryData> dishCategoryDataLists;

    public List<DishCategoryData> getDishCategoryDataLists() {
        return dishCategoryDataLists;
    }

    public void setDishCategoryDataLists(List<DishCategoryData> dishCategoryDataLists) {
        this.dishCategoryDataLists = dishCategoryDataLists;
    }
}
