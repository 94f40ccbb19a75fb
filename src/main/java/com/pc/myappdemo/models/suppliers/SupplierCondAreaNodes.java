/*
 * Maps a BusinessAreas XML element onto a list of area nodes, which XStream fills in when it
 * parses the conditions tree.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("BusinessAreas")
public class SupplierCondAreaNodes {
    /**
     * Being implicit, each child element is added straight to this list with no wrapping element,
     * matched by the element name set for the item type.
     */
    @XStreamImplicit
    private List<SupplierCondAreaNode> areaList;

    public List<SupplierCondAreaNode> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<SupplierCondAreaNode> areaList) {
        this.areaList = areaList;
    }
}
