package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A home page subject: its title and picture in the grid, and the web page it opens.
 */
@XStreamAlias("Issue")
public class Issue {
    @XStreamAlias("Title")
    private String title;
    @XStreamAlias("Picture")
    private String picture;
    @XStreamAlias("Url")
    private String url;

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
