/*
 * Binds a Sortords XML element to the sort option nodes listed inside it.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Sortords")
public class SupplierCondSortNodes {
    /**
     * Implicit, so each sort child appears directly under Sortords and is appended to this list in
     * the order it occurs.
     */
    @XStreamImplicit
    private List<SupplierCondSortNode> sortNodes;

    public List<SupplierCondSortNode> getSortNodes() {
        return sortNodes;
    }

    public void setSortNodes(List<SupplierCondSortNode> sortNodes) {
        this.sortNodes = sortNodes;
    }
}
