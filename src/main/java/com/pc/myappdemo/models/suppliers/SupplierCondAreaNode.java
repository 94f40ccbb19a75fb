/*
 * Adds a business area's roads, read from the Roads child into roadNodes, to the inherited id and
 * name of a filter choice.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A business area and its roads.
 */
@XStreamAlias("BusinessArea")
public class SupplierCondAreaNode extends SupplierCondBaseNode {
    @XStreamAlias("Roads")
    private SupplierCondAreaRoadNodes roadNodes;

    public SupplierCondAreaRoadNodes getRoadNodes() {
        return roadNodes;
    }

    public void setRoadNodes(SupplierCondAreaRoadNodes roadNodes) {
        this.roadNodes = roadNodes;
    }
}
