/*
 * Event object holding an int id, a name, an int count and an int point value, each set through
 * its own setter.
 */
package com.example.jingw.jingweirecyle.event;

public class GoodSumPlusEventBean {
    private int id;
    private String name;
    private int num;
    private int point;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
