/*
 * Root object that XStream builds from a DishResult element for one supplier's menu. Scalar
 * children such as SupplierName, LeastPrice and IsOpenStatus go into String fields through their
 * aliases. The DishCategories element nests a DishCategories list, and the lowercase dishes
 * element nests a Dishes list of category nodes. Every value, prices and flags included, stays as
 * raw text. The accessors only pass references through, so callers share the nested objects.
 */
package com.pc.myappdemo.models.suppliermenu;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("DishResult")
public class DishResultRoot implements Serializable {
    @XStreamAlias("SupplierName")
    private String supplierName;
    /**
     * The PlaceOrderOnline element fills supportOrderOnline, and because the field and XML names
     * differ, renaming one does not rename the other.
     */
    @XStreamAlias("PlaceOrderOnline")
    private String supportOrderOnline;
    /**
     * Unlike most aliases here, phone and dishes are lowercase, and XML element names match
     * case-sensitively.
     */
    @XStreamAlias("phone")
    private String phone;
    /**
     * Prices and limits are stored as strings with no conversion here, so an absent element leaves
     * its field null.
     */
    @XStreamAlias("LeastPrice")
    private String leastPrice;
    @XStreamAlias("DeliveryFloat")
    private String deliveryFloat;
    @XStreamAlias("FreefareLimit")
    private String freefareLimit;
    @XStreamAlias("PostContent")
    private String postContent;
    @XStreamAlias("DishCategories")
    private DishCategories dishCategories;
    @XStreamAlias("dishes")
    private Dishes dishes;
    @XStreamAlias("IsOpenStatus")
    private String isOpenStatus;

    /**
     * InSaleDistance is the only field that toString leaves out.
     */
    @XStreamAlias("InSaleDistance")
    private String inSaleDistance;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupportOrderOnline() {
        return supportOrderOnline;
    }

    public void setSupportOrderOnline(String supportOrderOnline) {
        this.supportOrderOnline = supportOrderOnline;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLeastPrice() {
        return leastPrice;
    }

    public void setLeastPrice(String leastPrice) {
        this.leastPrice = leastPrice;
    }

    public String getDeliveryFloat() {
        return deliveryFloat;
    }

    public void setDeliveryFloat(String deliveryFloat) {
        this.deliveryFloat = deliveryFloat;
    }

    public String getFreefareLimit() {
        return freefareLimit;
    }

    public void setFreefareLimit(String freefareLimit) {
        this.freefareLimit = freefareLimit;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public DishCategories getDishCategories() {
        return dishCategories;
    }

    public void setDishCategories(DishCategories dishCategories) {
        this.dishCategories = dishCategories;
    }

    /**
     * The nested dishCategories and dishes print through their own toString, which neither class
     * overrides, so they show as a class name and hash.
     */
    @Override
    public String toString() {
        return "DishResultRoot{" +
                "supplierName='" + supplierName + '\'' +
                ", supportOrderOnline='" + supportOrderOnline + '\'' +
                ", phone='" + phone + '\'' +
                ", leastPrice='" + leastPrice + '\'' +
                ", deliveryFloat='" + deliveryFloat + '\'' +
                ", freefareLimit='" + freefareLimit + '\'' +
                ", postContent='" + postContent + '\'' +
                ", dishCategories=" + dishCategories +
                ", dishes=" + dishes +
                ", isOpenStatus='" + isOpenStatus + '\'' +
                '}';
    }

    public Dishes getDishes() {
        return dishes;
    }

    public void setDishes(Dishes dishes) {
        this.dishes = dishes;
    }

    public String getIsOpenStatus() {
        return isOpenStatus;
    }

    public String getInSaleDistance() {
        return inSaleDistance;
    }

    public void setInSaleDistance(String inSaleDistance) {
        this.inSaleDistance = inSaleDistance;
    }

    public void setIsOpenStatus(String isOpenStatus) {
        this.isOpenStatus = isOpenStatus;
    }


}
