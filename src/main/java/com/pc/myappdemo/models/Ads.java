package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Ads")
public class Ads {
    /**
     * Items are direct children of Ads; with none present the list stays null.
     */
    @XStreamImplicit
    private List<Ad> ads;

    public List<Ad> getAds() {
        return ads;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }
}
