/*
 * Serializable holder for a list of cities plus an allAreas string, with plain accessors and no
 * logic.
 */
package com.ixrizo.community.location.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Regions answer.
 */
public class LocationCityBean implements Serializable {
    private String allAreas;
    /**
     * Null until set. The getter returns the stored list itself, so changes made to it show in the
     * bean.
     */
    private List<CityBean> citys;

    public String getAllAreas() {
        return allAreas;
    }

    public void setAllAreas(String allAreas) {
        this.allAreas = allAreas;
    }

    public List<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CityBean> citys) {
        this.citys = citys;
    }
}
