/*
 * Event object holding an int id and point value, both set by setters.
 */
package com.example.jingw.jingweirecyle.event;

public class CarZeroEventBean {
    private int id;
    private int point;

    public void setId(int id) {
        this.id = id;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
