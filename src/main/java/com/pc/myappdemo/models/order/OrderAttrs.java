/*
 * Binds an XStream Attrs element whose child elements sit directly under it, gathering them into
 * one list of OrderAttr items.
 */
package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Attrs")
public class OrderAttrs {
    @XStreamImplicit
    private List<OrderAttr> attrList;

    public List<OrderAttr> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<OrderAttr> attrList) {
        this.attrList = attrList;
    }
}
