/*
 * Holds the image URL of one supplier-detail photo, which XStream reads from a Photo element's
 * ImgUrl child into imgUrl.
 */
package com.pc.myappdemo.models.supplierdetails;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("Photo")
public class SupplierDetailPhoto implements Serializable {
    @XStreamAlias("ImgUrl")
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
