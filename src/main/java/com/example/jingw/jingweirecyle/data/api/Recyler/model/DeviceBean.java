/*
 * Gson fills these fields by matching their names to JSON keys, so renaming a field changes what
 * it reads. The result flag, code and message report the outcome, and content holds the page's
 * devices.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * One page of devices.
 */
public class DeviceBean {
    private boolean result;
    private String code;
    private String msg;
    /**
     * Filled from the answer, though no getter exposes it.
     */
    private int total;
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

    /**
     * Gson leaves this null when the answer has no content key, so check before iterating.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One device; the capitalised field names match the answer's keys exactly.
     */
    public static class ContentBean {
        private String Id;
        private String EquipmentNo;
        private String EquipmentName;
        private String HouseName;
        private String Address;
        private String RecodeStateStr;

        public String getEquipmentNo() {
            return EquipmentNo;
        }

        public String getEquipmentName() {
            return EquipmentName;
        }

        public String getHouseName() {
            return HouseName;
        }

        public String getAddress() {
            return Address;
        }

        public String getRecodeStateStr() {
            return RecodeStateStr;
        }
    }
}
