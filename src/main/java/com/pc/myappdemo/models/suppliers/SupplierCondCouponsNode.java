/*
 * Reads a CouponType element as a plain id-and-name filter choice.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CouponType")
public class SupplierCondCouponsNode extends SupplierCondBaseNode {
}
