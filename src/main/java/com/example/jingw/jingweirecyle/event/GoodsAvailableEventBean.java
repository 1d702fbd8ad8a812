/*
 * Event object holding an int id, count and point value, each filled in through its own setter.
 */
package com.example.jingw.jingweirecyle.event;

public class GoodsAvailableEventBean {
    private int id;
    private int num;
    private int point;

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
