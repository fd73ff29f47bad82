package com.ixrizo.community.mine.bean;

/**
 * A travel order of the order list; the same fields as its detail.
 */
public class TravelBean extends TravelDetailBean {
}
