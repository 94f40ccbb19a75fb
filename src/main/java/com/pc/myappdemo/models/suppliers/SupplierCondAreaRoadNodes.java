/*
 * Holds the Road children of a Roads XML element, each read as a base node, the same item type the
 * category list uses.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Roads")
public class SupplierCondAreaRoadNodes {
    /**
     * The itemFieldName ties list entries to Road elements, which sit directly inside Roads with
     * no extra collection element.
     */
    @XStreamImplicit(itemFieldName = "Road")
    private List<SupplierCondBaseNode> roads;

    public List<SupplierCondBaseNode> getRoads() {
        return roads;
    }

    public void setRoads(List<SupplierCondBaseNode> roads) {
        this.roads = roads;
    }
}
