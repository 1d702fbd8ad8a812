/*
 * Holds a reply carrying a list of door-card user records together with the success flag, status
 * code, message and a separate total count. Both levels are plain holders: each accessor reads or
 * writes one field directly with no checks. The list is stored and handed back by reference, so
 * whatever a caller does to the list from getContent is seen by the bean.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

public class HouseCardBean {


    /**
     * result : false
     * code : error
     * msg :
     * total : 3
     */

    private boolean result;
    private String code;
    private String msg;
    /**
     * Kept apart from the list and never checked against it, so code needing the number of records
     * actually held should use the list size instead of assuming the two match.
     */
    private int total;
    /**
     * Null until setContent runs, so any loop over getContent needs a null check first.
     */
    private List<ContentBean> content;
    //Id - string: 主键id,
    //    Name - string: 姓名,
    //    Phone - string: 手机号码,
    //    EntityNo - string: 户卡编号,
    //    Points - string: 当前积分值,
    //    HouseId - string: 房屋id,
    //    HouseName - string: 房屋名称,
    //    HouseAddress - string: 房屋全地址,
    //    DoorId - string: 门卡id,
    //    SubBuild - string: 栋,
    //    UnitNo - string: 单元,
    //    DoorCard - string: 门卡编号,
    //    DoorAddress - string: 门卡全地址,
    //    CreateTime - string: 创建时间,
    //    CreateTimeStr - string: 创建时间字符串,
    //    RecodeState - integer: 状态 1 正常,
    //    RecodeStateStr - string: 状态字符串,
    //    CompanyId - string: 所属公司id,
    //    QrcodePath - string: 检测二维码地址

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Carries the same capitalized keys as the listing above, one field per key, and lacks the
     * IdentityCard and SexStr fields of the record in CardUserBean.
     */
    public static class ContentBean {

        private String Id;
        private String Name;
        private String Phone;
        private String EntityNo;
        /**
         * Text, as the listing gives it, so sums or comparisons need parsing and must cope with
         * null or non-numeric values; CardUserBean holds this as an int.
         */
        private String Points;
        private String HouseId;
        private String HouseName;
        private String HouseAddress;
        private String DoorId;
        private String SubBuild;
        private String UnitNo;
        private String DoorCard;
        private String DoorAddress;
        private String CreateTime;
        private String CreateTimeStr;
        /**
         * A primitive, so an entry whose state was never filled reads 0, not the normal value of 1
         * the listing names; RecodeStateStr holds the text form and is set on its own.
         */
        private int RecodeState;
        private String RecodeStateStr;
        private String CompanyId;
        /**
         * The listing calls this a string but the field is Object, so readers must check or cast
         * its value before treating it as text.
         */
        private Object QrcodePath;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            // Every setter in this record relies on the parameter's lowercase first letter to
            // differ from the field; matching the spelling would turn the assignment into a
            // self-assignment that leaves the field unset.
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getEntityNo() {
            return EntityNo;
        }

        public void setEntityNo(String entityNo) {
            EntityNo = entityNo;
        }

        public String getPoints() {
            return Points;
        }

        /**
         * Stores any text as given, with no check that it is numeric.
         */
        public void setPoints(String points) {
            Points = points;
        }

        public String getHouseId() {
            return HouseId;
        }

        public void setHouseId(String houseId) {
            HouseId = houseId;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String houseName) {
            HouseName = houseName;
        }

        public String getHouseAddress() {
            return HouseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            HouseAddress = houseAddress;
        }

        public String getDoorId() {
            return DoorId;
        }

        public void setDoorId(String doorId) {
            DoorId = doorId;
        }

        public String getSubBuild() {
            return SubBuild;
        }

        public void setSubBuild(String subBuild) {
            SubBuild = subBuild;
        }

        public String getUnitNo() {
            return UnitNo;
        }

        public void setUnitNo(String unitNo) {
            UnitNo = unitNo;
        }

        public String getDoorCard() {
            return DoorCard;
        }

        public void setDoorCard(String doorCard) {
            DoorCard = doorCard;
        }

        public String getDoorAddress() {
            return DoorAddress;
        }

        public void setDoorAddress(String doorAddress) {
            DoorAddress = doorAddress;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getCreateTimeStr() {
            return CreateTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            CreateTimeStr = createTimeStr;
        }

        public int getRecodeState() {
            return RecodeState;
        }

        public void setRecodeState(int recodeState) {
            RecodeState = recodeState;
        }

        public String getRecodeStateStr() {
            return RecodeStateStr;
        }

        public void setRecodeStateStr(String recodeStateStr) {
            RecodeStateStr = recodeStateStr;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String companyId) {
            CompanyId = companyId;
        }

        public Object getQrcodePath() {
            return QrcodePath;
        }

        public void setQrcodePath(Object qrcodePath) {
            QrcodePath = qrcodePath;
        }
    }
}
