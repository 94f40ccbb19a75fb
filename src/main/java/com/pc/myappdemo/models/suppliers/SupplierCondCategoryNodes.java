/*
 * Binds a SupplierCategory XML element to its Category children, each parsed as a base node.
 * SupplierCondsRoot embeds it under the same element name.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("SupplierCategory")
public class SupplierCondCategoryNodes {
    /**
     * Only children named Category are collected here, in document order, as direct entries with
     * no wrapping collection element.
     */
    @XStreamImplicit(itemFieldName = "Category")
    private List<SupplierCondBaseNode> categories;

    public List<SupplierCondBaseNode> getCategories() {
        return categories;
    }

    public void setCategories(List<SupplierCondBaseNode> categories) {
        this.categories = categories;
    }
}
