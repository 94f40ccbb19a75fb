/*
 * Binds an XStream Suppliers element to a list of RecommSupplier items from its direct children;
 * SearchSuppliers maps the same element name.
 */
package com.pc.myappdemo.models.recommend;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Suppliers")
public class RecommSuppliers {
    @XStreamImplicit
    private List<RecommSupplier> supplierList;

    public List<RecommSupplier> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<RecommSupplier> supplierList) {
        this.supplierList = supplierList;
    }
}
