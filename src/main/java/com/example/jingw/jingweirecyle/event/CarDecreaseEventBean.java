/*
 * Event object holding an int point value and an int id, set by setters.
 */
package com.example.jingw.jingweirecyle.event;

public class CarDecreaseEventBean {
    private int point;
    private int id;

    public void setPoint(int point) {
        this.point = point;
    }

    public void setId(int id) {
        this.id = id;
    }
}
