/*
 * Event object pairing a boolean select flag with a string id, each set separately.
 */
package com.example.jingw.jingweirecyle.event;

public class UnSelectEventBean {
    private boolean select;
    private String id;

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setId(String id) {
        this.id = id;
    }
}
