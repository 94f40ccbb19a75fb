/*
 * Parses a Sort XML element carrying the supplier list's filter and sort conditions, in four
 * sections: business areas, categories, coupons and sort orders. Each section goes into its own
 * wrapper type, which in turn holds the list of nodes. A section absent from the XML leaves its
 * field unset, so callers must check each getter for null before reading its list.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Sort")
public class SupplierCondsRoot {
    /**
     * The field alias repeats the wrapper's class alias; the field alias decides the element name
     * when the wrapper is nested here.
     */
    @XStreamAlias("BusinessAreas")
    private SupplierCondAreaNodes areaNodes;
    @XStreamAlias("SupplierCategory")
    private SupplierCondCategoryNodes categoryNodes;
    /**
     * This Coupons element is read into SupplierCondCouponsNodes. SupplierNode reads its own
     * Coupons element into CouponsRoot instead, so the enclosing type decides which class is used.
     */
    @XStreamAlias("Coupons")
    private SupplierCondCouponsNodes couponsNodes;
    @XStreamAlias("Sortords")
    private SupplierCondSortNodes sortNodes;

    public SupplierCondAreaNodes getAreaNodes() {
        return areaNodes;
    }

    public void setAreaNodes(SupplierCondAreaNodes areaNodes) {
        this.areaNodes = areaNodes;
    }

    public SupplierCondCategoryNodes getCategoryNodes() {
        return categoryNodes;
    }

    public void setCategoryNodes(SupplierCondCategoryNodes categoryNodes) {
        this.categoryNodes = categoryNodes;
    }

    public SupplierCondSortNodes getSortNodes() {
        return sortNodes;
    }

    public void setSortNodes(SupplierCondSortNodes sortNodes) {
        this.sortNodes = sortNodes;
    }

    public SupplierCondCouponsNodes getCouponsNodes() {
        return couponsNodes;
    }

    public void setCouponsNodes(SupplierCondCouponsNodes couponsNodes) {
        this.couponsNodes = couponsNodes;
    }
}
