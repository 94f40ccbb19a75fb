/*
 * Gathers supplier entries from a suppliers XML element into one list, filled either by XStream
 * parsing or by calls to add.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("suppliers")
public class SupplierRoot {
    /**
     * The initializer gives code that builds a root with new a ready list, so add works
     * immediately.
     */
    @XStreamImplicit
    private List<SupplierNode> supplierList = new ArrayList<SupplierNode>();

    public void add(SupplierNode supplier) {
        this.supplierList.add(supplier);
    }

    /**
     * Returns the backing list itself, so callers that change it change this root.
     */
    public List<SupplierNode> getSupplierList() {
        return supplierList;
    }
}
