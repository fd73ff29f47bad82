/*
 * Holds two LifeIconBean lists, publicTypes and propertyTypes, with plain getters and setters.
 * Neither list is created here, so each stays null until its setter runs.
 */
package com.ixrizo.community.owner.bean;

import java.util.List;

public class LifeIconRes {

    private List<LifeIconBean> publicTypes;
    private List<LifeIconBean> propertyTypes;

    public List<LifeIconBean> getPublicTypes() {
        return publicTypes;
    }

    public void setPublicTypes(List<LifeIconBean> publicTypes) {
        this.publicTypes = publicTypes;
    }

    public List<LifeIconBean> getPropertyTypes() {
        return propertyTypes;
    }

    public void setPropertyTypes(List<LifeIconBean> propertyTypes) {
        this.propertyTypes = propertyTypes;
    }
}
