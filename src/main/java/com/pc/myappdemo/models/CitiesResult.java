package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CitiesResult")
public class CitiesResult {
    /**
     * Kept as given and sent back as the date parameter of the next city list request.
     */
    @XStreamAlias("UpdateDate")
    private String updateDate;
    @XStreamAlias("Cities")
    private Cities cites;

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Spelled getCites, as its caller spells it.
     */
    public Cities getCites() {
        return cites;
    }

    public void setCites(Cities cites) {
        this.cites = cites;
    }
}
