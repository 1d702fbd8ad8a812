/*
 * Gson maps the login answer onto these fields by name. The result flag, code and message report
 * the outcome, and content is null when the answer has no content key.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the login call: the access token and the houses the account manages.
 */
public class LoginBean {
    private boolean result;
    private String code;
    private String msg;
    /**
     * Check isResult before reading this; a failed login may leave it null.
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
        /**
         * Capitalised to match the JSON key; Gson matches field names as written.
         */
        private String AccessToken;
        private List<HouseListBean> HouseList;

        public String getAccessToken() {
            return AccessToken;
        }

        /**
         * Entries are key/value pairs in the same shape as the pick-list entries.
         */
        public List<HouseListBean> getHouseList() {
            return HouseList;
        }

        /**
         * Serializable so a list of houses can travel in a Bundle.
         */
        public static class HouseListBean implements Serializable {
            /**
             * Unlike the other beans, this one has setters, so entries can also be built or
             * changed in code.
             */
            private String DicKey;
            private String DicValue;

            public String getDicKey() {
                return DicKey;
            }

            public void setDicKey(String dicKey) {
                DicKey = dicKey;
            }

            public String getDicValue() {
                return DicValue;
            }

            public void setDicValue(String dicValue) {
                DicValue = dicValue;
            }
        }
    }
}
