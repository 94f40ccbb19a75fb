/*
 * Binds a Coupons XML element to the list of coupon condition nodes it contains.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Coupons")
public class SupplierCondCouponsNodes {
    /**
     * With no item field name, children are recognised by the element name configured for the item
     * type.
     */
    @XStreamImplicit
    List<SupplierCondCouponsNode> coupons;

    public List<SupplierCondCouponsNode> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<SupplierCondCouponsNode> coupons) {
        this.coupons = coupons;
    }

}
