/*
 * Carries one doctor's profile: name, photo, level, labels, introduction, phone and IM account. A
 * nested account record and a page of patients travel with it. Both nested types implement
 * Serializable as well, which Java serialization of a DocBean requires. There are only plain
 * getters and setters, with no checks.
 */
package com.ixrizo.community.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor; as the doctor's own index it also carries the patients who consulted.
 */
public class DocBean implements Serializable {
    private String id;
    private String name;
    private String headUrl;
    private String doctorLevel;
    /**
     * Null until set. The list is stored by reference, not copied.
     */
    private List<String> labelList;
    /**
     * Stored as a String, so any numeric use needs parsing by the caller.
     */
    private String doctorFiveBfb;
    private String doctorIntroductionStr;
    /**
     * telephone and hxUsername exist both here and in UserBean. Nothing in this class keeps the
     * two copies in step, so callers must pick which copy to read.
     */
    private String telephone;
    private String hxUsername;
    private UserBean user;
    /**
     * Null when no patient page is set, so getPage().getList() needs a null check at both levels.
     */
    private PatientPage page;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getDoctorLevel() {
        return doctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        this.doctorLevel = doctorLevel;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public String getDoctorFiveBfb() {
        return doctorFiveBfb;
    }

    public void setDoctorFiveBfb(String doctorFiveBfb) {
        this.doctorFiveBfb = doctorFiveBfb;
    }

    public String getDoctorIntroductionStr() {
        return doctorIntroductionStr;
    }

    public void setDoctorIntroductionStr(String doctorIntroductionStr) {
        this.doctorIntroductionStr = doctorIntroductionStr;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getHxUsername() {
        return hxUsername;
    }

    public void setHxUsername(String hxUsername) {
        this.hxUsername = hxUsername;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public PatientPage getPage() {
        return page;
    }

    public void setPage(PatientPage page) {
        this.page = page;
    }

    /**
     * The doctor's login account.
     */
    public static class UserBean implements Serializable {
        private String telephone;
        private String hxUsername;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getHxUsername() {
            return hxUsername;
        }

        public void setHxUsername(String hxUsername) {
            this.hxUsername = hxUsername;
        }
    }

    /**
     * The patients who consulted the doctor.
     */
    public static class PatientPage implements Serializable {
        /**
         * The patients in this page. Null until set, and held by reference.
         */
        private List<PatientBean> list;

        public List<PatientBean> getList() {
            return list;
        }

        public void setList(List<PatientBean> list) {
            this.list = list;
        }
    }
}
