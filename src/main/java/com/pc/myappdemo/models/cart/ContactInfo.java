/*
 * Holds the two text fields of a ContactInfo element, each mapped by its XStream alias.
 */
package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The customer's default address; an empty Telephone means there is none yet.
 */
@XStreamAlias("ContactInfo")
public class ContactInfo {
    /**
     * A missing Telephone element leaves this null rather than empty, so a test for "no address
     * yet" must cover both.
     */
    @XStreamAlias("Telephone")
    private String telephone;
    @XStreamAlias("Address")
    private String address;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
