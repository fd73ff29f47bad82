/*
 * Carries a response whose data is a map from feature keys to flag strings, on top of what
 * RootResponseModel holds. The nested DataBean names the same kind of keys as separate String
 * fields. AuthBean's own data field is the Map, so getData never returns a DataBean. Values are
 * strings, not booleans, so a check has to compare text.
 */
package com.ixrizo.community.home.bean;

import com.ixrizo.community.common.net.bean.RootResponseModel;

import java.util.Map;

public class AuthBean extends RootResponseModel {

    /**
     * data : {"myAppointment":"true","travelOrder":"false","activity":"true"}
     */

    private Map<String,String> data;

    /**
     * Returns the map held in the field, not a copy, so changes through it show up in this bean.
     * It is null until set, and get on a key that was not sent returns null.
     */
    public Map<String, String> getData() {
        return data;
    }

    /**
     * Stores the given map as is; passing null removes all flags at once.
     */
    public void setData(Map<String, String> data) {
        this.data = data;
    }

    /**
     * Standalone holder with one String per feature key; nothing in AuthBean creates or returns
     * it.
     */
    public static class DataBean {

        /**
         * The only field without a label comment; it shares its name with the activity key in the
         * data example above.
         */
        private String activity;
        private String oldAndPromisingAppointment;// 养老护理预约
        private String notice;// 公告
        private String repairOrder;// 报修订单
        /**
         * myTrusteeship and trusteeship further down are separate keys with separate getters and
         * setters.
         */
        private String myTrusteeship;// 我的托管
        private String oldPeople;// 老年人档案
        private String leaveMessage;// 留言
        private String complaint;// 物业投诉
        private String sunlight;// 阳台阳光室
        private String smartDoor;// 智能门禁
        private String healthAppointment;// 在线医护
        private String repair;// 物业报修
        private String substitute;// 替身创建形象
        private String createTravel;// 创建旅拍
        private String ownerCommittee;// 业委会
        /**
         * myAppointment and travelOrder, like activity, share their names with keys in the data
         * example, so these fields can mirror map keys one for one.
         */
        private String myAppointment;// 我的预约
        private String myIntegral;// 我的积分
        private String travelOrder;// 我的旅拍
        private String myPayDetail;// 我的缴费列表
        private String myProfile;// 我的资料
        private String trusteeship;// 托管

        /**
         * Each getter returns the raw flag string, or null when unset; none parses it, so the
         * caller has to compare against the expected text itself.
         */
        public String getTrusteeship() {
            return trusteeship;
        }

        public void setTrusteeship(String trusteeship) {
            this.trusteeship = trusteeship;
        }

        public String getRepair() {
            return repair;
        }

        public void setRepair(String repair) {
            this.repair = repair;
        }

        public String getMyPayDetail() {
            return myPayDetail;
        }

        public void setMyPayDetail(String myPayDetail) {
            this.myPayDetail = myPayDetail;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getMyProfile() {
            return myProfile;
        }

        public void setMyProfile(String myProfile) {
            this.myProfile = myProfile;
        }

        public String getTravelOrder() {
            return travelOrder;
        }

        public void setTravelOrder(String travelOrder) {
            this.travelOrder = travelOrder;
        }

        public String getMyIntegral() {
            return myIntegral;
        }

        public void setMyIntegral(String myIntegral) {
            this.myIntegral = myIntegral;
        }

        public String getMyAppointment() {
            return myAppointment;
        }

        public void setMyAppointment(String myAppointment) {
            this.myAppointment = myAppointment;
        }

        public String getOwnerCommittee() {
            return ownerCommittee;
        }

        public void setOwnerCommittee(String ownerCommittee) {
            this.ownerCommittee = ownerCommittee;
        }

        public String getCreateTravel() {
            return createTravel;
        }

        public void setCreateTravel(String createTravel) {
            this.createTravel = createTravel;
        }

        public String getSubstitute() {
            return substitute;
        }

        public void setSubstitute(String substitute) {
            this.substitute = substitute;
        }

        public String getHealthAppointment() {
            return healthAppointment;
        }

        public void setHealthAppointment(String healthAppointment) {
            this.healthAppointment = healthAppointment;
        }

        public String getSmartDoor() {
            return smartDoor;
        }

        public void setSmartDoor(String smartDoor) {
            this.smartDoor = smartDoor;
        }

        public String getSunlight() {
            return sunlight;
        }

        public void setSunlight(String sunlight) {
            this.sunlight = sunlight;
        }

        public String getComplaint() {
            return complaint;
        }

        public void setComplaint(String complaint) {
            this.complaint = complaint;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public String getOldPeople() {
            return oldPeople;
        }

        public void setOldPeople(String oldPeople) {
            this.oldPeople = oldPeople;
        }

        public String getMyTrusteeship() {
            return myTrusteeship;
        }

        public void setMyTrusteeship(String myTrusteeship) {
            this.myTrusteeship = myTrusteeship;
        }

        public String getRepairOrder() {
            return repairOrder;
        }

        public void setRepairOrder(String repairOrder) {
            this.repairOrder = repairOrder;
        }

        /**
         * Getter and setter order differs from field order; each still reads or writes only its
         * own field.
         */
        public String getOldAndPromisingAppointment() {
            return oldAndPromisingAppointment;
        }

        public void setOldAndPromisingAppointment(String oldAndPromisingAppointment) {
            this.oldAndPromisingAppointment = oldAndPromisingAppointment;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
