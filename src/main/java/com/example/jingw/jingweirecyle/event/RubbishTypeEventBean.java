/*
 * Event object holding a color, name and id as strings plus an int type, each filled in through
 * its own setter.
 */
package com.example.jingw.jingweirecyle.event;

public class RubbishTypeEventBean {
    private String color;
    private String name;
    private String id;
    private int type;

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
