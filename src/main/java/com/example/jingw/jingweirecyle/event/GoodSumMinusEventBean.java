/*
 * Event object holding three ints, a count, a point value and an id, each set by its own setter.
 */
package com.example.jingw.jingweirecyle.event;

public class GoodSumMinusEventBean {
    private int num;
    private int point;
    private int id;

    public void setNum(int num) {
        this.num = num;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setId(int id) {
        this.id = id;
    }
}
