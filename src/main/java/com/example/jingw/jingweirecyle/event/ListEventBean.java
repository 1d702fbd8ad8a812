/*
 * Event object wrapping a list of DeliverBean.ContentBean given at construction, stored as the
 * same reference.
 */
package com.example.jingw.jingweirecyle.event;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeliverBean;

import java.util.List;

public class ListEventBean {
    private List<DeliverBean.ContentBean> list;

    public ListEventBean(List<DeliverBean.ContentBean> list) {
        this.list = list;
    }
}
