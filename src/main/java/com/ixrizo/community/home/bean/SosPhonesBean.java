/*
 * Wraps a list of TelephoneBean entries on top of BaseModel; getPhones returns the stored list or
 * null.
 */
package com.ixrizo.community.home.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class SosPhonesBean extends BaseModel {

    private List<TelephoneBean> phones;

    public List<TelephoneBean> getPhones() {
        return phones;
    }

    public void setPhones(List<TelephoneBean> phones) {
        this.phones = phones;
    }
}
