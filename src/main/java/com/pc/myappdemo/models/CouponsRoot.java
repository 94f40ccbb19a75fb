package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Read only as the Coupons field of SupplierNode, so it has no class alias of its own (the
 * supplier-list conditions use "Coupons" as a class alias). An empty Coupons element leaves the
 * list null.
 */
public class CouponsRoot {
    @XStreamImplicit
    private List<Coupon> couponList;

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }
}
