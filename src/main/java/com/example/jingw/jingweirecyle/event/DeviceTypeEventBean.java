/*
 * Event object carrying a single int type set through its setter.
 */
package com.example.jingw.jingweirecyle.event;

public class DeviceTypeEventBean {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
