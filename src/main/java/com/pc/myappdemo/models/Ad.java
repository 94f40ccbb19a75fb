package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One carousel or recommendation entry; the id is what the ad-landing screen sends as "ad_id".
 * An ad with a Url opens that web page, any other lists the suppliers it names.
 */
@XStreamAlias("Ad")
public class Ad {
    @XStreamAlias("Id")
    private String id;
    @XStreamAlias("Title")
    private String title;
    @XStreamAlias("Picture")
    private String picture;
    @XStreamAlias("Url")
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
