package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * A shortcut cell on the home tab: its name and icon.
 */
public class DeviceTypeBean {
    private String name;
    private int iconRes;

    public DeviceTypeBean(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
