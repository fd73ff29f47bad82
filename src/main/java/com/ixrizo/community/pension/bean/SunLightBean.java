/*
 * Collects one application form as String fields set through setters and read through getters,
 * with no validation. It carries two contact pairs, people/telPhone and people2/telPhone2, each an
 * independent field, so a form may hold one pair, both or neither. The health state and
 * infectious-disease flag are plain text, so their allowed values are fixed by the code that fills
 * them. Serializable lets the filled form be written whole through Java serialization.
 */
package com.ixrizo.community.pension.bean;

import java.io.Serializable;

/**
 * Form of a day-care application.
 */
public class SunLightBean implements Serializable {
    /**
     * authenticationId and communityId are set only through their setters, and nothing here checks
     * that they are non-null before the form is used.
     */
    private String authenticationId;
    private String communityId;
    private String name;
    private String sex;
    private String age;
    private String healthState;
    private String hasInfectiousDiseases;
    private String healthDesc;
    private String people;
    private String telPhone;
    /**
     * The second contact pair has the same shape as the first, but nothing requires it to be
     * filled when the first is; both fields default to null.
     */
    private String people2;
    private String telPhone2;

    public String getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationId(String authenticationId) {
        this.authenticationId = authenticationId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHealthState() {
        return healthState;
    }

    public void setHealthState(String healthState) {
        this.healthState = healthState;
    }

    public String getHasInfectiousDiseases() {
        return hasInfectiousDiseases;
    }

    public void setHasInfectiousDiseases(String hasInfectiousDiseases) {
        this.hasInfectiousDiseases = hasInfectiousDiseases;
    }

    public String getHealthDesc() {
        return healthDesc;
    }

    public void setHealthDesc(String healthDesc) {
        this.healthDesc = healthDesc;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getPeople2() {
        return people2;
    }

    public void setPeople2(String people2) {
        this.people2 = people2;
    }

    public String getTelPhone2() {
        return telPhone2;
    }

    public void setTelPhone2(String telPhone2) {
        this.telPhone2 = telPhone2;
    }
}
