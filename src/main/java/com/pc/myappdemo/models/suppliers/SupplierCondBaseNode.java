package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One choice of the supplier list filters: its id is what the list request sends, its name what
 * is shown. Read as Road and Category elements, and the base of the other condition nodes.
 */
public class SupplierCondBaseNode {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
