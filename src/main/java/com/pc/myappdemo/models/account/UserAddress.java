package com.pc.myappdemo.models.account;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * A delivery address. Also the greenDAO entity of the USER_ADDRESS table (see db.UserAddressDao),
 * where addresses of users who are not logged in are kept. IsDefault is "Y" or "N".
 */
@XStreamAlias("UserAddress")
public class UserAddress implements Serializable {
    @XStreamAlias("Id")
    private Long id;
    @XStreamAlias("Address")
    private String address;
    @XStreamAlias("Telephone")
    private String telephone;
    @XStreamAlias("IsDefault")
    private String isDefault;

    public UserAddress() {
    }

    public UserAddress(Long id, String address, String telephone, String isDefault) {
        this.id = id;
        this.address = address;
        this.telephone = telephone;
        this.isDefault = isDefault;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
