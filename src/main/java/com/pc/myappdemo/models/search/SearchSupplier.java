/*
 * Binds one Supplier element of a search result to its id and name, both kept as text.
 */
package com.pc.myappdemo.models.search;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Supplier")
public class SearchSupplier {
    /**
     * Null when the Id element is absent.
     */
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
