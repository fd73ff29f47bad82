/*
 * Holds one car's details as strings: car number, name, image URL, area id, a number, and a
 * carport type kept both as a code and a display name. All properties are mutable and unchecked,
 * so each may be null until set.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * A car of a resident.
 */
public class CarInfoBean implements Serializable {
    private String carNumber;
    /**
     * carportTypeName and carportType are set independently, so a caller changing the type code
     * must also update the name.
     */
    private String carportTypeName;
    private String carportType;
    private String areaId;
    /**
     * number is distinct from carNumber; both are plain strings with no format check.
     */
    private String number;
    private String carName;
    private String carImageUrl;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarportTypeName() {
        return carportTypeName;
    }

    public void setCarportTypeName(String carportTypeName) {
        this.carportTypeName = carportTypeName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarImageUrl() {
        return carImageUrl;
    }

    public void setCarImageUrl(String carImageUrl) {
        this.carImageUrl = carImageUrl;
    }

    public String getCarportType() {
        return carportType;
    }

    public void setCarportType(String carportType) {
        this.carportType = carportType;
    }
}
