/*
 * Serializable tree of provinces, their cities and their districts, shaped for a JSON mapper to
 * fill through the setters. The province exposes its name through IPickerViewData, while cities
 * and districts expose theirs through toString, so every level shows as a plain name in a picker.
 */
package com.ixrizo.community.common.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * A province of the bundled area list (assets/province.json), shown in the pickers.
 */
public class JsonBean implements IPickerViewData, Serializable {
    private String name;
    /**
     * There is no default list: it stays null until a setter or the JSON mapper fills it.
     */
    private List<CityBean> cityList;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * A city of a province.
     */
    public static class CityBean implements Serializable {
        private String name;
        private List<AreaBean> area;

        @Override
        public String toString() {
            // The name is the text a list picker shows for this city; it is null until set.
            return name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }
    }

    /**
     * A district of a city.
     */
    public static class AreaBean implements Serializable {
        private String name;

        @Override
        public String toString() {
            return name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
