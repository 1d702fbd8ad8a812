/*
 * Event object carrying one int id with a getter and setter.
 */
package com.example.jingw.jingweirecyle.event;

public class SexEventBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
