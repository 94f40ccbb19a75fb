package com.pc.myappdemo.models;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Cities")
public class Cities {
    /**
     * The greenDAO entities themselves, so the list can be stored as it is parsed.
     */
    @XStreamImplicit
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
