/*
 * Serializable holder that collects the direct children of a Photos element into one list.
 */
package com.pc.myappdemo.models.supplierdetails;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Photos")
public class SupplierDetailPhotos implements Serializable {
    @XStreamImplicit
    private List<SupplierDetailPhoto> photos = new ArrayList<SupplierDetailPhoto>();

    public List<SupplierDetailPhoto> getPhotos() {
        return photos;
    }

    /**
     * Copies the given items into the existing list instead of keeping the argument, so the stored
     * list object is never replaced, and a null argument throws.
     */
    public void setPhotos(List<SupplierDetailPhoto> photos) {
        getPhotos().clear();
        this.photos.addAll(photos);
    }

}
