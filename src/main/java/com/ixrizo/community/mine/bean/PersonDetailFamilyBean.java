/*
 * Holds one relative's text details plus an edit flag; relation and sex each come as two fields,
 * one plain and one ending in Name, set independently through plain accessors.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * A family member of a resident.
 */
public class PersonDetailFamilyBean implements Serializable {
    private String name;
    private String phone;
    private String relation;
    /**
     * relationName and relation are stored separately; setting one does not update the other.
     */
    private String relationName;
    private String birthday;
    private String sexName;
    private String sex;
    /**
     * A primitive boolean, so it reads false until setEdit is called and never reads as null.
     */
    private boolean edit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
