/*
 * Wraps one page of return lines; getData returns null when nothing filled the list.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 退货列表的一页
 */
public class ReturnListBean implements Serializable {

    private List<ReturnBean> data;

    public List<ReturnBean> getData() {
        return data;
    }
}
