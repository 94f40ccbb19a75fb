package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CityPinyin")
public class CityPinyin {
    @XStreamAlias("Id")
    private String id;
    /**
     * Lower-case pinyin of the city name without tones or spaces, e.g. "beijing".
     */
    @XStreamAlias("Pinyin")
    private String pinyin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
