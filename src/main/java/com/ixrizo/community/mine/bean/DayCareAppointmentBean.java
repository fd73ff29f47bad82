/*
 * Carries the details of a day-care appointment: the person's name, sex label and age, two
 * people/telPhone pairs, and health information. Every property is a String with a plain getter
 * and setter, so none is validated and any may be null.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * Detail of a day-care appointment.
 */
public class DayCareAppointmentBean implements Serializable {
    private String name;
    private String sexName;
    /**
     * age is text, so numeric checks belong to the caller.
     */
    private String age;
    /**
     * people/telPhone and people2/telPhone2 form two name-and-phone pairs held as separate fields
     * rather than a list, so a third pair would need new fields.
     */
    private String people;
    private String telPhone;
    private String people2;
    private String telPhone2;
    /**
     * healthStateName holds a name text; this class has no matching code field.
     */
    private String healthStateName;
    /**
     * Kept as a String rather than a boolean, so the caller decides how its text is read; no
     * parsing happens here.
     */
    private String hasInfectiousDiseases;
    private String healthDesc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getHealthStateName() {
        return healthStateName;
    }

    public void setHealthStateName(String healthStateName) {
        this.healthStateName = healthStateName;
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
}
