/*
 * Wraps the UserAddresses reply. XStreamImplicit lets each UserAddress element sit directly under
 * the root, with no inner collection element.
 */
package com.pc.myappdemo.models.account;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The logged-in user's addresses (addressService); null when there are none.
 */
@XStreamAlias("UserAddresses")
public class UserAddresses {
    /**
     * Each UserAddress child is added to this list in document order.
     */
    @XStreamImplicit
    private List<UserAddress> addresses;

    public List<UserAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<UserAddress> addresses) {
        this.addresses = addresses;
    }
}
