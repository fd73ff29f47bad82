/*
 * Carries six upgrade money amounts and one further text value, all as Strings; each has a plain
 * getter and setter, and the class does no parsing, validation or defaulting.
 */
package com.ixrizo.community.member_center.bean;

import java.io.Serializable;

/**
 * Member prices.
 */
public class MemberBean implements Serializable {
    /**
     * Amounts are kept as Strings, so callers that add or compare them must parse them first and
     * handle null, which is what every field holds until set.
     */
    private String upgradeMemberMoney;
    /**
     * Fields come in pairs for the plain, season and year periods, each with a plain and a Now
     * variant; nothing here ties the two values of a pair together.
     */
    private String upgradeNowMemberMoney;
    private String upgradeSeasonMemberMoney;
    private String upgradeSeasonNowMemberMoney;
    private String upgradeYearMemberMoney;
    private String upgradeYearNowMemberMoney;
    /**
     * Stored and returned unchanged under this exact name; renaming the field or its accessors
     * changes the bean property name that reflective readers see.
     */
    private String vipMemberGgreement;

    public String getUpgradeMemberMoney() {
        return upgradeMemberMoney;
    }

    public void setUpgradeMemberMoney(String upgradeMemberMoney) {
        this.upgradeMemberMoney = upgradeMemberMoney;
    }

    public String getUpgradeNowMemberMoney() {
        return upgradeNowMemberMoney;
    }

    public void setUpgradeNowMemberMoney(String upgradeNowMemberMoney) {
        this.upgradeNowMemberMoney = upgradeNowMemberMoney;
    }

    public String getUpgradeSeasonMemberMoney() {
        return upgradeSeasonMemberMoney;
    }

    public void setUpgradeSeasonMemberMoney(String upgradeSeasonMemberMoney) {
        this.upgradeSeasonMemberMoney = upgradeSeasonMemberMoney;
    }

    public String getUpgradeSeasonNowMemberMoney() {
        return upgradeSeasonNowMemberMoney;
    }

    public void setUpgradeSeasonNowMemberMoney(String upgradeSeasonNowMemberMoney) {
        this.upgradeSeasonNowMemberMoney = upgradeSeasonNowMemberMoney;
    }

    public String getUpgradeYearMemberMoney() {
        return upgradeYearMemberMoney;
    }

    public void setUpgradeYearMemberMoney(String upgradeYearMemberMoney) {
        this.upgradeYearMemberMoney = upgradeYearMemberMoney;
    }

    public String getUpgradeYearNowMemberMoney() {
        return upgradeYearNowMemberMoney;
    }

    public void setUpgradeYearNowMemberMoney(String upgradeYearNowMemberMoney) {
        this.upgradeYearNowMemberMoney = upgradeYearNowMemberMoney;
    }

    public String getVipMemberGgreement() {
        return vipMemberGgreement;
    }

    public void setVipMemberGgreement(String vipMemberGgreement) {
        this.vipMemberGgreement = vipMemberGgreement;
    }
}
