/*
 * Stores one patient's profile: account names, photo, personal data, blood type, disease and
 * allergy entries, and a creation time. Every field is a String with a plain getter and setter, so
 * no value is parsed, checked or formatted here.
 */
package com.ixrizo.community.health.bean;

import java.io.Serializable;

/**
 * A patient record.
 */
public class PatientBean implements Serializable {
    private String id;
    /**
     * username, nickname and name are three separate strings. Which one a screen shows is decided
     * by the caller.
     */
    private String username;
    private String nickname;
    private String headUrl;
    private String name;
    /**
     * Age is text, not a number. Comparing or computing with it needs parsing, and an unset age is
     * null rather than 0.
     */
    private String age;
    private String sex;
    /**
     * birthday and createTime are kept as raw strings, so any date handling belongs to the caller.
     */
    private String birthday;
    private String identificationNumber;
    /**
     * Plain text. Nothing ties it to an entry of DiseaseAndAllergyBean's bloodTypeList, so
     * matching against the options is the caller's job.
     */
    private String bloodType;
    private String disease;
    /**
     * Each *Other field sits beside its list field as a separate string. The bean neither combines
     * nor checks the pair.
     */
    private String diseaseOther;
    private String allergy;
    private String allergyOther;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getDiseaseOther() {
        return diseaseOther;
    }

    public void setDiseaseOther(String diseaseOther) {
        this.diseaseOther = diseaseOther;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getAllergyOther() {
        return allergyOther;
    }

    public void setAllergyOther(String allergyOther) {
        this.allergyOther = allergyOther;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
