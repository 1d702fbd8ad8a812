/*
 * Event object holding an int id, a name, an int count, an int point value and a resource URL
 * string, each filled in through its own setter.
 */
package com.example.jingw.jingweirecyle.event;

public class GoodSumCartEventBean {
    private int id;
    private String name;
    private int num;
    private int point;
    private String resourceUrl;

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

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
