/*
 * Holds one decoded server reply: a success flag, a status code, a message and a single user
 * record in the nested ContentBean. Both levels are plain holders whose getters and setters read
 * and write their fields directly, with no checks, conversion or copying. Nothing ties the parts
 * together, so a reply flagged false can still carry content, and content stays null until it is
 * set.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * "result": true,
 *  * "code": "ok",
 *  * "msg": "获取查询成功",
 *  * "content":
 */

public class CardUserBean {


    /**
     * result : true
     * code : ok
     * msg : 获取查询成功
     */

    private boolean result;
    /**
     * Since result above is a primitive, a bean whose flag was never set reports false exactly
     * like a real failure, while code and msg are left null.
     */
    private String code;
    private String msg;
    /**
     * A single record, where HouseCardBean and UserBean hold lists; callers must check it for null
     * before reading any record field.
     */
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it can be built without an outer instance. Its fields keep the capitalized
     * names of the record keys, while the accessors use camel case.
     */
    public static class ContentBean {

        private String Id;
        private String Name;
        private String Phone;
        /**
         * Typed Object rather than String, so it holds whatever value is assigned and a reader
         * must check or cast it before using it as text; UserBean types the same field String.
         */
        private Object IdentityCard;
        private String EntityNo;
        /**
         * An int here, whereas the other two beans keep points as String; an unset value reads 0,
         * which cannot be told apart from a real zero balance.
         */
        private int Points;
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
         * Numeric state whose text form sits in RecodeStateStr; the two are set separately and
         * nothing keeps them in step, and an unset state reads 0.
         */
        private int RecodeState;
        private String RecodeStateStr;
        private String CompanyId;
        private Object QrcodePath;
        /**
         * Found only in this record type; the content beans of HouseCardBean and UserBean have no
         * such field.
         */
        private String SexStr;

        public String getSexStr() {
            return SexStr;
        }

        public void setSexStr(String sexStr) {
            // The lowercase parameter differs from the capitalized field, which is what lets the
            // bare assignment reach the field without this; giving both the same spelling would
            // make it assign the parameter to itself.
            SexStr = sexStr;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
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

        public Object getIdentityCard() {
            return IdentityCard;
        }

        public void setIdentityCard(Object identityCard) {
            IdentityCard = identityCard;
        }

        public String getEntityNo() {
            return EntityNo;
        }

        public void setEntityNo(String entityNo) {
            EntityNo = entityNo;
        }

        public int getPoints() {
            return Points;
        }

        public void setPoints(int points) {
            // A caller holding points as text, as the other beans store them, must parse to int
            // before calling this.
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
