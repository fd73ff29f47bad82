/*
 * Holds the agreement, guide and rule links the app reads, as plain String fields with one getter
 * and one setter each and no other logic. A field that is never set stays null, so callers must
 * check it before loading the value.
 */
package com.ixrizo.community.home.bean;

public class AgreementsBean {

    /**
     * oneLoginPrivacyUrl : (运营商)隐私协议
     * oneLoginUserUrl : (运营商)用户协议
     * beginnersGuideUrl : 新人指南
     * legumeRules : 金豆规则
     * integralRules : 积分规则
     * platformQualificationUrl : 平台资质
     * paymentAuthorizationUrl : 支付授权书
     * enterpriseIntroductionUrl : 公司介绍
     * violationsUrl : 违规行为指南
     * onlineHealthcareUrl : 在线医护专职行为规范
     * vipMemberGgreement : 会员注册协议
     */

    private String oneLoginPrivacyUrl;
    private String oneLoginUserUrl;
    private String beginnersGuideUrl;
    /**
     * legumeRules and integralRules lack the Url suffix the other fields carry; their getters
     * return whatever string was stored, with no format check.
     */
    private String legumeRules;
    private String integralRules;
    private String platformQualificationUrl;
    private String paymentAuthorizationUrl;
    private String enterpriseIntroductionUrl;
    private String violationsUrl;
    private String onlineHealthcareUrl;
    /**
     * Field, getter and setter all keep the spelling vipMemberGgreement; renaming one without the
     * others breaks their pairing.
     */
    private String vipMemberGgreement;

    /**
     * The getters and setters below follow a different order from the field list; each pair reads
     * and writes exactly one field.
     */
    public String getPaymentAuthorizationUrl() {
        return paymentAuthorizationUrl;
    }

    public void setPaymentAuthorizationUrl(String paymentAuthorizationUrl) {
        this.paymentAuthorizationUrl = paymentAuthorizationUrl;
    }

    public String getPlatformQualificationUrl() {
        return platformQualificationUrl;
    }

    public void setPlatformQualificationUrl(String platformQualificationUrl) {
        this.platformQualificationUrl = platformQualificationUrl;
    }

    public String getIntegralRules() {
        return integralRules;
    }

    public void setIntegralRules(String integralRules) {
        this.integralRules = integralRules;
    }

    public String getLegumeRules() {
        return legumeRules;
    }

    public void setLegumeRules(String legumeRules) {
        this.legumeRules = legumeRules;
    }

    public String getBeginnersGuideUrl() {
        return beginnersGuideUrl;
    }

    public void setBeginnersGuideUrl(String beginnersGuideUrl) {
        this.beginnersGuideUrl = beginnersGuideUrl;
    }

    public String getOneLoginPrivacyUrl() {
        return oneLoginPrivacyUrl;
    }

    public void setOneLoginPrivacyUrl(String oneLoginPrivacyUrl) {
        this.oneLoginPrivacyUrl = oneLoginPrivacyUrl;
    }

    public String getVipMemberGgreement() {
        return vipMemberGgreement;
    }

    public void setVipMemberGgreement(String vipMemberGgreement) {
        this.vipMemberGgreement = vipMemberGgreement;
    }

    public String getOnlineHealthcareUrl() {
        return onlineHealthcareUrl;
    }

    public void setOnlineHealthcareUrl(String onlineHealthcareUrl) {
        this.onlineHealthcareUrl = onlineHealthcareUrl;
    }

    public String getViolationsUrl() {
        return violationsUrl;
    }

    public void setViolationsUrl(String violationsUrl) {
        this.violationsUrl = violationsUrl;
    }

    public String getEnterpriseIntroductionUrl() {
        return enterpriseIntroductionUrl;
    }

    public void setEnterpriseIntroductionUrl(String enterpriseIntroductionUrl) {
        this.enterpriseIntroductionUrl = enterpriseIntroductionUrl;
    }

    /**
     * Like every getter here it returns the stored reference or null; no default value is
     * supplied.
     */
    public String getOneLoginUserUrl() {
        return oneLoginUserUrl;
    }

    public void setOneLoginUserUrl(String oneLoginUserUrl) {
        this.oneLoginUserUrl = oneLoginUserUrl;
    }
}
