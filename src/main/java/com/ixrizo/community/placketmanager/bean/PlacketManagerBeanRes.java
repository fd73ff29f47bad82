/*
 * Holds the response of the door-list request: the doors to show and the total page count, which
 * is kept as text rather than as a number.
 */
package com.ixrizo.community.placketmanager.bean;

import com.ixrizo.community.owner.bean.LifeIconBean;

import java.util.List;

public class PlacketManagerBeanRes {
   private List<LifeIconBean> doors;//	门列表

    public List<LifeIconBean> getDoors() {
        return doors;
    }

    public void setDoors(List<LifeIconBean> doors) {
        this.doors = doors;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

   /**
    * A String, so any comparison with an int page index needs a parse first.
    */
   private String totalPage;//	总页数
}
