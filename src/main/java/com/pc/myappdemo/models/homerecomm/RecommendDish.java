/*
 * Binds one RecommendDish element to six text fields: the dish's id, name, price and picture, and
 * the id and name of the supplier that sells it. Nothing is converted, so the price stays as text
 * and the picture value is passed on as received.
 */
package com.pc.myappdemo.models.homerecomm;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A popular dish of the city, with the supplier whose menu it opens.
 */
@XStreamAlias("RecommendDish")
public class RecommendDish {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Price")
    private String price;
    @XStreamAlias("Picture")
    private String picture;
    /**
     * A separate id from Id: Id names the dish, while this one identifies the supplier. Mixing up
     * the two ids would look up the wrong thing.
     */
    @XStreamAlias("SupplierId")
    private String supplierId;
    @XStreamAlias("SupplierName")
    private String supplierName;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
