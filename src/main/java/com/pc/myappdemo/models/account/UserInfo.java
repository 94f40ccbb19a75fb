/*
 * Holds the Customer record that the server returns on login and registration. UserMananger stores
 * this reply as raw XML and parses it back into this class on each read. The XStream aliases must
 * match the element names in the reply, or the field stays null.
 */
package com.pc.myappdemo.models.account;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The logged-in customer, the reply of createAccount and login. The root name "Customer" is what
 * the registration screen looks for in the raw reply.
 */
@XStreamAlias("Customer")
public class UserInfo {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Name")
    private String name;
    @XStreamAlias("Telephone")
    private String telephone;
    /**
     * Sent with the id in account calls such as verifyUserInfo, through
     * UserMananger.getUserSession.
     */
    @XStreamAlias("SessionId")
    private String sessionId;
    @XStreamAlias("WeiboAccount")
    private String weiboAccount;
    /**
     * Parsed from the reply like the other fields.
     */
    @XStreamAlias("HeadPortrait")
    private String headPortrait;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getWeiboAccount() {
        return weiboAccount;
    }

    public void setWeiboAccount(String weiboAccount) {
        this.weiboAccount = weiboAccount;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Prints only id, name, telephone and weiboAccount; sessionId and headPortrait are not
     * included.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", telephone='" + telephone + '\'' +
                ", weiboAccount='" + weiboAccount + '\'' +
                '}';
    }
}
