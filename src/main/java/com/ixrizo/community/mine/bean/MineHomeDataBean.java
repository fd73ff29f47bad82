/*
 * Gathers profile, membership, balance and order-count values for one screen, all as strings
 * except a nested object of int counters. Accessors only store and return; nothing converts or
 * checks values, so flags such as isMember and totals such as totalLegume and totalIntegral are
 * compared or parsed by callers.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * Data of the "mine" tab.
 */
public class MineHomeDataBean implements Serializable {
    private String nick;
    private String headUrl;
    /**
     * isMember is text, so a test must compare string content with equals rather than reference
     * equality.
     */
    private String isMember;
    private String membershipPeriod;
    /**
     * expirationDate and membershipPeriod are unparsed strings; no date logic lives in this class.
     */
    private String expirationDate;
    private String couponNumber;
    private String free;
    private String totalLegume;
    private String totalIntegral;
    /**
     * Stays null when not set, so a chained call like getB2cNumber().getDfk() throws
     * NullPointerException unless checked first.
     */
    private B2cNumberBean b2cNumber;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getMembershipPeriod() {
        return membershipPeriod;
    }

    public void setMembershipPeriod(String membershipPeriod) {
        this.membershipPeriod = membershipPeriod;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getTotalLegume() {
        return totalLegume;
    }

    public void setTotalLegume(String totalLegume) {
        this.totalLegume = totalLegume;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public B2cNumberBean getB2cNumber() {
        return b2cNumber;
    }

    public void setB2cNumber(B2cNumberBean b2cNumber) {
        this.b2cNumber = b2cNumber;
    }

    /**
     * Mall order badge counts.
     */
    public static class B2cNumberBean implements Serializable {
        /**
         * The counters are primitive ints, so a missing value reads as 0 rather than null; nothing
         * here enforces non-negative values.
         */
        private int dfk;
        private int dfh;
        private int dsh;
        private int pj;
        private int sqsh;

        public int getDfk() {
            return dfk;
        }

        public void setDfk(int dfk) {
            this.dfk = dfk;
        }

        public int getDfh() {
            return dfh;
        }

        public void setDfh(int dfh) {
            this.dfh = dfh;
        }

        public int getDsh() {
            return dsh;
        }

        public void setDsh(int dsh) {
            this.dsh = dsh;
        }

        public int getPj() {
            return pj;
        }

        public void setPj(int pj) {
            this.pj = pj;
        }

        public int getSqsh() {
            return sqsh;
        }

        public void setSqsh(int sqsh) {
            this.sqsh = sqsh;
        }
    }
}
