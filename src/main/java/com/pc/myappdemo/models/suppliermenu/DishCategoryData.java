/*
 * Serializable pair of one DishCategory header and one Dish, either of which may be null, with
 * plain accessors and no XStream mapping.
 */
package com.pc.myappdemo.models.suppliermenu;

import java.io.Serializable;

public class DishCategoryData implements Serializable {
    private DishCategory dishHeader;
    private Dish dish;

    public DishCategory getDishHeader() {
        return dishHeader;
    }

    public void setDishHeader(DishCategory dishHeader) {
        this.dishHeader = dishHeader;
    }

    public Dish getDish() {
        return dish;
    }

    public void setDish(Dish dish) {
        this.dish = dish;
    }
}
