/*
 * Gson maps the account answer onto these fields by name, with the same result, code and message
 * fields as the other answers. Each house entry is a key/value pair, like LoginBean's house
 * entries.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * The logged-in account: phone, name and the houses it manages.
 */
public class UserInfoBean {
    private boolean result;
    private String code;
    private String msg;
    /**
     * Null when the answer has no content key; check isResult first.
     */
    private ContentBean content;

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String Phone;
        private String UserName;
        /**
         * Gson fills this by the exact key name, and it is null when the answer omits the key.
         */
        private List<HouseListBean> HouseList;

        public String getPhone() {
            return Phone;
        }

        public String getUserName() {
            return UserName;
        }

        public List<HouseListBean> getHouseList() {
            return HouseList;
        }

        /**
         * Same shape as LoginBean's house entry, but not Serializable, so it cannot go into a
         * Bundle as it stands.
         */
        public static class HouseListBean {
            private String DicKey;
            private String DicValue;

            public String getDicKey() {
                return DicKey;
            }

            public String getDicValue() {
                return DicValue;
            }
        }
    }
}
