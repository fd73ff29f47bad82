/*
 * Carries a user's personal profile, identity images, community and housing location, payment
 * account names and lists of relatives, cars, floors and house numbers. Every value goes through a
 * plain getter and setter with no conversion or validation. Most values are strings, age is a
 * boxed Integer, and lists are stored by reference, so the bean reflects whatever the last setter
 * or parser supplied.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Personal and resident-authentication data.
 */
public class PersonUserInfoDetailRes implements Serializable {
    private String name;
    /**
     * Boxed Integer, so it is null when absent; unboxing it into an int, as in int a = getAge(),
     * then throws NullPointerException.
     */
    private Integer age;
    private String sex;
    /**
     * nick, username and name are three separate strings; none is derived from another.
     */
    private String nick;
    private String username;
    private String birthday;
    private String headUrl;
    private String telephone;
    /**
     * cityName, userCity and city are three independent fields; setting one leaves the other two
     * as they were.
     */
    private String cityName;
    private String userCity;
    /**
     * myIntegral is text, so adding points needs parsing, and a null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String myIntegral;
    /**
     * justUrl and backUrl are two independent image url strings; either can be null on its own.
     */
    private String justUrl;
    private String backUrl;
    /**
     * Kept as a String, so any leading zeros are preserved exactly as given.
     */
    private String identificationNumber;
    /**
     * authType, userType and ownerType are plain strings with no check against any fixed set of
     * values.
     */
    private String authType;
    private String userType;
    private String ownerType;
    private String typeName;
    /**
     * isCommRz is a string flag, so checks compare text with equals and must allow for null.
     */
    private String isCommRz;
    /**
     * communityId, communityName and community are stored separately with no link between them; a
     * change to one must be mirrored by hand.
     */
    private String communityId;
    private String communityName;
    private String community;
    private String province;
    private String city;
    private String area;
    /**
     * floor, floorName and houseNumber are single strings, while floors and houseNumbers below are
     * lists of DetailCommentBean; nothing here checks that the single values appear in those
     * lists.
     */
    private String floor;
    private String floorName;
    private String houseNumber;
    private String homeownerName;
    private String bedNo;
    /**
     * Account names are kept as given; nothing here masks, trims or validates them.
     */
    private String weChatAccount;
    private String alipayAccount;
    /**
     * Serializing this bean also serializes every element of these lists, so CarInfoBean and
     * DetailCommentBean must be Serializable too, as PersonDetailFamilyBean is, or writing fails
     * with NotSerializableException.
     */
    private List<PersonDetailFamilyBean> userFamilies;
    private List<CarInfoBean> car;
    private List<DetailCommentBean> floors;
    private List<DetailCommentBean> houseNumbers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getMyIntegral() {
        return myIntegral;
    }

    public void setMyIntegral(String myIntegral) {
        this.myIntegral = myIntegral;
    }

    public String getJustUrl() {
        return justUrl;
    }

    public void setJustUrl(String justUrl) {
        this.justUrl = justUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIsCommRz() {
        return isCommRz;
    }

    public void setIsCommRz(String isCommRz) {
        this.isCommRz = isCommRz;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHomeownerName() {
        return homeownerName;
    }

    public void setHomeownerName(String homeownerName) {
        this.homeownerName = homeownerName;
    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public String getWeChatAccount() {
        return weChatAccount;
    }

    public void setWeChatAccount(String weChatAccount) {
        this.weChatAccount = weChatAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public List<PersonDetailFamilyBean> getUserFamilies() {
        return userFamilies;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through
     * getUserFamilies.
     */
    public void setUserFamilies(List<PersonDetailFamilyBean> userFamilies) {
        this.userFamilies = userFamilies;
    }

    public List<CarInfoBean> getCar() {
        return car;
    }

    public void setCar(List<CarInfoBean> car) {
        this.car = car;
    }

    public List<DetailCommentBean> getFloors() {
        return floors;
    }

    public void setFloors(List<DetailCommentBean> floors) {
        this.floors = floors;
    }

    public List<DetailCommentBean> getHouseNumbers() {
        return houseNumbers;
    }

    public void setHouseNumbers(List<DetailCommentBean> houseNumbers) {
        this.houseNumbers = houseNumbers;
    }
}
