/*
 * Event object holding a string id and name, each set through its own setter.
 */
package com.example.jingw.jingweirecyle.event;

public class BucketModelEventBean {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
