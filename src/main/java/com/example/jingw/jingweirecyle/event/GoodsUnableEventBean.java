/*
 * Event object holding an int id, count and point value plus a fromItem flag, each filled in
 * through its own setter.
 */
package com.example.jingw.jingweirecyle.event;

public class GoodsUnableEventBean {
    private int id;
    private int num;
    private boolean fromItem;
    private int point;

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setFromItem(boolean fromItem) {
        this.fromItem = fromItem;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
