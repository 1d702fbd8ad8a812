/*
 * Event object holding an int id, an int point value, a name and an image URL string, each filled
 * through its own setter.
 */
package com.example.jingw.jingweirecyle.event;

public class CarIncreaseEventBean {
    private int id;
    private int point;
    private String name;
    private String imageUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
