/*
 * Maps a ChargeTypes element to the list of ChargeType entries it holds directly, one for each way
 * the cart can be ordered.
 */
package com.pc.myappdemo.models.cart;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("ChargeTypes")
public class ChargeTypes {
    /**
     * Null rather than empty when no ChargeType child is present.
     */
    @XStreamImplicit
    private List<ChargeType> chargeTypes;

    public List<ChargeType> getChargeTypes() {
        return chargeTypes;
    }

    public void setChargeTypes(List<ChargeType> chargeTypes) {
        this.chargeTypes = chargeTypes;
    }
}
