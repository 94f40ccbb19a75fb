/*
 * Binds the XStream ContactInfo element: its phone entries appear as direct children and are
 * gathered into one list, which stays null until it is set.
 */
package com.pc.myappdemo.models.order;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("ContactInfo")
public class OrderContactInfo {
    @XStreamImplicit
    private List<OrderContactPhone> phone;

    public List<OrderContactPhone> getPhone() {
        return phone;
    }

    public void setPhone(List<OrderContactPhone> phone) {
        this.phone = phone;
    }
}
