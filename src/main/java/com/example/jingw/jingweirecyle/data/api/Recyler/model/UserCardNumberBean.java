package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * A pick list from the server: each entry is a key and the text shown for it.
 */
public class UserCardNumberBean {
    private boolean result;
    private String code;
    private String msg;
    private List<ContentBean> content;

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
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
