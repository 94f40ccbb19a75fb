/*
 * Binds one Item element to its Keyword text.
 */
package com.pc.myappdemo.models.search;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A keyword people often search for.
 */
@XStreamAlias("Item")
public class TopSearchItem {
    /**
     * Null when the Item holds no Keyword element.
     */
    @XStreamAlias("Keyword")
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
