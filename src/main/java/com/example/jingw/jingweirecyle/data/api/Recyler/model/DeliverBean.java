package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * Drop records handed on through EventBusUtil.postList.
 */
public class DeliverBean {

    public static class ContentBean {
    }
}
