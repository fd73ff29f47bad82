/*
 * Gathers a user's summary for display: id, name, headUrl, a points value and several counts
 * (appointments, elderly, equipment, messages, trusteeship) plus substitute. Each field is a
 * String held exactly as set, with a matching getter and setter and no derived values between
 * them.
 */
package com.ixrizo.community.mine.bean;

public class PerSonUserInfoRes {
    /**
     * The counts here are text, not numbers, so a screen can show them directly, but any sum or
     * comparison must parse them first and decide what to do with null or non-numeric values,
     * because the bean does neither.
     */
    private String appointmentNumber;
    private String elderlyNumber;
    private String equipmentNumber;
    private String headUrl;
    private String id;
    private String messageNumber;
    private String myIntegral;
    private String name;
    private String substitute;
    private String trusteeshipNumber;

    public String getElderlyNumber() {
        return elderlyNumber;
    }

    public void setElderlyNumber(String elderlyNumber) {
        this.elderlyNumber = elderlyNumber;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public String getSubstitute() {
        return substitute;
    }

    public void setSubstitute(String substitute) {
        this.substitute = substitute;
    }

    public String getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(String messageNumber) {
        this.messageNumber = messageNumber;
    }

    public String getAppointmentNumber() {
        return appointmentNumber;
    }

    public void setAppointmentNumber(String appointmentNumber) {
        this.appointmentNumber = appointmentNumber;
    }

    public String getTrusteeshipNumber() {
        return trusteeshipNumber;
    }

    public void setTrusteeshipNumber(String trusteeshipNumber) {
        this.trusteeshipNumber = trusteeshipNumber;
    }

    public String getMyIntegral() {
        return myIntegral;
    }

    public void setMyIntegral(String myIntegral) {
        this.myIntegral = myIntegral;
    }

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
}
