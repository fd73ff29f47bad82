/*
 * Carries one rental or sale listing record along with its query filters. Every value is held as a
 * String, including numbers, dates and paging, and moves through plain getters and setters. No
 * accessor parses, validates, trims or derives anything, so each field keeps exactly what the
 * caller or deserializer put there and stays null until set. Coded ids sit beside separately
 * stored display names, and minimum and maximum bounds sit beside single values. None of these
 * pairs is kept in step here, so whoever fills the bean decides which fields carry meaning for a
 * given request.
 */
package com.ixrizo.community.property.bean;

import com.ixrizo.community.home.bean.BannerBean;

import java.util.List;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists, which fits code
 * that creates the object first and then calls setters. equals and hashCode are inherited from
 * Object, so two beans with identical field values still compare unequal.
 */
public class RentLeaseBean {
    /**
     * 主键ID
     */
    private String id;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 删除时间
     */
    private String deleteTime;
    /**
     * 状态
     */
    private String status;
    /**
     * 第几页
     */
    private String pageIndex;
    /**
     * 每页条数
     */
    private String pageSize;
    /**
     * 房屋状态
     */
    private String stateId;
    /**
     * 认证id
     */
    private String authenticationId;
    /**
     * 小区ID
     */
    private String communityId;
    /**
     * 小区名称
     */
    private String communityName;
    /**
     * 建筑面积
     */
    private String measureArea;
    /**
     * 总计价格
     */
    private String totalPrice;
    /**
     * 区域ID
     */
    private String areaId;
    /**
     * 区域名称
     */
    private String areaName;
    /**
     * 卧室
     */
    private String roomNumber;
    /**
     * 客厅
     */
    private String officeNumber;
    /**
     * 卫生间
     */
    private String toiletNumber;
    /**
     * 房屋租金
     */
    private String rentsPrice;
    /**
     * 房屋租金单位
     */
    private String rentsPriceType;
    /**
     * 单价
     */
    private String unitPrice;
    /**
     * 单价单位
     */
    private String unitPriceType;
    /**
     * 朝向
     */
    private String orientationId;
    /**
     * 楼层
     */
    private String floorNumber;
    /**
     * 总楼层
     */
    private String floorSum;
    /**
     * 楼栋
     */
    private String floorBuilding;
    /**
     * 楼层单元
     */
    private String floorUnit;
    /**
     * 房间号
     */
    private String floorRoom;
    /**
     * 楼龄（年）
     */
    private String year;
    /**
     * 标题
     */
    private String title;
    /**
     * 是否有电梯
     */
    private String hasElevator;
    /**
     * 装修类型ID
     */
    private String renovationTypeId;
    /**
     * 用途类型
     */
    private String purposeId;
    /**
     * 产权类型ID
     */
    private String ownershipId;
    /**
     * 类型
     */
    private String type;
    /**
     * 采暖类型
     */
    private String heatingId;
    /**
     * 车位类型
     */
    private String parkingLotId;
    /**
     * 入伙日期
     */
    private String StringoDate;
    /**
     * 业主姓名
     */
    private String ownerName;
    /**
     * 业主头衔类型
     */
    private String appellationType;
    /**
     * 信息来源类型
     */
    private String sourceType;
    /**
     * 业主电话
     */
    private String ownerPhone;
    /**
     * One of the fields with no description. It is stored and returned unchanged by getStyle and
     * setStyle, and nothing here gives it a format.
     */
    private String style;
    /**
     * 租金
     */
    private String rent;
    /**
     * 最低租金
     */
    private String begRent;
    /**
     * 最高租金
     */
    private String endRent;
    /**
     * 编码
     */
    private String code;
    /**
     * 房屋总价
     */
    private String price;
    /**
     * 最低房价
     */
    private String begPrice;
    /**
     * 最高房价
     */
    private String endPrice;
    /**
     * 排序
     */
    private String orders;
    /**
     * 面积单位
     */
    private String measureAreaType;
    /**
     * 最小面积
     */
    private String begMeasureArea;
    /**
     * 最大面积
     */
    private String endMeasureArea;
    /**
     * A single String despite the plural name. If it carries several identifiers, splitting and
     * joining them happens outside this class, since neither accessor touches the text.
     */
    private String ids;
    /**
     * 图片地址
     */
    private String imageUrl;
    /**
     * 图片集合
     */
    private String images;
    /**
     * 图片集合
     */
    private List<BannerBean> imageUrls;
    /**
     * 手机号
     */
    private String phone;
    /**
     * Held as one String rather than a collection, so any list format inside it is handled
     * elsewhere. Its accessors are getBDictList and setBDictList, and bean introspection reports
     * that getter as the property BDictList, because a name whose first two letters are capitals
     * keeps its case.
     */
    private String bDictList;
    /**
     * A plain String like bDictList. It and facilities are separate fields, and setting one leaves
     * the other as it was.
     */
    private String facilitiesList;
    private String facilities;

    /**
     * 员工id
     */
    private String staffId;

    /**
     * 房屋状态名称
     */
    private String stateName;

    /**
     * 房屋位置
     */
    private String address;

    /**
     * 类型名称
     */
    private String typeName;

    /**
     * 创建时间
     */
    private String createTimeStr;

    /**
     * 停车位名称
     */
    private String parkingLotName;

    /**
     * 上盘日期
     */
    private String listingDate;

    /**
     * 公寓名称
     */
    private String apartmentName;

    /**
     * 楼层描述
     */
    private String floorDesc;

    /**
     * 信息来源类型
     */
    private String sourceTypeName;

    /**
     * 朝向
     */
    private String orientationName;

    /**
     * 是否有电梯
     */
    private String hasElevatorName;

    /**
     * 装修类型
     */
    private String renovationTypeName;

    /**
     * 用途名称
     */
    private String purposeName;

    /**
     * 产权类型
     */
    private String ownershipName;

    /**
     * 采暖类型
     */
    private String heatingName;

    /**
     * 租金单位名称
     */
    private String rentsPriceTypeName;

    /**
     * Returns null until setId runs, since the field has no initializer. As with every field here,
     * an empty String and null stay distinct, and no accessor turns one into the other.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Times are Strings in whatever format the producer used and are never parsed here. Comparing
     * two of them as Strings orders them by characters, not by time; for example "9:00" sorts
     * after "10:00".
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Paging values stay as text. Nothing checks that pageIndex is numeric or positive, or that
     * pageSize is above zero, so a value such as "abc" passes through unchanged to whatever reads
     * it.
     */
    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * stateId and stateName are filled independently. setStateId does not refresh the name, so
     * after an id changes, the matching name must be set too, or it keeps describing the old
     * state. The same holds for the other id and name pairs below.
     */
    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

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

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * The area number and its unit in measureAreaType are separate Strings. Changing one never
     * converts or rewrites the other.
     */
    public String getMeasureArea() {
        return measureArea;
    }

    public void setMeasureArea(String measureArea) {
        this.measureArea = measureArea;
    }

    /**
     * totalPrice and price are two separate fields with no link between them. Setting either
     * leaves the other untouched.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getOfficeNumber() {
        return officeNumber;
    }

    public void setOfficeNumber(String officeNumber) {
        this.officeNumber = officeNumber;
    }

    public String getToiletNumber() {
        return toiletNumber;
    }

    public void setToiletNumber(String toiletNumber) {
        this.toiletNumber = toiletNumber;
    }

    /**
     * rentsPrice, its unit in rentsPriceType and the separate rent field are independent. A caller
     * reading one does not see a value written to another.
     */
    public String getRentsPrice() {
        return rentsPrice;
    }

    public void setRentsPrice(String rentsPrice) {
        this.rentsPrice = rentsPrice;
    }

    public String getRentsPriceType() {
        return rentsPriceType;
    }

    public void setRentsPriceType(String rentsPriceType) {
        this.rentsPriceType = rentsPriceType;
    }

    /**
     * No accessor derives unitPrice from totalPrice and measureArea. With totalPrice 1000000 and
     * measureArea 100, for example, the bean still returns whatever unitPrice was set, or null,
     * not 10000.
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnitPriceType() {
        return unitPriceType;
    }

    public void setUnitPriceType(String unitPriceType) {
        this.unitPriceType = unitPriceType;
    }

    public String getOrientationId() {
        return orientationId;
    }

    public void setOrientationId(String orientationId) {
        this.orientationId = orientationId;
    }

    /**
     * Nothing checks that floorNumber does not exceed floorSum, so a bean with floorNumber 30 and
     * floorSum 20 is kept as is. floorDesc is stored on its own and is not built from these two
     * values.
     */
    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getFloorSum() {
        return floorSum;
    }

    public void setFloorSum(String floorSum) {
        this.floorSum = floorSum;
    }

    /**
     * Building, unit and room are three separate Strings. The address field is not assembled from
     * them, so each must be set directly.
     */
    public String getFloorBuilding() {
        return floorBuilding;
    }

    public void setFloorBuilding(String floorBuilding) {
        this.floorBuilding = floorBuilding;
    }

    public String getFloorUnit() {
        return floorUnit;
    }

    public void setFloorUnit(String floorUnit) {
        this.floorUnit = floorUnit;
    }

    public String getFloorRoom() {
        return floorRoom;
    }

    public void setFloorRoom(String floorRoom) {
        this.floorRoom = floorRoom;
    }

    /**
     * Kept as text, so values such as "10" or "ten" are equally accepted and no arithmetic on age
     * happens here.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * hasElevator and hasElevatorName are set separately. Neither setter checks that the two
     * agree.
     */
    public String getHasElevator() {
        return hasElevator;
    }

    public void setHasElevator(String hasElevator) {
        this.hasElevator = hasElevator;
    }

    public String getRenovationTypeId() {
        return renovationTypeId;
    }

    public void setRenovationTypeId(String renovationTypeId) {
        this.renovationTypeId = renovationTypeId;
    }

    public String getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(String ownershipId) {
        this.ownershipId = ownershipId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeatingId() {
        return heatingId;
    }

    public void setHeatingId(String heatingId) {
        this.heatingId = heatingId;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    /**
     * The field name starts with a capital letter while the getter is getStringoDate. Bean
     * introspection therefore reports the property as stringoDate, whereas code that matches by
     * field name looks for StringoDate.
     */
    public String getStringoDate() {
        return StringoDate;
    }

    public void setStringoDate(String StringoDate) {
        this.StringoDate = StringoDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAppellationType() {
        return appellationType;
    }

    public void setAppellationType(String appellationType) {
        this.appellationType = appellationType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * ownerPhone and phone are distinct fields. Setting one leaves the other null or unchanged.
     */
    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    /**
     * begRent and endRent form a range beside the single rent value. Nothing here checks that
     * begRent is not above endRent, so a range such as 5000 to 3000 is kept exactly as given.
     */
    public String getBegRent() {
        return begRent;
    }

    public void setBegRent(String begRent) {
        this.begRent = begRent;
    }

    public String getEndRent() {
        return endRent;
    }

    public void setEndRent(String endRent) {
        this.endRent = endRent;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The same applies to the price bounds. begPrice and endPrice are neither compared with each
     * other nor checked against price.
     */
    public String getBegPrice() {
        return begPrice;
    }

    public void setBegPrice(String begPrice) {
        this.begPrice = begPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    /**
     * The sort value is free text. Its meaning and any allowed values are decided by whatever
     * consumes the bean.
     */
    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getMeasureAreaType() {
        return measureAreaType;
    }

    public void setMeasureAreaType(String measureAreaType) {
        this.measureAreaType = measureAreaType;
    }

    /**
     * The area bounds follow the same rule as the rent and price bounds. There is no ordering
     * check, and no link to measureArea or its unit field.
     */
    public String getBegMeasureArea() {
        return begMeasureArea;
    }

    public void setBegMeasureArea(String begMeasureArea) {
        this.begMeasureArea = begMeasureArea;
    }

    public String getEndMeasureArea() {
        return endMeasureArea;
    }

    public void setEndMeasureArea(String endMeasureArea) {
        this.endMeasureArea = endMeasureArea;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * Three image fields coexist. imageUrl and images are Strings and imageUrls is a list of
     * BannerBean, and none is derived from another, so filling images does not populate imageUrls.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<BannerBean> getImageUrls() {
        return imageUrls;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this bean. Passing null leaves getImageUrls returning null rather than an empty list.
     */
    public void setImageUrls(List<BannerBean> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBDictList() {
        return bDictList;
    }

    public void setBDictList(String bDictList) {
        this.bDictList = bDictList;
    }

    public String getFacilitiesList() {
        return facilitiesList;
    }

    public void setFacilitiesList(String facilitiesList) {
        this.facilitiesList = facilitiesList;
    }

    public String getFacilities() {
        return facilities;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    /**
     * Stored as given. Whether a staff id must match any other field is not enforced here.
     */
    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * The location text is independent of communityName, areaName and the building fields.
     * Changing any of those does not update it.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * createTimeStr and createTime are stored separately. Setting createTime does not format or
     * fill createTimeStr, so a display value has to be set on its own.
     */
    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    /**
     * The listing date is a String like the other dates, with no parsing or range check.
     */
    public String getListingDate() {
        return listingDate;
    }

    public void setListingDate(String listingDate) {
        this.listingDate = listingDate;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    /**
     * Set directly rather than computed, so it can disagree with floorNumber and floorSum if only
     * those are updated.
     */
    public String getFloorDesc() {
        return floorDesc;
    }

    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public String getOrientationName() {
        return orientationName;
    }

    public void setOrientationName(String orientationName) {
        this.orientationName = orientationName;
    }

    public String getHasElevatorName() {
        return hasElevatorName;
    }

    public void setHasElevatorName(String hasElevatorName) {
        this.hasElevatorName = hasElevatorName;
    }

    public String getRenovationTypeName() {
        return renovationTypeName;
    }

    public void setRenovationTypeName(String renovationTypeName) {
        this.renovationTypeName = renovationTypeName;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    public String getOwnershipName() {
        return ownershipName;
    }

    public void setOwnershipName(String ownershipName) {
        this.ownershipName = ownershipName;
    }

    public String getHeatingName() {
        return heatingName;
    }

    public void setHeatingName(String heatingName) {
        this.heatingName = heatingName;
    }

    /**
     * Pairs with rentsPriceType in the same way as the other name fields. It must be set alongside
     * the code, since neither setter updates the other.
     */
    public String getRentsPriceTypeName() {
        return rentsPriceTypeName;
    }

    public void setRentsPriceTypeName(String rentsPriceTypeName) {
        this.rentsPriceTypeName = rentsPriceTypeName;
    }
}
