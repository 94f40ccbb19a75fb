/*
 * Binds the SupplierDetail element behind a supplier's page: identity and intro, contact and
 * location, opening periods, delivery terms and a nested photo list. No value is parsed here, so
 * callers turn hours into numbers and coordinates into doubles themselves. The class is
 * Serializable, so Java serialization writes out the whole object; the nested
 * SupplierDetailPhotos, when non-null, must be serializable as well or writing fails.
 */
package com.pc.myappdemo.models.supplierdetails;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * A supplier's page. Opening hours are whole hours as text ("9", "21"); the second period is used
 * when IsNeedSecondPeriod is "Y". Money values are decimal text.
 */
@XStreamAlias("SupplierDetail")
public class SupplierDetail implements Serializable {
    @XStreamAlias("SupId")
    private String supId;
    @XStreamAlias("SupName")
    private String supName;
    @XStreamAlias("SupIntro")
    private String supIntro;
    @XStreamAlias("ImgUrl")
    private String imgUrl;
    @XStreamAlias("Address")
    private String address;
    @XStreamAlias("SupplierPhone")
    private String supplierPhone;
    /**
     * Latitude and Longitude are text; parse both to double before use, and expect null if either
     * element is missing.
     */
    @XStreamAlias("Latitude")
    private String latitude;
    /**
     * The field name longtitude differs from the element name Longitude. The alias keeps the
     * mapping, so renaming the field alone does not change the XML that is read.
     */
    @XStreamAlias("Longitude")
    private String longtitude;
    /**
     * First opening period, StartTime to EndTime in whole hours: "9" to "21" means open from 9
     * o'clock until 21 o'clock. Parse both values to int before comparing them.
     */
    @XStreamAlias("StartTime")
    private String startTime;
    @XStreamAlias("EndTime")
    private String endTime;
    @XStreamAlias("IsNeedSecondPeriod")
    private String isNeedSecondPeriod;
    /**
     * The second period, which applies only under the flag. When the flag is not "Y" these values
     * may be empty or absent, so do not parse them unguarded.
     */
    @XStreamAlias("StartTime2")
    private String startTime2;
    @XStreamAlias("EndTime2")
    private String endTime2;
    /**
     * DeliveryFloat and LeastPrice are decimal money text. Compare them numerically, because as
     * text "9.5" sorts after "10".
     */
    @XStreamAlias("DeliveryFloat")
    private String deliveryFloat;
    @XStreamAlias("LeastPrice")
    private String leastPrice;
    /**
     * PostContent and DeliveryDesc are free text, kept as sent.
     */
    @XStreamAlias("PostContent")
    private String postContent;
    @XStreamAlias("DeliveryDesc")
    private String deliveryDesc;
    /**
     * Always sent, possibly empty; an empty Photos element leaves its list null.
     */
    @XStreamAlias("Photos")
    private SupplierDetailPhotos photos;

    public String getSupId() {
        return supId;
    }

    public void setSupId(String supId) {
        this.supId = supId;
    }

    public String getSupName() {
        return supName;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }

    public String getSupIntro() {
        return supIntro;
    }

    public void setSupIntro(String supIntro) {
        this.supIntro = supIntro;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Spelled getLongtitude, as its caller spells it.
     */
    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the raw flag; compare it with "Y" using equals, not ==.
     */
    public String getIsNeedSecondPeriod() {
        return isNeedSecondPeriod;
    }

    public void setIsNeedSecondPeriod(String isNeedSecondPeriod) {
        this.isNeedSecondPeriod = isNeedSecondPeriod;
    }

    public String getStartTime2() {
        return startTime2;
    }

    public void setStartTime2(String startTime2) {
        this.startTime2 = startTime2;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }

    public String getDeliveryFloat() {
        return deliveryFloat;
    }

    public void setDeliveryFloat(String deliveryFloat) {
        this.deliveryFloat = deliveryFloat;
    }

    public String getLeastPrice() {
        return leastPrice;
    }

    public void setLeastPrice(String leastPrice) {
        this.leastPrice = leastPrice;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public SupplierDetailPhotos getPhotos() {
        return photos;
    }

    public void setPhotos(SupplierDetailPhotos photos) {
        this.photos = photos;
    }
}
