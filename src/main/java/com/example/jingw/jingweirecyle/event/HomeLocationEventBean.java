/*
 * Event object carrying one string, loc, set through its setter.
 */
package com.example.jingw.jingweirecyle.event;

public class HomeLocationEventBean {
    private String loc;

    public void setLoc(String loc) {
        this.loc = loc;
    }
}
