package com.pc.myappdemo.models.search;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Suppliers")
public class SearchSuppliers {
    /**
     * Items are direct children of Suppliers, an element name RecommSuppliers also maps to.
     */
    @XStreamImplicit
    private List<SearchSupplier> supplierList;

    public List<SearchSupplier> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<SearchSupplier> supplierList) {
        this.supplierList = supplierList;
    }
}
