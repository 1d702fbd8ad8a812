/*
 * Holds a reply listing user records, each with id, name, phone, card number, points, house name,
 * house address and identity card, along with the success flag, status code and message. Accessors
 * read and write fields directly; unlike HouseCardBean there is no total count, and the records
 * carry no door, state or time fields.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

public class UserBean{

    private boolean result;
    private String code;
    private String msg;

    /**
     * Null until set; getContent returns this same list, so edits by callers reach the bean.
     */
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String Id;
        private String Name;
        private String Phone;
        private String EntityNo;
        /**
         * Text, as in HouseCardBean, while CardUserBean keeps points as an int.
         */
        private String Points;
        private String HouseName;
        private String HouseAddress;
        /**
         * String here, whereas CardUserBean declares IdentityCard as Object.
         */
        private String IdentityCard;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            // The bare assignment reaches the field only because its name's case differs from the
            // parameter's.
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

        public void setPoints(String points) {
            Points = points;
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

        public String getIdentityCard() {
            return IdentityCard;
        }

        public void setIdentityCard(String identityCard) {
            IdentityCard = identityCard;
        }
    }


}
