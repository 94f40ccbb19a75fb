/*
 * Binds an XStream TopSearch element, collecting each of its direct child elements into one list
 * of TopSearchItem entries.
 */
package com.pc.myappdemo.models.search;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("TopSearch")
public class TopSearch {

    @XStreamImplicit
    private List<TopSearchItem> items;

    public List<TopSearchItem> getItems() {
        return items;
    }

    public void setItems(List<TopSearchItem> items) {
        this.items = items;
    }
}
