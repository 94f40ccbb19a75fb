/*
 * Holds one supplier entry from the supplier list XML: identity, sales, minimum price, delivery,
 * distance, open and online-ordering status, picture, popularity, coupons and a menu flag. Every
 * scalar value is kept as the raw text from the XML, not as a number or boolean. The getters for
 * monthly sales, delivery and distance substitute "0" for missing values, so display code always
 * gets a numeric string from them. All other getters return the stored value, which can be null.
 */
package com.pc.myappdemo.models.suppliers;

import android.text.TextUtils;

import com.pc.myappdemo.models.CouponsRoot;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("supplier")
public class SupplierNode {
    @XStreamAlias("SupplierId")
    private String supplierId;
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("MonthlySales")
    private String monthlySales;
    @XStreamAlias("LeastPrice")
    private String leastPrice;
    @XStreamAlias("DeliveryFloat")
    private String deliveryFloat;
    @XStreamAlias("Distance")
    private String distance;
    @XStreamAlias("IsOpenStatus")
    private String isOpenStatus;
    /**
     * The alias sets the XML name, so this field's capitalised Java name does not affect parsing.
     */
    @XStreamAlias("PlaceOrderOnline")
    private String PlaceOrderOnline;

    @XStreamAlias("Picture")
    private String picture;
    @XStreamAlias("Popularity")
    private String popularity;

    /**
     * The nested Coupons element is parsed into CouponsRoot, a type from the general models
     * package rather than the supplier conditions types.
     */
    @XStreamAlias("Coupons")
    private CouponsRoot coupons;

    @XStreamAlias("HasMenu")
    private String hasMenu;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMonthlySales() {
        // TextUtils.isEmpty is true for null or a zero-length string, so both give "0". A string
        // of spaces such as "  " is returned unchanged.
        return TextUtils.isEmpty(monthlySales) ? "0" : monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getLeastPrice() {
        // Unlike sales and delivery, there is no default here, so a missing LeastPrice yields
        // null.
        return leastPrice;
    }

    public void setLeastPrice(String leastPrice) {
        this.leastPrice = leastPrice;
    }

    public String getDeliveryFloat() {
        // Follows the same rule as monthly sales: null or "" becomes "0", and "5" stays "5".
        return TextUtils.isEmpty(deliveryFloat) ? "0" : deliveryFloat;
    }

    public void setDeliveryFloat(String deliveryFloat) {
        this.deliveryFloat = deliveryFloat;
    }

    public String getDistance() {
        // This getter trims before testing, so null, "" and "  " all give "0". A non-blank value
        // is returned untrimmed, e.g. " 1.2 " keeps its spaces.
        return distance == null || distance.trim().length() == 0 ? "0" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsOpenStatus() {
        return isOpenStatus;
    }

    public void setIsOpenStatus(String isOpenStatus) {
        this.isOpenStatus = isOpenStatus;
    }

    public String getPlaceOrderOnline() {
        return PlaceOrderOnline;
    }

    /**
     * The parameter differs from the field only in case, so this unqualified assignment writes the
     * field.
     */
    public void setPlaceOrderOnline(String placeOrderOnline) {
        PlaceOrderOnline = placeOrderOnline;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public CouponsRoot getCoupons() {
        return coupons;
    }

    public void setCoupons(CouponsRoot coupons) {
        this.coupons = coupons;
    }

    public String getHasMenu() {
        return hasMenu;
    }

    public void setHasMenu(String hasMenu) {
        this.hasMenu = hasMenu;
    }
}
