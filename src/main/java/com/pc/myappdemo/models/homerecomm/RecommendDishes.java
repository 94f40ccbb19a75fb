/*
 * Maps a RecommendDishes XML element for XStream: its repeated child elements are gathered
 * straight into one list of RecommendDish items, with no wrapping element.
 */
package com.pc.myappdemo.models.homerecomm;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("RecommendDishes")
public class RecommendDishes {
    @XStreamImplicit
    private List<RecommendDish> dishList;

    public List<RecommendDish> getDishList() {
        return dishList;
    }

    public void setDishList(List<RecommendDish> dishList) {
        this.dishList = dishList;
    }
}
