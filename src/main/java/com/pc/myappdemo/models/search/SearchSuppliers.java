package com.pc.myappdemo.models.search;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Suppliers")
public class SearchSuppliers {
    /**
     * Holds SearchSupplier items despite its name; they are direct children of Suppliers, shared
     * with RecommSuppliers.
     */
    @XStreamImplicit
    private List<SearchSupplier> recommendSuppliers;

    public List<SearchSupplier> getRecommendSuppliers() {
        return recommendSuppliers;
    }

    public void setRecommendSuppliers(List<SearchSupplier> recommendSuppliers) {
        this.recommendSuppliers = recommendSuppliers;
    }
}
